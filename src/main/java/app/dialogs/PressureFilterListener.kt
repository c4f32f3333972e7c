package app.dialogs

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ralterix.android.health.dialog.BloodPressureFilterDialog
import filter.FilterItem
import filter.chooseOnly
import filter.toggle

/**
 * Chip taps of the pressure filter dialog. Code 0: the period grid, one choice (tapping the chosen
 * one again clears it). Any other code: the status grid, each tap toggles that status.
 */
class PressureFilterListener(private val dialog: BloodPressureFilterDialog, private val code: Int) : OnItemClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val items = adapter.data as List<FilterItem>
        if (code == 0) {
            dialog.selectedType = if (items.chooseOnly(position)) items[position].value else -1
        } else {
            items.toggle(position, dialog.selectedValues as MutableList<Any?>)
        }
        adapter.notifyDataSetChanged()
    }
}
