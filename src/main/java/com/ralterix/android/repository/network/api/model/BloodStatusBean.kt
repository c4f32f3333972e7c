package com.ralterix.android.repository.network.api.model

/**
 * One status band of a statusList answer: value (status number), code, description, colour and limits.
 */
data class BloodStatusBean(
    val value: Int = 0,
    val code: String = "",
    val desc: String? = null,
    val color: String? = null,
    val conf: ConfBean? = null,
)
