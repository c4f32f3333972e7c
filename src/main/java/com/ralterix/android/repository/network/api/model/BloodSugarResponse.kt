package com.ralterix.android.repository.network.api.model

/**
 * Page of blood sugar records: total rows and this page.
 */
data class BloodSugarResponse(
    val total: Int = 0,
    val list: List<BloodSugarBean> = emptyList(),
)
