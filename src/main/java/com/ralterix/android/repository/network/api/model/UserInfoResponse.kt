package com.ralterix.android.repository.network.api.model

/**
 * Account info and assets (/customer/info, /customer/asset).
 */
data class UserInfoResponse(
    val user_id: Long = 0,
    val nickname: String? = null,
    val mobile: String? = null,
    val head_img_url: String? = null,
    val is_vip: Boolean = false,
    val vip_expire_time: String? = null,
)
