package tasks

import android.view.View
import com.ralterix.android.health.databinding.FragmentBloodOxygenBinding

/** The blood oxygen page's month arrows: 0 pages the calendar back, any other code forward. */
class MonthSwitchClickHandler(
    private val binding: FragmentBloodOxygenBinding,
    private val action: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> binding.calendarView.scrollToPre()
            else -> binding.calendarView.scrollToNext()
        }
    }
}
