package com.ralterix.android.health.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import common.VipUiStateHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** The WeChat entries' common part: each answer the WeChat app sends is handed to onResp, then the entry closes. */
abstract class WxAnswerActivity : Activity(), IWXAPIEventHandler, KoinComponent {
    protected val holder: VipUiStateHolder = get()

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
}
