package handler

import androidx.activity.ComponentActivity
import com.ralterix.android.health.veiwmodel.FoodViewModel
import com.ralterix.android.health.veiwmodel.UserInfoViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The lazy view models of the article, feedback, contact and food screens, from Koin. */
class ActivityLazyInit(private val activity: ComponentActivity, private val code: Int) : () -> Any {
    override fun invoke(): Any = when (code) {
        5 -> activity.getViewModel<FoodViewModel>()
        // 2 contact service, 3 article list, 4 feedback
        else -> activity.getViewModel<UserInfoViewModel>()
    }
}
