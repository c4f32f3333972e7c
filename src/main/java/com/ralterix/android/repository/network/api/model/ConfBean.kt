package com.ralterix.android.repository.network.api.model

/**
 * Band limits of a status: [low, high] pairs; a value <= 0 means open.
 */
data class ConfBean(
    val sbp_num: List<Int>? = null,
    val dbp_num: List<Int>? = null,
    val normal: List<Double>? = null,
    val diabetes: List<Double>? = null,
    val after_meal: List<Double>? = null,
    val rate: List<Int>? = null,
)
