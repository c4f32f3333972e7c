package handler

import com.ralterix.android.health.ui.fragment.BloodPressureRecordFragment
import z4.p_2

/** The record page's filter popup result: the page keeps the chosen range, statuses and meal. */
class FilterResultHandler(private val fragment: BloodPressureRecordFragment) : p_2 {
    override fun invoke(range: Int, values: List<Int>, meal: Int) {
        fragment.selectedRange = range
        fragment.selectedValues = values
        fragment.selectedMeal = meal
    }
}
