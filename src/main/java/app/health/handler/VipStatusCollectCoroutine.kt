/*
 * Reacts to one VIP screen event. An error shows its message and emits a dismiss event. A refresh
 * fetches VIP info on the IO dispatcher, updates the in-memory and stored VIP flag, emits a
 * dismiss event and closes the screen. Other events, including null, do nothing.
 */
package app.health.handler

import app.health.common.VipDismissEvent
import app.health.common.VipErrorEvent
import app.health.common.VipEvent
import app.health.common.VipRefreshEvent
import vip.VipStateHolder
import common.VipUiStateHolder
import prefs.SpPrefs
import app.health.request.FetchVipInfoCall
import result.Success
import app.health.util.ToastUtils
import events.VipEventPoster
import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

suspend fun VipBenefitsActivity.collectVipStatus(vipEvent: VipEvent?) = when (vipEvent) {
    is VipErrorEvent -> {
        ToastUtils.show(this, vipEvent.message)
        (getViewModel().wechatPay.value as VipUiStateHolder).mutableEvents.tryEmit(VipDismissEvent)
    }
    is VipRefreshEvent -> {
        val userViewModel = userInfoViewModel.value
        val result = withContext(Dispatchers.IO) {
            FetchVipInfoCall(userViewModel)
        }
        if (result is Success) {
            val vip = result.data.is_vip
            VipStateHolder.isVip = vip
            if (vip) {
                VipEventPoster.post(true, EventBus.getDefault())
            } else {
                // A non-VIP result posts false only when it differs from what SpPrefs.get returns
                // for "isVip": a stored true posts false, while a stored false posts nothing.
                val oldValue = SpPrefs.get(false, "isVip")
                if (oldValue != vip) {
                    VipEventPoster.post(false, EventBus.getDefault())
                }
            }
            // The flag is stored after the comparison, so the next refresh compares against this
            // value.
            SpPrefs.put(vip, "isVip")
        }
        (getViewModel().wechatPay.value as VipUiStateHolder).mutableEvents.tryEmit(VipDismissEvent)
        finish()
    }
    else -> Unit
}
