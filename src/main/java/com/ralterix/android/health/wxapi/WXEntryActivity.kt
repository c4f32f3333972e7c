package com.ralterix.android.health.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import common.VipUiStateHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import support.WxAuthCode

/**
 * Where the WeChat app answers the sign-in request (the open SDK's fixed `<package>.wxapi` entry):
 * a granted auth code goes to the login screen through VipUiStateHolder's events, then it closes.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler, KoinComponent {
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
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            holder.mutableEvents.i(WxAuthCode(resp.code))
        }
    }
}
