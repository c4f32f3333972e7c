package com.ralterix.android.health.views.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import divider.DividerStyle

/** Even spacing between the cells of a list or grid: half the divider on each side of a cell. */
class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    var dividerStyle = DividerStyle.GRID
    private var size = 0

    /** The divider's width in pixels, or in dp when [dp] is true. */
    fun setDivider(width: Int, dp: Boolean) {
        size = if (dp) Math.round(width * context.resources.displayMetrics.density) else width
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = size / 2
        outRect.set(half, half, half, half)
    }
}
