/*
 * Maps a code to one dependency of the blood pressure tab. View models come from Koin scoped to
 * the fragment, while the data store and channel provider are built directly. Any code without a
 * case, such as 23, gives the blood pressure view model.
 */
package handler

import com.ralterix.android.channel.vasdolly.VasdollyChannelProvider
import com.ralterix.android.health.ui.fragment.BloodPressureFragment
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.health.veiwmodel.UserInfoViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The lazy dependencies of the blood pressure tab. */
class LazyInitializer(private val fragment: BloodPressureFragment, private val code: Int) : () -> Any {
    override fun invoke(): Any = when (code) {
        24 -> fragment.getViewModel<BloodPressureSugarViewModel>()
        25 -> fragment.getViewModel<BloodSugarViewModel>()
        // A new instance is made per invoke, so each lazy holds its own store.
        26 -> UserDataStoreImpl()
        27 -> fragment.getViewModel<UserInfoViewModel>()
        // requireContext throws if the fragment is not attached, so this lazy must be read only
        // while it is.
        28 -> VasdollyChannelProvider(fragment.requireContext())
        // 23
        else -> fragment.getViewModel<BloodPressureViewModel>()
    }
}
