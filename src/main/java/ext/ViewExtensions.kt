@file:JvmName("ViewExtensions")

package ext

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

/** Taps closer together than this after a handled one are dropped, so one tap acts once. */
const val CLICK_INTERVAL_MS = 500L

/** Runs [action] on a tap, dropping taps that follow a handled one within [CLICK_INTERVAL_MS]. */
fun View.setOnClick(action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= CLICK_INTERVAL_MS) {
            lastClick = now
            action(view)
        }
    }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** Pads the view's top by [top] pixels (the status bar's height), keeping the other paddings. */
fun setTopPadding(top: Int, view: View) {
    view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
}

/** Releases the web views (ad views) inside this view before it is emptied. */
fun View.recycle() {
    if (this is WebView) {
        destroy()
    } else if (this is ViewGroup) {
        for (i in 0 until childCount) {
            getChildAt(i).recycle()
        }
    }
}
