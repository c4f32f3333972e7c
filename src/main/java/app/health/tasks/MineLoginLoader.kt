package app.health.tasks

import com.ralterix.android.health.ui.fragment.MineFragment

/** The Mine tab after a login check: a guest is sent to login, a signed-in user's row is reloaded. */
class MineLoginLoader(private val fragment: MineFragment) {
    suspend fun load() {
        if (!MineFragment.startLoginIfNeeded(fragment)) {
            MineUserInfoLoader(fragment).load()
        }
    }
}
