/*
 * Mirrors the blood oxygen service for blood pressure with form-encoded suspend POSTs. It covers a
 * month calendar, a date-range info summary, status and record lists driven by caller maps, and
 * adding a reading made of systolic and diastolic strings.
 */
package com.ralterix.android.repository.network.api.service

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.BloodBannerResponse
import com.ralterix.android.repository.network.api.model.BloodPressureCalendarResponse
import com.ralterix.android.repository.network.api.model.BloodPressureResponse
import com.ralterix.android.repository.network.api.model.BloodPressureSugarInfoResponse
import com.ralterix.android.repository.network.api.model.BloodStatusResponse
import java.util.HashMap

/**
 * Both readings are sent as strings in their own fields, and a null createdTime is left out of the
 * form. getStatusList has the same signature as in the oxygen and sugar services and differs only
 * in its path.
 */
interface BloodPressureService {

    /**
     * 血压趋势(年月获取图数据接口)
     */
    @FormUrlEncoded
    @POST("/bloodPressure/calendar")
    suspend fun getBloodPressureCalendar(@Field("yearMonth") yearMonth: String): ApiResponse<BloodPressureCalendarResponse>

    /**
     *  血压区间统计
     */
    @FormUrlEncoded
    @POST("/bloodPressure/info")
    suspend fun getBloodPressureInfo(
        @Field("beginDate") beginDate: String,
        @Field("endDate") endDate: String
    ): ApiResponse<BloodPressureSugarInfoResponse>

    /**
     * 获取血压状态
     */
    @FormUrlEncoded
    @POST("/bloodPressure/statusList")
    suspend fun getStatusList(@FieldMap map: HashMap<String, String>): ApiResponse<BloodStatusResponse>

    /**
     * 获取血压列表
     */
    @FormUrlEncoded
    @POST("/bloodPressure/list")
    suspend fun getBloodPressureList(@FieldMap map: HashMap<String, String>): ApiResponse<BloodPressureResponse>

    /**
     * 添加血压
     */
    @FormUrlEncoded
    @POST("/bloodPressure/store")
    suspend fun addBloodPressureData(
        @Field("sbpNum") sbpNum: String,
        @Field("dbpNum") dbpNum: String,
        @Field("createdTime") createdTime: String? = null
    ): ApiResponse<Any?>

    /**
     * Sends the caller's map to the banner list path, which sits outside the bloodPressure prefix,
     * and decodes a BloodBannerResponse.
     */
    @FormUrlEncoded
    @POST("/banner/getList")
    suspend fun getBannerList(@FieldMap map: HashMap<String, String>): ApiResponse<BloodBannerResponse>

}
