package com.ralterix.android.health.wxapi

import app.health.common.VipErrorEvent
import app.health.common.VipRefreshEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * Where the WeChat app answers a payment (the open SDK's fixed `<package>.wxapi` entry): a finished
 * payment asks the VIP screen to refresh the VIP state from the server (which alone says whether the
 * order is paid); any other answer is reported as not paid. Then it closes.
 */
class WXPayEntryActivity : WxAnswerActivity() {
    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            holder.mutableEvents.tryEmit(if (resp.errCode == BaseResp.ErrCode.ERR_OK) VipRefreshEvent else VipErrorEvent("支付未完成"))
        }
    }
}
