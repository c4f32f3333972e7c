package com.ralterix.android.repository.network.api.model

/**
 * A VIP plan; isSelect is the screen's own choice mark, not sent by the server.
 */
data class VipBean(
    val id: Int = 0,
    val title: String? = null,
    val intro: String? = null,
    val amount: String? = null,
    val cross_amount: String? = null,
    var isSelect: Boolean = false,
)
