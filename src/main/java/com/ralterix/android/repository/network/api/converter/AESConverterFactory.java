package com.ralterix.android.repository.network.api.converter;

import K5.c0_2;
import K5.p_2;
import K5.q_2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Each converter is built from the Gson adapter for the declared type.
 */
public final class AESConverterFactory extends p_2 {
    private final Gson gson;
    private final String responseKey;


    // 构造函数，接收 Gson 实例和加密密钥
    public AESConverterFactory(Gson gson, String responseKey) {
        this.gson = gson;
        this.responseKey = responseKey;
    }


    @Override
    public q_2 requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            c0_2 retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(new X1.a_2(type));
        // The request converter gets no key; only responses use responseKey.
        return new AESRequestBodyConverter<>(gson, adapter);
    }


    @Override
    public q_2 responseBodyConverter(
            Type type,
            Annotation[] annotations,
            c0_2 retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(new X1.a_2(type));
        return new AESResponseConverter<>(gson, adapter, responseKey);
    }
}
