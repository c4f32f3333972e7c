package com.ralterix.android.repository.network.api.model

import com.google.gson.annotations.SerializedName

/**
 * Payment parameters (/order/payment): WeChat fields, or pay_data for Alipay.
 */
data class PayResponse(
    val appid: String? = null,
    val partnerid: String? = null,
    val prepayid: String? = null,
    val noncestr: String? = null,
    val timestamp: Long = 0,
    val `package`: String? = null,
    val sign: String? = null,
    @SerializedName("pay_data")
    val payData: PayData? = null,
)
