/*
 * Declares the medication log endpoints as Retrofit calls completed through a Kotlin continuation.
 * Pictures are uploaded as multipart, and log entries are stored, listed and deleted through
 * form-encoded POSTs.
 */
package com.ralterix.android.repository.network.api.service;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import com.ralterix.android.repository.network.api.ApiResponse;
import com.ralterix.android.repository.network.api.model.MedicineResponse;
import com.ralterix.android.repository.network.api.model.UploadMedicinePictureResponse;

import kotlin.coroutines.Continuation;

import java.util.HashMap;

import okhttp3.MultipartBody;

public interface MedicineService {

    /**
     * This is the file's only multipart call, so the caller builds the MultipartBody.Part,
     * including its form name and content type. The response data is an
     * UploadMedicinePictureResponse.
     */
    @Multipart
    @POST("/common/upload/oss")
    Object uploadMedicinePicture(@Part MultipartBody.Part parms, Continuation<? super ApiResponse<UploadMedicinePictureResponse>> continuation);

    @FormUrlEncoded
    @POST("/v2/drugLog/store")
    Object addMedicine(@FieldMap HashMap<String, String> parms, Continuation<? super ApiResponse<? extends Object>> continuation);

    @FormUrlEncoded
    @POST("/v2/drugLog/list")
    Object getMedicineList(@FieldMap HashMap<String, String> parms, Continuation<? super ApiResponse<MedicineResponse>> continuation);

    /**
     * Deletion sends only the id field, and the response carries no typed payload.
     */
    @FormUrlEncoded
    @POST("/v2/drugLog/delete")
    Object medicineDelete(@Field("id") String id, Continuation<? super ApiResponse<? extends Object>> continuation);
}
