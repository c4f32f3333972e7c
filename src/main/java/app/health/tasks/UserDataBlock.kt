package app.health.tasks

import com.ralterix.android.health.ui.fragment.BloodPressureSugarFragment
import store.UserData

/** What BloodPressureSugarFragment does with each stored user value: it reloads its records for that user. */
fun userDataBlock(fragment: BloodPressureSugarFragment): suspend (UserData) -> Unit = {
    fragment.loadBloodPressureSugarData()
}
