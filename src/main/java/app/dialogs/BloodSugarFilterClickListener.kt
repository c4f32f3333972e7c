/*
 * Click handler for BloodSugarFilterDialog keyed by mode: 2 clears the meal, period and status
 * selections and resets selectedMeal and selectedType to -1, 3 sends type, values and meal to the
 * listener and dismisses, and 4 or any other value just dismisses.
 */
package app.dialogs

import android.view.View

import com.ralterix.android.health.dialog.BloodSugarFilterDialog

internal class BloodSugarFilterClickListener(
    private val dialog: BloodSugarFilterDialog,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            2 -> {
                // The shared clearSelection helper on BloodSugarFilterDialog does the per-adapter
                // reset that the other filter listeners write out as loops.
                BloodSugarFilterDialog.clearSelection(dialog, dialog.mealAdapter)
                BloodSugarFilterDialog.clearSelection(dialog, dialog.periodAdapter)
                BloodSugarFilterDialog.clearSelection(dialog, dialog.statusAdapter)
                dialog.selectedMeal = -1
                dialog.selectedType = -1
                dialog.selectedValues!!.clear()
            }

            3 -> {
                val listener = dialog.listener
                listener.invoke(
                    dialog.selectedType,
                    dialog.selectedValues!!,
                    dialog.selectedMeal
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
