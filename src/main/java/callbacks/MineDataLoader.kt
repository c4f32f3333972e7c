package callbacks

import app.health.tasks.MineUserInfoLoader
import com.ralterix.android.health.ui.fragment.MineFragment
import data.BloodPressureRepository
import data.BloodSugarRepository
import events.TotalCountEvent
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import org.koin.core.context.GlobalContext
import result.Success
import kotlin.coroutines.Continuation

/**
 * The Mine tab's data: the user row, then the numbers of stored pressure and sugar records,
 * posted as a TotalCountEvent (-1 for a count that could not be read, which leaves its label).
 */
class MineDataLoader(
    private val fragment: MineFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MineUserInfoLoader(fragment).load()
        val firstRow = hashMapOf("page" to "1", "pageSize" to "1")
        val koin = GlobalContext.get()
        val pressure = koin.get<BloodPressureRepository>().list(firstRow)
        val sugar = koin.get<BloodSugarRepository>().list(firstRow)
        EventBus.getDefault().post(
            TotalCountEvent(
                if (pressure is Success) pressure.data.total else -1,
                if (sugar is Success) sugar.data.total else -1
            )
        )
    }
}
