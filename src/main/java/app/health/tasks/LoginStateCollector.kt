/*
 * Collects the fragment view model's loginState, passing each value to a LoginMainCollector built
 * with code 1; collectState returns only when that collection ends.
 */
package app.health.tasks

import com.ralterix.android.health.ui.fragment.LoginMainFragment
import ui.LoginMainCollector

class LoginStateCollector(
    private val fragment: LoginMainFragment,
) {


    suspend fun collectState() {
        fragment.viewModel.loginState.collect(LoginMainCollector(fragment, 1))
    }
}
