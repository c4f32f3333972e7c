package com.ralterix.android.repository.network.api.model

/**
 * Page of blood pressure records: total rows and this page.
 */
data class BloodPressureResponse(
    val total: Int = 0,
    val list: List<BloodPressureBean> = emptyList(),
)
