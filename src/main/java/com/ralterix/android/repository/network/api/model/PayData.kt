package com.ralterix.android.repository.network.api.model

import com.google.gson.annotations.SerializedName

/**
 * Alipay order string of a payment.
 */
data class PayData(
    @SerializedName("apply_pay_str")
    val applyPayStr: String? = null,
)
