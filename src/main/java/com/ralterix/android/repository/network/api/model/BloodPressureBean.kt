package com.ralterix.android.repository.network.api.model

/**
 * One blood pressure record (/bloodPressure/list row).
 */
data class BloodPressureBean(
    val id: Long = 0,
    val sbp_num: String? = null,
    val dbp_num: String? = null,
    val status: Int = 0,
    val status_name: String? = null,
    val status_color: String? = null,
    val created_time: String? = null,
)
