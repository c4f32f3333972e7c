package com.ralterix.android.repository.network.api.model

/**
 * Page of articles (/article/list).
 */
data class DiscoverResponse(
    val total: Int = 0,
    val list: List<DiscoverBean> = emptyList(),
)
