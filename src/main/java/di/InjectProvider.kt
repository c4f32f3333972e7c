package di

import app.dialogs.PolicyTextProvider
import com.ralterix.android.channel.vasdolly.VasdollyChannelProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Dependencies the privacy dialog (13) and its text provider (14) take from Koin. */
class InjectProvider(private val component: KoinComponent, private val code: Int) : () -> Any {
    override fun invoke(): Any = when (code) {
        13 -> component.get<PolicyTextProvider>()
        else -> component.get<VasdollyChannelProvider>()
    }
}
