package com.ralterix.android.repository.network.api.model

/**
 * A food category.
 */
data class FoodTypeBean(
    val uuid: String? = null,
    val name: String? = null,
)
