package com.ralterix.android.health.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.health.common.VipErrorEvent
import app.health.common.VipRefreshEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import common.VipUiStateHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Where the WeChat app answers a payment (the open SDK's fixed `<package>.wxapi` entry): a finished
 * payment asks the VIP screen to refresh the VIP state from the server (which alone says whether the
 * order is paid); any other answer is reported as not paid. Then it closes.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler, KoinComponent {
    private val holder: VipUiStateHolder = get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        holder.wxApi.value.handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        holder.wxApi.value.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            holder.mutableEvents.i(if (resp.errCode == BaseResp.ErrCode.ERR_OK) VipRefreshEvent else VipErrorEvent("支付未完成"))
        }
    }
}
