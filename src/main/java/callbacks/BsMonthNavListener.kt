package callbacks

import android.view.View
import com.ralterix.android.health.databinding.ActivityCalendarBsBinding

/** The month arrows of the blood sugar calendar: code 0 shows the month before, any other the next. */
class BsMonthNavListener(
    private val binding: ActivityCalendarBsBinding,
    private val code: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (code) {
            0 -> binding.calendarBloodSugar.scrollToPre()
            else -> binding.calendarBloodSugar.scrollToNext()
        }
    }
}
