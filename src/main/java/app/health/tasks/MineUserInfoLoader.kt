/*
 * Fetches the user info through the repository behind the account view model, then fills the row
 * on the main thread. On success it also sets the shared VipStateHolder flag.
 */
package app.health.tasks

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.fragment.MineFragment
import data.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Success
import vip.VipStateHolder

/**
 * Fills the Mine tab's user row from /customer/info: the nickname, else the mobile masked as
 * 123****8901, and the avatar; without an account (the server refuses) it shows the login prompt.
 */
class MineUserInfoLoader(private val fragment: MineFragment) {
    suspend fun load() {
        val result = (fragment.accountViewModel.koinLazy.value as UserRepository).userInfo()
        withContext(Dispatchers.Main) {
            // The fetch may outlast the view, so a missing binding or row view ends the update
            // with nothing shown.
            val binding = fragment.mDataBinding ?: return@withContext
            val name = binding.llInfo.findViewById<TextView>(R.id.tv_mine_name) ?: return@withContext
            val avatar = binding.llInfo.findViewById<ImageView>(R.id.iv_mine_avatar) ?: return@withContext
            if (result is Success) {
                val info = result.data
                VipStateHolder.isVip = info.is_vip
                val mobile = info.mobile.orEmpty()
                name.text = when {
                    !info.nickname.isNullOrEmpty() -> info.nickname
                    // A mobile that is not exactly 11 digits is shown unmasked, and a missing one
                    // leaves the name empty.
                    mobile.matches(Regex("^\\d{11}$")) -> mobile.substring(0, 3) + "****" + mobile.substring(7)
                    else -> mobile
                }
                // The request is tied to the fragment, and the default avatar shows while loading
                // and when the load fails.
                Glide.with(fragment).load(info.head_img_url).placeholder(R.drawable.icon_user_none)
                    .error(R.drawable.icon_user_none).into(avatar)
            } else {
                // Any result other than Success lands here.
                name.text = "点击登录"
                avatar.setImageResource(R.drawable.icon_user_none)
            }
        }
    }
}
