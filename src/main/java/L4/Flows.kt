package L4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Obfuscated names of kotlinx.coroutines.flow: j0_2 a flow the screens collect, B0_2 one that can
 * be sent to (i = tryEmit), C0_2.a(initial) = MutableStateFlow(initial).
 */
interface j0_2<T> : Flow<T>

interface B0_2<T> : j0_2<T> {
    fun i(value: T): Boolean
}

/** B0_2 over a served MutableSharedFlow (a MutableStateFlow is one). */
class SharedFlowB0<T>(private val flow: MutableSharedFlow<T>) : B0_2<T>, Flow<T> by flow {
    override fun i(value: T): Boolean = flow.tryEmit(value)
}

object C0_2 {
    @JvmStatic
    fun <T> a(initial: T): B0_2<T> = SharedFlowB0(MutableStateFlow(initial))
}
