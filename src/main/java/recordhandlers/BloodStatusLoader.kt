package recordhandlers

import app.health.handler.loadBloodPressureStatus
import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity
import com.ralterix.android.repository.network.api.model.BloodStatusBean
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The add-blood-pressure screen's status bands, for runBlocking in initData; empty when the call fails. */
class BloodStatusLoader(
    private val activity: AddBloodPressureRecordActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> List<BloodStatusBean> {
    override suspend fun invoke(scope: CoroutineScope) = activity.loadBloodPressureStatus()
}
