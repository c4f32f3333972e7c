package com.ralterix.android.repository.network.api.model

/**
 * Latest readings (/v2/blood/info).
 */
data class BloodPressureSugarDataResponse(
    val sbp_num: String? = null,
    val dbp_num: String? = null,
    val mmol_num: String? = null,
    val rate: String? = null,
)
