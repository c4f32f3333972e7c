/*
 * Declares the login and account endpoints as form-encoded Retrofit POSTs completed through a
 * Kotlin continuation. Code request, phone login and WeChat login send named fields, while guest
 * registration and logout send caller-built field maps.
 */
package com.ralterix.android.repository.network.api.service;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import com.ralterix.android.repository.network.api.ApiResponse;
import com.ralterix.android.repository.network.api.model.LoginResponse;

import kotlin.coroutines.Continuation;

import java.util.Map;

public interface LoginService {

    /**
     * Only the mobile number is sent, and the ApiResponse carries no typed payload.
     */
    @FormUrlEncoded
    @POST("/login/sendMobileCode")
    Object sendVerifyCode(
            @Field("mobile") String phone,
            Continuation<? super ApiResponse<? extends Object>> continuation);

    /**
     * The phone number and the code sent through sendVerifyCode go as the fields mobile and code,
     * and the result is a LoginResponse.
     */
    @FormUrlEncoded
    @POST("/login/doMobileLogin")
    Object phoneRegister(
            @Field("mobile") String phone,
            @Field("code") String verifyCode,
            Continuation<? super ApiResponse<LoginResponse>> continuation);

    @FormUrlEncoded
    @POST("/login/doWechatLogin")
    Object wechatRegister(
            @Field("code") String code,
            Continuation<? super ApiResponse<LoginResponse>> continuation);

    /**
     * Guest registration and logout accept any Map, not only HashMap, and each entry becomes one
     * form field.
     */
    @FormUrlEncoded
    @POST("/login/doRegisterTourist")
    Object guestRegister(
            @FieldMap Map<String, String> parms,
            Continuation<? super ApiResponse<LoginResponse>> continuation);


    @FormUrlEncoded
    @POST("/login/doLoginOut")
    Object logout(
            @FieldMap Map<String, String> parms,
            Continuation<? super ApiResponse<? extends Object>> continuation);
}
