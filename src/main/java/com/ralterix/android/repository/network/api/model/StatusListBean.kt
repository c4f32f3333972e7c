package com.ralterix.android.repository.network.api.model

/**
 * Count of records in one status band over a date range.
 */
data class StatusListBean(
    val status: Int = 0,
    val status_name: String? = null,
    val total_count: String = "0",
    val color: String? = null,
)
