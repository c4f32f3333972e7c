/*
 * Declares the blood oxygen endpoints as Retrofit suspend calls, each sending a form-encoded POST
 * and getting its body back wrapped in ApiResponse. The month calendar, the date-range info and
 * the record add take fixed fields. The status and record list calls forward whatever keys the
 * caller puts in the map.
 */
package com.ralterix.android.repository.network.api.service

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.BloodOxygenCalendarResponse
import com.ralterix.android.repository.network.api.model.BloodOxygenResponse
import com.ralterix.android.repository.network.api.model.BloodPressureSugarInfoResponse
import com.ralterix.android.repository.network.api.model.BloodStatusResponse
import java.util.HashMap

/**
 * Retrofit builds the implementation, and when createdTime is left null that field is dropped from
 * the form rather than sent empty. The info call shares its response type with the pressure and
 * sugar services.
 */
interface BloodOxygenService {

    /**
     * 血氧趋势(年月获取图数据接口)
     */
    @FormUrlEncoded
    @POST("/bloodOxygen/calendar")
    suspend fun getBloodOxygenCalendar(@Field("yearMonth") yearMonth: String): ApiResponse<BloodOxygenCalendarResponse>

    /**
     * 血氧统计
     */
    @FormUrlEncoded
    @POST("/bloodOxygen/info")
    suspend fun getBloodOxygenInfo(
        @Field("beginDate") beginDate: String,
        @Field("endDate") endDate: String
    ): ApiResponse<BloodPressureSugarInfoResponse>

    /**
     * 获取血氧状态
     */
    @FormUrlEncoded
    @POST("/bloodOxygen/statusList")
    suspend fun getStatusList(@FieldMap map: HashMap<String, String>): ApiResponse<BloodStatusResponse>

    /**
     * 获取血氧列表
     */
    @FormUrlEncoded
    @POST("/bloodOxygen/list")
    suspend fun getBloodOxygenList(@FieldMap map: HashMap<String, String>): ApiResponse<BloodOxygenResponse>

    /**
     * 添加血氧数据
     */
    @FormUrlEncoded
    @POST("/bloodOxygen/store")
    suspend fun addBloodOxygenData(
        @Field("rate") rate: String,
        @Field("createdTime") createdTime: String? = null
    ): ApiResponse<Any?>

}
