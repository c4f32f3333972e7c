/*
 * Declares the blood pressure and sugar endpoints as Retrofit calls. Each posts a form-encoded
 * field map and completes through a Kotlin continuation, so callers see suspend functions
 * returning ApiResponse.
 */
package com.ralterix.android.repository.network.api.service;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import com.ralterix.android.repository.network.api.ApiResponse;
import com.ralterix.android.repository.network.api.model.BloodPressureSugarDataResponse;

import kotlin.coroutines.Continuation;

import java.util.HashMap;

public interface BloodPressureSugarService {

    /**
     * Storing a record returns an ApiResponse with no typed payload.
     */
    @FormUrlEncoded
    @POST("/v2/blood/store")
    Object addBloodPressureSugarData(@FieldMap HashMap<String, String> parms, Continuation<? super ApiResponse<? extends Object>> continuation);

    @FormUrlEncoded
    @POST("/v2/blood/info")
    Object getBloodPressureSugarData(@FieldMap HashMap<String, String> parms, Continuation<? super ApiResponse<BloodPressureSugarDataResponse>> continuation);
}
