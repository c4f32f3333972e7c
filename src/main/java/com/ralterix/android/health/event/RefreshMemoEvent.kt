package com.ralterix.android.health.event

/** Posted on EventBus when a travel memo was saved: type 0 added, 2 edited. */
data class RefreshMemoEvent(val type: Int)
