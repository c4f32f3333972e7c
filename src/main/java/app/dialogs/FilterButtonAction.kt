package app.dialogs

import android.view.View

/**
 * The filter popup's buttons. Code 0 (reset) clears every chip and the choice (meal and range -1, no
 * values) and keeps the popup open. Any other code (confirm) hands range, values and meal to the
 * popup's callback and closes it.
 */
class FilterButtonAction(private val popup: FilterPopup, private val code: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        if (code == 0) {
            FilterPopup.clearSelection(popup, popup.mealAdapter)
            FilterPopup.clearSelection(popup, popup.rangeAdapter)
            FilterPopup.clearSelection(popup, popup.typeAdapter)
            popup.selectedMeal = -1
            popup.selectedRange = -1
            popup.selectedValues.clear()
        } else {
            popup.callback.invoke(popup.selectedRange, popup.selectedValues, popup.selectedMeal)
            popup.dismiss()
        }
    }
}
