package callbacks

import android.view.View
import com.ralterix.android.health.ui.activity.CalendarBSActivity

/** The back arrow of the blood sugar calendar: closes the screen. */
class BsBackClickListener(private val activity: CalendarBSActivity) : (View) -> Unit {
    override fun invoke(view: View) = activity.finish()
}
