/*
 * Declares the food catalogue endpoints as Retrofit calls completed through a Kotlin continuation.
 * Type and list queries post caller-built form maps, and detail posts a single identifier field.
 */
package com.ralterix.android.repository.network.api.service;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import com.ralterix.android.repository.network.api.ApiResponse;
import com.ralterix.android.repository.network.api.model.FoodDetailResponse;
import com.ralterix.android.repository.network.api.model.FoodListResponse;
import com.ralterix.android.repository.network.api.model.FoodTypeResponse;

import kotlin.coroutines.Continuation;

import java.util.HashMap;

public interface FoodService {

    /**
     * Every map entry becomes one form field, so the caller decides the filter and paging keys.
     */
    @FormUrlEncoded
    @POST("/foodType/list")
    Object getFoodType(@FieldMap HashMap<String, String> parms, Continuation<? super ApiResponse<FoodTypeResponse>> continuation);

    @FormUrlEncoded
    @POST("/food/list")
    Object getFoodList(@FieldMap HashMap<String, String> parms, Continuation<? super ApiResponse<FoodListResponse>> continuation);

    /**
     * Sends a single form field named uuid rather than a map, and the response payload is
     * FoodDetailResponse.
     */
    @FormUrlEncoded
    @POST("/food/detail")
    Object getFoodDetail(@Field("uuid") String uuid, Continuation<? super ApiResponse<FoodDetailResponse>> continuation);
}
