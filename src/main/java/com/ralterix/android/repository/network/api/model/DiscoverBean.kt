package com.ralterix.android.repository.network.api.model

import java.io.Serializable

/**
 * An article summary (/article/list row); passed to the detail screen as an Intent extra.
 */
data class DiscoverBean(
    val id: Int = 0,
    val title: String = "",
    val intro: String? = null,
    val category: Int = 0,
) : Serializable
