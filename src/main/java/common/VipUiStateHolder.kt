package common

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The WeChat side of the login and VIP screens: the WeChat open SDK's API (app id: the Koin
 * property "wxAppId") and the flow of their one-off events (auth sent, the auth code, errors, payment results).
 */
class VipUiStateHolder(context: Context, appId: String) {
    @JvmField
    val wxApi: Lazy<IWXAPI> = lazy { WXAPIFactory.createWXAPI(context, appId, true) }

    @JvmField
    val mutableEvents: MutableSharedFlow<Any> = MutableSharedFlow(extraBufferCapacity = 16)

    @JvmField
    val events: Flow<Any> = mutableEvents
}
