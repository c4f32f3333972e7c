package com.ralterix.android.repository.network.api.model

/**
 * Status bands of one measure (/…/statusList).
 */
data class BloodStatusResponse(
    val list: List<BloodStatusBean> = emptyList(),
)
