package com.ralterix.android.repository.network.api.model

/**
 * Food categories (/foodType/list).
 */
data class FoodTypeResponse(
    val list: List<FoodTypeBean> = emptyList(),
)
