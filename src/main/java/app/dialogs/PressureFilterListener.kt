package app.dialogs

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ralterix.android.health.dialog.BloodPressureFilterDialog
import filter.FilterItem

/**
 * Chip taps of the pressure filter dialog. Code 0: the period grid, one choice (tapping the chosen
 * one again clears it). Any other code: the status grid, each tap toggles that status.
 */
class PressureFilterListener(private val dialog: BloodPressureFilterDialog, private val code: Int) : OnItemClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val items = adapter.data as List<FilterItem>
        val item = items[position]
        if (code == 0) {
            val chosen = !item.selected
            for (other in items) other.selected = false
            item.selected = chosen
            dialog.selectedType = if (chosen) item.value else -1
        } else {
            item.selected = !item.selected
            val values = dialog.selectedValues as MutableList<Any?>
            if (item.selected) values.add(item.value) else values.remove(item.value)
        }
        adapter.notifyDataSetChanged()
    }
}
