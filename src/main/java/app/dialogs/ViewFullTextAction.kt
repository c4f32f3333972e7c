package app.dialogs

import android.content.Context
import com.ralterix.android.health.ui.SimpleBrowserActivity
import org.koin.core.context.GlobalContext
import z4.a_2

/** "查看完整版": opens the full user agreement in the in-app browser. */
object ViewFullTextAction : a_2 {
    override fun invoke() {
        val koin = GlobalContext.get()
        SimpleBrowserActivity.open(koin.get<Context>(), koin.get<PolicyTextProvider>().serviceUrl, "用户协议")
    }
}
