package com.ralterix.android.repository.network.api.service;

import M5.c;
import M5.d_2;
import M5.e;
import M5.o_2;

import com.ralterix.android.repository.network.api.ApiResponse;
import com.ralterix.android.repository.network.api.model.LoginResponse;

import q4.Continuation;

import java.util.Map;

public interface LoginService {

    /**
     * Yields no typed payload, so only the ApiResponse itself can be checked.
     */
    @e
    @o_2("/login/sendMobileCode")
    Object sendVerifyCode(
            @c("mobile") String phone,
            Continuation<? super ApiResponse<? extends Object>> continuation);

    /**
     * phoneRegister, wechatRegister and guestRegister all yield LoginResponse, so every login
     * route is handled the same way afterwards.
     */
    @e
    @o_2("/login/doMobileLogin")
    Object phoneRegister(
            @c("mobile") String phone,
            @c("code") String verifyCode,
            Continuation<? super ApiResponse<LoginResponse>> continuation);

    @e
    @o_2("/login/doWechatLogin")
    Object wechatRegister(
            @c("code") String code,
            Continuation<? super ApiResponse<LoginResponse>> continuation);

    @e
    @o_2("/login/doRegisterTourist")
    Object guestRegister(
            @d_2 Map<String, String> parms,
            Continuation<? super ApiResponse<LoginResponse>> continuation);


    /**
     * Like guestRegister, logout takes a caller-built map rather than named fields.
     */
    @e
    @o_2("/login/doLoginOut")
    Object logout(
            @d_2 Map<String, String> parms,
            Continuation<? super ApiResponse<? extends Object>> continuation);
}
