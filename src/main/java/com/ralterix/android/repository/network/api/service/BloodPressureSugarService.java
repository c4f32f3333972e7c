package com.ralterix.android.repository.network.api.service;

import M5.d_2;
import M5.e;
import M5.o_2;

import com.ralterix.android.repository.network.api.ApiResponse;
import com.ralterix.android.repository.network.api.model.BloodPressureSugarDataResponse;

import q4.Continuation;

import java.util.HashMap;

/**
 * Each call sends the caller's map as given. The result arrives through the continuation, not the
 * returned Object.
 */
public interface BloodPressureSugarService {

    /**
     * Store yields no typed payload, so callers can only check the ApiResponse itself.
     */
    @e
    @o_2("/v2/blood/store")
    Object addBloodPressureSugarData(@d_2 HashMap<String, String> parms, Continuation<? super ApiResponse<? extends Object>> continuation);

    @e
    @o_2("/v2/blood/info")
    Object getBloodPressureSugarData(@d_2 HashMap<String, String> parms, Continuation<? super ApiResponse<BloodPressureSugarDataResponse>> continuation);
}
