package com.ralterix.android.repository.network.api.model

/**
 * Page of medicine log entries (/v2/drugLog/list).
 */
data class MedicineResponse(
    val total: Int = 0,
    val list: List<MedicineBean> = emptyList(),
)
