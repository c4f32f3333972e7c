package com.ralterix.android.repository.network.api.model

/**
 * Stored body measures (testbody/getDetail).
 */
data class BodyDataResponse(
    val height: String? = null,
    val weight: String? = null,
    val waist: String? = null,
    val hip: String? = null,
    val thigh: String? = null,
    val leg: String? = null,
)
