/*
 * Click handler for BloodOxygenFilterDialog: mode 0 unselects every period and status item and
 * empties the dialog's selection, and any other mode hands selectedType, selectedValues and
 * extraFlag to the dialog's listener, then dismisses.
 */
package app.dialogs

import android.view.View

import com.ralterix.android.health.dialog.BloodOxygenFilterDialog

internal class BloodOxygenFilterClickListener(
    private val dialog: BloodOxygenFilterDialog,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (mode == 0) {
            val periodAdapter = dialog.periodAdapter
            val periodItems = periodAdapter.items
            var i = 0
            while (i < periodItems.size) {
                periodItems[i].selected = false
                i++
            }
            // Changing the selected flags doesn't redraw the list by itself, so each adapter is
            // notified after its loop.
            periodAdapter.notifyDataSetChanged()

            val statusAdapter = dialog.statusAdapter
            val statusItems = statusAdapter.items
            var j = 0
            while (j < statusItems.size) {
                statusItems[j].selected = false
                j++
            }
            statusAdapter.notifyDataSetChanged()

            dialog.selectedType = -1
            // selectedValues is cleared in place rather than replaced, so it must be non-null here
            // or the !! throws.
            dialog.selectedValues!!.clear()
        } else {
            val listener = dialog.listener
            listener.invoke(
                dialog.selectedType,
                dialog.selectedValues!!,
                dialog.extraFlag
            )
            dialog.dismiss()
        }
    }
}
