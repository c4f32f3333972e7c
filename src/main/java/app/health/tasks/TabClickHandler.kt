package app.health.tasks

import android.view.View

import com.ralterix.android.health.ui.fragment.WhyBloodPressureSugarTabFragment

/** The home tab's two tabs: the position (0 blood pressure, 1 blood sugar) is the page selected. */
class TabClickHandler(val fragment: WhyBloodPressureSugarTabFragment, val position: Int) :
    (View) -> Unit {
    override fun invoke(view: View) {
        fragment.selectTab(position)
    }
}
