/*
 * Groups the account endpoints: feedback, new-user grant, asset and profile info, body data save
 * and fetch, article list, membership options and the two order calls. Each is a form-encoded
 * suspend POST whose result arrives in ApiResponse. payment takes an orderNo and a pay type as
 * separate strings, rather than the productId given to orderCreate.
 */
package com.ralterix.android.repository.network.api.service

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.BodyDataResponse
import com.ralterix.android.repository.network.api.model.DiscoverResponse
import com.ralterix.android.repository.network.api.model.PayResponse
import com.ralterix.android.repository.network.api.model.UserInfoResponse
import com.ralterix.android.repository.network.api.model.VipPayResponse
import com.ralterix.android.repository.network.api.model.VipResponse
import java.util.HashMap

/**
 * Paths with a leading slash resolve from the host root of the base URL, while the two testbody
 * paths resolve relative to the base URL's own path. getBodyData defaults to an empty map, so it
 * can be called without arguments and then posts no fields. getVipList uses the snake_case field
 * pay_content_id.
 */
interface UserService {

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("/feedback/create")
    suspend fun feedback(@Field("intro") intro: String, @Field("mobile") mobile: String? = null): ApiResponse<Any?>

    /**
     * 新人领取
     */
    @FormUrlEncoded
    @POST("/customer/giveNew")
    suspend fun giveNew(@FieldMap map: HashMap<String, String>): ApiResponse<Any?>

    /**
     * 获取个人资产信息
     */
    @FormUrlEncoded
    @POST("/customer/asset")
    suspend fun getAssetInfo(@FieldMap map: HashMap<String, String>): ApiResponse<UserInfoResponse>

    /**
     * 获取个人信息
     */
    @FormUrlEncoded
    @POST("/customer/info")
    suspend fun getUserInfo(@FieldMap map: HashMap<String, String>): ApiResponse<UserInfoResponse>

    /**
     * 保存用户数据
     */
    @FormUrlEncoded
    @POST("testbody/store")
    suspend fun saveBodyData(@FieldMap map: HashMap<String, String>): ApiResponse<Any?>

    /**
     * 获取用户数据
     */
    @FormUrlEncoded
    @POST("testbody/getDetail")
    suspend fun getBodyData(@FieldMap map: HashMap<String, String> = HashMap()): ApiResponse<BodyDataResponse>

    /**
     * 获取文章列表
     */
    @FormUrlEncoded
    @POST("/article/list")
    suspend fun getArticleList(@FieldMap map: HashMap<String, String>): ApiResponse<DiscoverResponse>

    /**
     * 获取会员配置表
     */
    @FormUrlEncoded
    @POST("/order/vipList")
    suspend fun getVipList(@Field("pay_content_id") payContentId: String): ApiResponse<VipResponse>

    /**
     * 下单
     */
    @FormUrlEncoded
    @POST("/order/create")
    suspend fun orderCreate(
        @Field("productId") productId: String,
        @Field("payType") payType: String
    ): ApiResponse<VipPayResponse>

    /**
     * 支付
     */
    @FormUrlEncoded
    @POST("/order/payment")
    suspend fun payment(
        @Field("orderNo") orderNo: String,
        @Field("payType") payType: String
    ): ApiResponse<PayResponse>
}
