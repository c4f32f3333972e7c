package common

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.flow.MutableSharedFlow
import L4.B0_2
import L4.SharedFlowB0
import L4.j0_2

/**
 * The WeChat side of the login and VIP screens: the WeChat open SDK's API (app id: the Koin
 * property "wxAppId") and the flow of their one-off events (auth sent, the auth code, errors, payment results).
 */
class VipUiStateHolder(context: Context, appId: String) {
    @JvmField
    val wxApi: Lazy<IWXAPI> = lazy { WXAPIFactory.createWXAPI(context, appId, true) }

    @JvmField
    val mutableEvents: B0_2<Any> = SharedFlowB0(MutableSharedFlow(extraBufferCapacity = 16))

    @JvmField
    val events: j0_2<Any> = mutableEvents
}
