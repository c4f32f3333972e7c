package callbacks

import android.view.View
import com.ralterix.android.health.ui.activity.CalendarBPActivity

/** The back arrow of the blood pressure calendar: closes the screen. */
class BpBackClickListener(private val activity: CalendarBPActivity) : (View) -> Unit {
    override fun invoke(view: View) = activity.finish()
}
