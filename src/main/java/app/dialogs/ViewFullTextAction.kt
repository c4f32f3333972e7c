package app.dialogs

import android.content.Context
import com.ralterix.android.health.ui.SimpleBrowserActivity
import org.koin.core.context.GlobalContext

/** "查看完整版": opens the full user agreement in the in-app browser. */
object ViewFullTextAction : () -> Unit {
    override fun invoke() {
        val koin = GlobalContext.get()
        SimpleBrowserActivity.open(koin.get<Context>(), koin.get<PolicyTextProvider>().serviceUrl, "用户协议")
    }
}
