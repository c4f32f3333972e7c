package com.ralterix.android.health.bean

import java.io.Serializable

/** A travel memo, stored locally as part of a JSON array (JsonPrefsStore); equal memos are the same memo. */
data class TravelMemoBean(
    val title: String? = null,
    val content: String? = null,
    val createTime: Long = 0L,
    val updateTime: Long = 0L,
) : Serializable
