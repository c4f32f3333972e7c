package com.ralterix.android.health.wxapi

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import support.WxAuthCode

/**
 * Where the WeChat app answers the sign-in request (the open SDK's fixed `<package>.wxapi` entry):
 * a granted auth code goes to the login screen through VipUiStateHolder's events, then it closes.
 */
class WXEntryActivity : WxAnswerActivity() {
    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            holder.mutableEvents.tryEmit(WxAuthCode(resp.code))
        }
    }
}
