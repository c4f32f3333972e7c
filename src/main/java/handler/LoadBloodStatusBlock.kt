/*
 * Returns the blood sugar status bands for the add screen, so callers show an empty list on
 * failure instead of an error.
 */
package handler

import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel
import com.ralterix.android.repository.network.api.model.BloodStatusBean
import data.BloodSugarRepository
import kotlinx.coroutines.CoroutineScope
import result.Success
import kotlin.coroutines.Continuation

/**
 * The add-blood-sugar screen's status bands (/bloodSugar/statusList), through its status view model
 * (ActivityLazyInitializer 9); empty when the call fails.
 */
class LoadBloodStatusBlock(
    private val activity: AddBloodSugarRecordActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> List<BloodStatusBean> {
    override suspend fun invoke(scope: CoroutineScope): List<BloodStatusBean> {
        // Reading the lazy creates the status view model on first access.
        val viewModel = activity.statusLazy.value as BloodPressureSugarViewModel
        // The repository comes straight from the view model's Koin container on each call, not
        // through a cached lazy.
        val result = viewModel.getKoin().get<BloodSugarRepository>().statusList()
        // A null data or list also gives an empty list.
        return if (result is Success) result.data?.list.orEmpty() else emptyList()
    }
}
