/*
 * Returns one of the Mine tab's dependencies by code. View models come from Koin and are kept in
 * the fragment; the channel provider and the user store are built anew on each call.
 */
package callbacks

import com.ralterix.android.channel.vasdolly.VasdollyChannelProvider
import com.ralterix.android.health.ui.fragment.MineFragment
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import com.ralterix.android.health.veiwmodel.LoginViewModel
import com.ralterix.android.health.veiwmodel.UserInfoViewModel
import com.ralterix.android.health.veiwmodel.VipBenefitsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The Mine tab's lazy dependencies (codes 18-24). */
class FragmentValueSupplier(private val fragment: MineFragment, private val code: Int) : () -> Any {
    /**
     * Any code other than 19, 20, 22 or 24 falls to the else branch, so an unknown code also
     * yields UserInfoViewModel instead of failing.
     */
    override fun invoke(): Any = when (code) {
        19 -> fragment.getViewModel<LoginViewModel>()
        20 -> fragment.getViewModel<VipBenefitsViewModel>()
        // requireContext throws while the fragment is detached, so this code must only be asked
        // for while it is attached.
        22 -> VasdollyChannelProvider(fragment.requireContext())
        24 -> UserDataStoreImpl()
        // 18, 21, 23
        else -> fragment.getViewModel<UserInfoViewModel>()
    }
}
