package handler

import app.health.handler.SettingUserInfoLoader
import com.ralterix.android.health.ui.activity.SettingActivity
import com.ralterix.android.health.veiwmodel.UserInfoViewModel
import data.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Success
import kotlin.coroutines.Continuation

/**
 * The settings header: the user info from /customer/info (null when it could not be read),
 * handed to SettingUserInfoLoader on the main thread.
 */
class SettingLoadDataCoroutine(
    private val activity: SettingActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.presenter.value as UserInfoViewModel
        val result = withContext(Dispatchers.IO) { (viewModel.koinLazy.value as UserRepository).userInfo() }
        val response = if (result is Success) result.data else null
        withContext(Dispatchers.Main, SettingUserInfoLoader(activity, response, null) as suspend CoroutineScope.() -> Any?)
    }
}
