/*
 * Builds Retrofit body converters from Gson type adapters. Each request body type gets an
 * AESRequestBodyConverter, and each response body type gets an AESResponseConverter that also
 * receives the response key. Neither method ever returns null, so once this factory is added,
 * factories registered after it are not reached for bodies.
 */
package com.ralterix.android.repository.network.api.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class AESConverterFactory extends Converter.Factory {
    private final Gson gson;
    private final String responseKey;


    // 构造函数，接收 Gson 实例和加密密钥
    public AESConverterFactory(Gson gson, String responseKey) {
        // responseKey is passed on unchanged to every response converter, where an empty key means
        // the body is parsed as plain JSON without decryption.
        this.gson = gson;
        this.responseKey = responseKey;
    }


    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            Retrofit retrofit) {
        // The adapter comes from the same Gson instance that the converter receives, so any custom
        // type adapters registered on it apply here too.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new AESRequestBodyConverter<>(gson, adapter);
    }


    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type,
            Annotation[] annotations,
            Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new AESResponseConverter<>(gson, adapter, responseKey);
    }
}
