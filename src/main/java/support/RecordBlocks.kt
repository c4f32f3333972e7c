package support

import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.repository.network.api.model.BloodPressureCalendarResponse
import com.ralterix.android.repository.network.api.model.BloodPressureResponse
import com.ralterix.android.repository.network.api.model.BloodPressureSugarDataResponse
import com.ralterix.android.repository.network.api.model.BloodPressureSugarInfoResponse
import com.ralterix.android.repository.network.api.model.BloodSugarCalendarResponse
import com.ralterix.android.repository.network.api.model.BloodSugarResponse
import data.BloodPressureSugarRepository
import data.BloodSugarRepository
import kotlinx.coroutines.CoroutineScope
import result.Result
import kotlin.coroutines.Continuation

/*
 * The coroutine bodies the record view models run on the IO dispatcher: each asks the view
 * model's repository and yields its Result. The trailing continuation argument of each
 * constructor is the one the Java callers pass (always null) and is not used.
 */

/** BP month calendar for yearMonth ("yyyy-MM"). */
class FetchRecordsBlock(
    private val viewModel: BloodPressureViewModel,
    private val yearMonth: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Result<BloodPressureCalendarResponse> {
    override suspend fun invoke(scope: CoroutineScope) =
        BloodPressureViewModel.getRepository(viewModel).calendar(yearMonth)
}

/** BP statistics for beginDate..endDate. */
class SaveRecordBlock(
    private val viewModel: BloodPressureViewModel,
    private val beginDate: String,
    private val endDate: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Result<BloodPressureSugarInfoResponse> {
    override suspend fun invoke(scope: CoroutineScope) =
        BloodPressureViewModel.getRepository(viewModel).info(beginDate, endDate)
}

/** One page of BP records for the given filters (page, pageSize, beginDate, endDate, status). */
class UploadRecordsBlock(
    private val viewModel: BloodPressureViewModel,
    private val params: HashMap<String, Any>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Result<BloodPressureResponse> {
    override suspend fun invoke(scope: CoroutineScope) =
        BloodPressureViewModel.getRepository(viewModel).list(formFields(params))
}

/** BS month calendar for yearMonth ("yyyy-MM"). */
class FetchSugarBlock(
    private val viewModel: BloodSugarViewModel,
    private val yearMonth: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Result<BloodSugarCalendarResponse> {
    override suspend fun invoke(scope: CoroutineScope) =
        (viewModel.koinLazy.value as BloodSugarRepository).calendar(yearMonth)
}

/** BS statistics for beginDate..endDate. */
class SaveSugarBlock(
    private val viewModel: BloodSugarViewModel,
    private val beginDate: String,
    private val endDate: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Result<BloodPressureSugarInfoResponse> {
    override suspend fun invoke(scope: CoroutineScope) =
        (viewModel.koinLazy.value as BloodSugarRepository).info(beginDate, endDate)
}

/** One page of BS records for the given filters. */
class UploadSugarBlock(
    private val viewModel: BloodSugarViewModel,
    private val params: HashMap<String, Any>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Result<BloodSugarResponse> {
    override suspend fun invoke(scope: CoroutineScope) =
        (viewModel.koinLazy.value as BloodSugarRepository).list(formFields(params))
}

/** Latest BP and BS readings. */
class LoadDataBlock(
    private val viewModel: BloodPressureSugarViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Result<BloodPressureSugarDataResponse> {
    override suspend fun invoke(scope: CoroutineScope) =
        (viewModel.koinLazy.value as BloodPressureSugarRepository).latest()
}

/** Form fields from a filter map: null values are left out, the others sent as text. */
fun formFields(params: Map<String, Any?>): HashMap<String, String> {
    val fields = HashMap<String, String>()
    for ((key, value) in params) if (value != null) fields[key] = value.toString()
    return fields
}
