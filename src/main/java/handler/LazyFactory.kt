package handler

import androidx.activity.ComponentActivity
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import com.ralterix.android.health.veiwmodel.LoginViewModel
import com.ralterix.android.health.veiwmodel.TraveMemoViewModel
import com.ralterix.android.health.veiwmodel.UserInfoViewModel
import com.ralterix.android.health.veiwmodel.VipBenefitsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The lazy dependencies of the settings (10-12), travel memo (13), VIP (14, 15) and write-off
 * (16-18) screens: view models from Koin, and the user data store.
 */
class LazyFactory(private val activity: ComponentActivity, private val code: Int) : () -> Any {
    override fun invoke(): Any = when (code) {
        11, 17 -> UserDataStoreImpl()
        12, 18 -> activity.getViewModel<LoginViewModel>()
        13 -> activity.getViewModel<TraveMemoViewModel>()
        14 -> activity.getViewModel<VipBenefitsViewModel>()
        // 10, 15, 16
        else -> activity.getViewModel<UserInfoViewModel>()
    }
}
