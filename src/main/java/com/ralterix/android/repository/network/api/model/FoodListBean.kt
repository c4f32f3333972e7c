package com.ralterix.android.repository.network.api.model

/**
 * A food row of a category.
 */
data class FoodListBean(
    val uuid: String? = null,
    val name: String? = null,
    val calory: String? = null,
    val gi: String? = null,
    val sugar_control: Float = 0f,
)
