package com.ralterix.android.repository.network.api.model

/**
 * One medicine log entry.
 */
data class MedicineBean(
    val id: Long = 0,
    val name: String? = null,
    val cate: String? = null,
    val weight: String? = null,
    val service_time: String? = null,
    val image: String? = null,
)
