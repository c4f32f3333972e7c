/*
 * Click handler for BloodPressureFilterDialog keyed by mode: 2 unselects every period and status
 * item and resets selectedType to -1 with an emptied selectedValues, 3 passes selectedType and
 * selectedValues to the dialog's listener before dismissing, and 4 or any other value just
 * dismisses.
 */
package app.dialogs

import android.view.View

import com.ralterix.android.health.dialog.BloodPressureFilterDialog

internal class BloodPressureFilterClickListener(
    private val dialog: BloodPressureFilterDialog,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            2 -> {
                val periodAdapter = dialog.periodAdapter
                val periodItems = periodAdapter.items
                var i = 0
                while (i < periodItems.size) {
                    periodItems[i].selected = false
                    i++
                }
                // Each adapter is notified after its flags are cleared so the list redraws the
                // unselected items.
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
                dialog.selectedValues!!.clear()
            }

            3 -> {
                val listener = dialog.listener
                // The list passed is the dialog's own selectedValues object, the same one that
                // mode 2 clears in place.
                listener.invoke(
                    dialog.selectedType,
                    dialog.selectedValues!!
                )
                dialog.dismiss()
            }

            4 -> {
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
            }
        }
    }
}
