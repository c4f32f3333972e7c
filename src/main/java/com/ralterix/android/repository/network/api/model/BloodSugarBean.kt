package com.ralterix.android.repository.network.api.model

/**
 * One blood sugar record (/bloodSugar/list row).
 */
data class BloodSugarBean(
    val id: Long = 0,
    val mmol_num: String? = null,
    val is_after_meal: Int = 0,
    val is_diabetes: Int = 0,
    val status: Int = 0,
    val status_name: String? = null,
    val status_color: String? = null,
    val created_time: String? = null,
)
