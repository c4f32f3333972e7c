/*
 * Runs one of several actions of the profile screen, chosen by an integer code, as a plain
 * no-argument callback. It either checks login or starts a loader coroutine in the matching view
 * model's scope.
 */
package app.health.tasks

import androidx.lifecycle.viewModelScope

import com.ralterix.android.health.ui.fragment.MineFragment

import kotlinx.coroutines.launch

class MineFragmentAction(val fragment: MineFragment, val action: Int) :
    Function0<Unit> {
    override fun invoke() {
        // Codes 1 and 3 both reload login data. Codes 0, 2 and 4, and any code not listed here
        // such as 6, only run the login check.
        when (this.action) {
            0 -> MineFragment.startLoginIfNeeded(fragment)
            // Launching in the view model's scope ties the loader's lifetime to that view model
            // rather than to this short-lived object.
            1 -> fragment.loginViewModel.viewModelScope.launch {
                MineLoginLoader(fragment).load()
            }
            2 -> MineFragment.startLoginIfNeeded(fragment)
            3 -> fragment.loginViewModel.viewModelScope.launch {
                MineLoginLoader(fragment).load()
            }
            4 -> MineFragment.startLoginIfNeeded(fragment)
            5 -> fragment.vipViewModel.viewModelScope.launch {
                MineUserInfoLoader(fragment).load()
            }
            7 -> fragment.accountViewModel.viewModelScope.launch {
                MineAccountLoader(fragment).load()
            }
            else -> {
                MineFragment.startLoginIfNeeded(fragment)
            }
        }
    }
}
