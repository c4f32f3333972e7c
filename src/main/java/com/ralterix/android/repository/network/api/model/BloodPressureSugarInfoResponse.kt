package com.ralterix.android.repository.network.api.model

/**
 * Range statistics (/…/info): total, normal and warning counts and the count per band.
 */
data class BloodPressureSugarInfoResponse(
    val total_count: Int = 0,
    val normal_count: Int = 0,
    val warning_count: Int = 0,
    val list: List<StatusListBean> = emptyList(),
)
