package com.ralterix.android.repository.network.api.model

/**
 * Food details (/food/detail).
 */
data class FoodDetailResponse(
    val uuid: String? = null,
    val name: String? = null,
    val calory: String? = null,
    val sugar_control: Float = 0f,
    val gi: String? = null,
    val carbohydrate: String? = null,
    val purine: String? = null,
    val protein: String? = null,
    val fat: String? = null,
    val sfa: String? = null,
    val natrium: String? = null,
    val calcium: String? = null,
    val alcohol: String? = null,
    val standard_portion: String? = null,
    val nutritive_value: String? = null,
    val sugar_control_prompt: String? = null,
)
