package com.ralterix.android.repository.network.api.model

/**
 * A created order (/order/create).
 */
data class VipPayResponse(
    val orderNo: String? = null,
    val amount: String? = null,
)
