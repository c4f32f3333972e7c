package app.dialogs

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ralterix.android.health.dialog.BloodSugarFilterDialog
import filter.FilterItem
import filter.chooseOnly
import filter.toggle

/**
 * Chip taps of the sugar filter dialog. Code 0: the meal grid, one choice, kept as its position.
 * Code 2: the period grid, one choice, kept as its value. Any other code: the status grid, each tap
 * toggles that status. Tapping the chosen meal or period again clears it (-1).
 */
class SugarFilterListener(private val dialog: BloodSugarFilterDialog, private val code: Int) : OnItemClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val items = adapter.data as List<FilterItem>
        if (code == 0 || code == 2) {
            val chosen = items.chooseOnly(position)
            if (code == 0) dialog.selectedMeal = if (chosen) position else -1
            else dialog.selectedType = if (chosen) items[position].value else -1
        } else {
            items.toggle(position, dialog.selectedValues as MutableList<Any?>)
        }
        adapter.notifyDataSetChanged()
    }
}
