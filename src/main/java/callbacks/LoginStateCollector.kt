package callbacks

import com.ralterix.android.health.ui.fragment.LoginMainFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The login screen's launch block: collects the login state for as long as the view lives. */
class LoginStateCollector(
    private val fragment: LoginMainFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.health.tasks.LoginStateCollector(fragment).collectState()
    }
}
