package com.ralterix.android.repository.network.api.model

/**
 * One banner: image and link.
 */
data class BannerBean(
    val id: Int = 0,
    val title: String? = null,
    val image: String? = null,
    val url: String? = null,
)
