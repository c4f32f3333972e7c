package listeners

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.ralterix.android.health.ui.activity.LoginActivity
import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import com.ralterix.android.repository.datastore.UserDataStoreImpl

/**
 * The home pages' floating button (codes 21 blood pressure page, 22 blood sugar page): the VIP
 * screen for a signed-in user, the login screen for a guest (guest flag not exactly false).
 */
class FloatViewClickTask(private val fragment: Fragment, private val code: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val target = if (UserDataStoreImpl().isGuest() == false) VipBenefitsActivity::class.java else LoginActivity::class.java
        fragment.startActivity(Intent(fragment.activity, target))
    }
}
