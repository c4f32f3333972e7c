package com.ralterix.android.repository.network.api.model

/**
 * One blood oxygen record (/bloodOxygen/list row).
 */
data class BloodOxygenBean(
    val id: Long = 0,
    val rate: String? = null,
    val status: Int = 0,
    val status_name: String? = null,
    val status_color: String? = null,
    val created_time: String? = null,
)
