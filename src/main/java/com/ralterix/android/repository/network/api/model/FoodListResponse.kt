package com.ralterix.android.repository.network.api.model

/**
 * Page of foods (/food/list).
 */
data class FoodListResponse(
    val total: Int = 0,
    val list: List<FoodListBean> = emptyList(),
)
