package tasks

import android.content.Intent
import android.view.View
import com.ralterix.android.health.ui.activity.BloodOxygenRecordActivity
import com.ralterix.android.health.ui.activity.LoginActivity
import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import com.ralterix.android.health.ui.fragment.BloodOxygenFragment
import com.ralterix.android.repository.datastore.UserDataStoreImpl

/**
 * The blood oxygen page's taps: 0 (the VIP promo) opens VIP benefits, or login for a guest; any
 * other code (the time icon) opens the blood oxygen records.
 */
class FragmentClickHandler(
    private val fragment: BloodOxygenFragment,
    private val action: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> {
                val isGuest = UserDataStoreImpl().isGuest()
                val target = if (isGuest == false) VipBenefitsActivity::class.java else LoginActivity::class.java
                fragment.startActivity(Intent(fragment.activity, target))
            }

            else -> fragment.startActivity(Intent(fragment.activity, BloodOxygenRecordActivity::class.java))
        }
    }
}
