package com.ralterix.android.repository.network.api.model

/**
 * Page of blood oxygen records: total rows and this page.
 */
data class BloodOxygenResponse(
    val total: Int = 0,
    val list: List<BloodOxygenBean> = emptyList(),
)
