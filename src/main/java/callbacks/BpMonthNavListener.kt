package callbacks

import android.view.View
import com.ralterix.android.health.databinding.ActivityCalendarBpBinding

/** The month arrows of the blood pressure calendar: code 0 shows the month before, any other the next. */
class BpMonthNavListener(
    private val binding: ActivityCalendarBpBinding,
    private val code: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (code) {
            0 -> binding.calendarBloodPressure.scrollToPre()
            else -> binding.calendarBloodPressure.scrollToNext()
        }
    }
}
