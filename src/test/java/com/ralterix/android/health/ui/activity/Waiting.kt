package com.ralterix.android.health.ui.activity

import android.os.Looper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper until [done] holds (the backend answers on other threads), for at most 10 s. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    assertTrue(done())
}

/** Pulls [layout] down through its refresh header as a user would, and plays the pull's animation. */
fun pull(layout: SmartRefreshLayout) {
    layout.autoRefresh()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
