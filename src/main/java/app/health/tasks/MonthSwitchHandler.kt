package app.health.tasks

import android.view.View

import com.ralterix.android.health.databinding.FragmentWhyBloodPressureBinding

/** The blood pressure page's month arrows. */
class MonthSwitchHandler(
    val binding: FragmentWhyBloodPressureBinding,
    val action: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (this.action) {
            // Code 0 (last-month arrow) pages the calendar back. Every other code pages it forward.
            0 -> binding.calendarView.scrollToPre()
            else -> binding.calendarView.scrollToNext()
        }
    }
}
