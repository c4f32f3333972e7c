package com.ralterix.android.repository.network.api.service;

import M5.c;
import M5.d_2;
import M5.e;
import M5.l_2;
import M5.o_2;
import M5.q_2;

import com.ralterix.android.repository.network.api.ApiResponse;
import com.ralterix.android.repository.network.api.model.MedicineResponse;
import com.ralterix.android.repository.network.api.model.UploadMedicinePictureResponse;

import q4.Continuation;

import java.util.HashMap;

import okhttp3.MultipartBody;

public interface MedicineService {

    /**
     * Takes one multipart part, so each call uploads a single picture. It is the only call here
     * not sent as a map or named fields.
     */
    @l_2
    @o_2("/common/upload/oss")
    Object uploadMedicinePicture(@q_2 MultipartBody.Part parms, Continuation<? super ApiResponse<UploadMedicinePictureResponse>> continuation);

    @e
    @o_2("/v2/drugLog/store")
    Object addMedicine(@d_2 HashMap<String, String> parms, Continuation<? super ApiResponse<? extends Object>> continuation);

    @e
    @o_2("/v2/drugLog/list")
    Object getMedicineList(@d_2 HashMap<String, String> parms, Continuation<? super ApiResponse<MedicineResponse>> continuation);

    /**
     * The id is passed as a String, not a number.
     */
    @e
    @o_2("/v2/drugLog/delete")
    Object medicineDelete(@c("id") String id, Continuation<? super ApiResponse<? extends Object>> continuation);
}
