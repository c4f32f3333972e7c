package handler

import com.ralterix.android.health.ui.fragment.BloodPressureRecordFragment

/** The record page's filter popup result: the page keeps the chosen range, statuses and meal. */
class FilterResultHandler(private val fragment: BloodPressureRecordFragment) : (Int, @JvmSuppressWildcards List<Int>, Int) -> Unit {
    override fun invoke(range: Int, values: List<Int>, meal: Int) {
        fragment.selectedRange = range
        fragment.selectedValues = values
        fragment.selectedMeal = meal
    }
}
