package recycler

import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.health.views.decoration.DefaultDecoration

/** Spacing of a list: a DefaultDecoration styled by [block] and added to the list. */
object RecyclerSpacingUtils {
    @JvmStatic
    fun setup(recyclerView: RecyclerView, block: (DefaultDecoration) -> Unit) {
        recyclerView.addItemDecoration(DefaultDecoration(recyclerView.context).apply(block))
    }
}
