package com.ralterix.android.repository.network.api.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * @description：自定义转换器，用于处理响应体的解密和适配。
 */
public final class AESResponseConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private final String aesKey;

    public AESResponseConverter(Gson gson, TypeAdapter<T> adapter, String aesKey) {
        this.gson = gson;
        this.adapter = adapter;
        this.aesKey = aesKey;
    }

    private T gsonConvert(Reader reader) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(reader);
        T result = adapter.read(jsonReader);
        // Anything left after the value rejects the response, even though a value was already read.
        if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
            throw new JsonIOException("JSON document was not fully consumed.");
        }
        return result;
    }

    /**
     * The try-with-resources closes the body whether parsing succeeds or throws.
     */
    @Override
    public T convert(ResponseBody value) throws IOException {
        try (ResponseBody ignored = value) {
            // With a key, the whole body is read into memory first. If AESUtils.decrypt returns an empty
            // string, the raw text is parsed instead.
            if (!TextUtils.isEmpty(aesKey)) {
                String body = value.string();
                String desBody = AESUtils.decrypt(body, aesKey);
                if (!TextUtils.isEmpty(desBody)) {
                    body = desBody;
                }
                return gsonConvert(new StringReader(body));
            } else {
                // With no key, the body streams straight into the adapter without being buffered.
                return gsonConvert(value.charStream());
            }
        }
    }

}
