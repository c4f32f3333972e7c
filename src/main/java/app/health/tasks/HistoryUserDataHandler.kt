package app.health.tasks

import com.ralterix.android.health.ui.fragment.HistoryFragment
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.repository.network.api.model.UserInfoResponse
import prefs.SpPrefs
import store.UserData
import vip.VipStateHolder

/*
 * The History tab's pieces that its loaders name: the blood pressure view model as
 * HistoryCalendarLoader reads it, the stored user data's handler and the user info block.
 */

/** The blood pressure view model behind the fragment's lazy. */
val HistoryFragment.bloodPressureViewModel: BloodPressureViewModel
    get() = getBloodPressureViewModel()

/** Applies the stored user data to the History tab: a VIP sees no feed ad. */
class HistoryUserDataHandler(private val fragment: HistoryFragment) {
    fun handle(value: UserData) {
        if (value.isVip == true && fragment.view != null) {
            fragment.hideAd()
        }
    }
}

/** Stores the VIP flag of fetched user info; the user data flow then applies it to the tab. */
fun userInfoBlock(userInfo: UserInfoResponse, fragment: HistoryFragment) {
    VipStateHolder.isVip = userInfo.is_vip
    SpPrefs.put(userInfo.is_vip, "isVip")
}
