/*
 * Declares the blood sugar endpoints in the same form-encoded suspend POST pattern as the other
 * blood services, with results wrapped in ApiResponse. The calendar takes a yearMonth string and
 * the info summary a begin and end date. The status and record lists pass the caller's map through
 * as form fields.
 */
package com.ralterix.android.repository.network.api.service

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.BloodPressureSugarInfoResponse
import com.ralterix.android.repository.network.api.model.BloodStatusResponse
import com.ralterix.android.repository.network.api.model.BloodSugarCalendarResponse
import com.ralterix.android.repository.network.api.model.BloodSugarResponse
import java.util.HashMap

/**
 * Adding a record sends mmolNum, isAfterMeal and isDiabetes as strings, so callers must format the
 * value and both flags before calling. createdTime defaults to null and is then omitted from the
 * form.
 */
interface BloodSugarService {
    /**
     * 血糖趋势(年月获取图数据接口)
     */
    @FormUrlEncoded
    @POST("/bloodSugar/calendar")
    suspend fun getBloodSugarCalendar(@Field("yearMonth") yearMonth: String): ApiResponse<BloodSugarCalendarResponse>

    /**
     * 血糖区间统计
     */
    @FormUrlEncoded
    @POST("/bloodSugar/info")
    suspend fun getBloodSugarInfo(
        @Field("beginDate") beginDate: String,
        @Field("endDate") endDate: String
    ): ApiResponse<BloodPressureSugarInfoResponse>

    /**
     *  获取血糖状态
     */
    @FormUrlEncoded
    @POST("/bloodSugar/statusList")
    suspend fun getStatusList(@FieldMap map: HashMap<String, String>): ApiResponse<BloodStatusResponse>

    /**
     * 获取血糖列表
     */
    @FormUrlEncoded
    @POST("/bloodSugar/list")
    suspend fun getBloodSugarList(@FieldMap map: HashMap<String, String>): ApiResponse<BloodSugarResponse>

    /**
     * 添加血糖数据
     */
    @FormUrlEncoded
    @POST("/bloodSugar/store")
    suspend fun addBloodSugarData(
        @Field("mmolNum") mmolNum: String,
        @Field("isAfterMeal") isAfterMeal: String,
        @Field("isDiabetes") isDiabetes: String,
        @Field("createdTime") createdTime: String? = null
    ): ApiResponse<Any?>

}
