package com.ralterix.android.repository.network.api.service;

import M5.c;
import M5.d_2;
import M5.e;
import M5.o_2;

import com.ralterix.android.repository.network.api.ApiResponse;
import com.ralterix.android.repository.network.api.model.FoodDetailResponse;
import com.ralterix.android.repository.network.api.model.FoodListResponse;
import com.ralterix.android.repository.network.api.model.FoodTypeResponse;

import q4.Continuation;

import java.util.HashMap;

/**
 * Results arrive through the continuation as an ApiResponse of the named model. The returned
 * Object is not the payload.
 */
public interface FoodService {

    @e
    @o_2("/foodType/list")
    Object getFoodType(@d_2 HashMap<String, String> parms, Continuation<? super ApiResponse<FoodTypeResponse>> continuation);

    @e
    @o_2("/food/list")
    Object getFoodList(@d_2 HashMap<String, String> parms, Continuation<? super ApiResponse<FoodListResponse>> continuation);

    /**
     * Unlike the list calls, detail takes a single uuid string instead of a map.
     */
    @e
    @o_2("/food/detail")
    Object getFoodDetail(@c("uuid") String uuid, Continuation<? super ApiResponse<FoodDetailResponse>> continuation);
}
