package com.ralterix.android.health.ui.activity

import android.view.View
import android.widget.FrameLayout
import com.ralterix.android.health.ui.BaseActivity
import com.ralterix.android.health.ui.fragment.LoginMainFragment

/** The login screen: hosts LoginMainFragment, whose back arrow and successful login close it. */
class LoginActivity : BaseActivity() {

    private val containerId = View.generateViewId()

    override fun createContentView(): View = FrameLayout(this).also { it.id = containerId }

    /** The fragment pads its own title bar by the status bar's height. */
    override fun isImmersiveEnabled(): Boolean = true

    override fun initViews() {
        if (supportFragmentManager.findFragmentByTag(TAG) == null) {
            supportFragmentManager.beginTransaction()
                .add(containerId, LoginMainFragment(), TAG)
                .commitNow()
        }
    }

    companion object {
        const val TAG = "login_main"
    }
}
