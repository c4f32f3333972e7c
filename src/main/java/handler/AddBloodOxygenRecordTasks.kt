package handler

import androidx.lifecycle.lifecycleScope
import app.health.common.CalendarDialogs
import app.health.util.ToastUtils
import com.ralterix.android.health.adapter.BloodOxygenTypeAdapter
import com.ralterix.android.health.ui.activity.AddBloodOxygenRecordActivity
import com.ralterix.android.health.veiwmodel.BloodOxygenViewModel
import data.BloodOxygenRepository
import events.RefreshBloodPressureOxygenEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.getViewModel
import result.Failure
import result.Success

/** The add-blood-oxygen screen's view model, status bands, standards dialog and save. */
object AddBloodOxygenRecordTasks {
    @JvmStatic
    fun viewModel(activity: AddBloodOxygenRecordActivity): Lazy<BloodOxygenViewModel> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { activity.getViewModel<BloodOxygenViewModel>() }

    private fun repository(activity: AddBloodOxygenRecordActivity) =
        activity.viewModel.value.koinLazy.value as BloodOxygenRepository

    /** Replaces the screen's bands with /bloodOxygen/statusList; keeps them when the call fails. */
    @JvmStatic
    fun loadStatus(activity: AddBloodOxygenRecordActivity) = runBlocking { fetchStatus(activity) }

    private suspend fun fetchStatus(activity: AddBloodOxygenRecordActivity) {
        val result = repository(activity).statusList()
        if (result is Success) {
            activity.bloodStatusList.clear()
            activity.bloodStatusList.addAll(result.data?.list.orEmpty())
        }
    }

    /** Fetches the bands in the screen's lifecycle scope, so the tap does not wait, then shows them. */
    @JvmStatic
    fun showStandards(activity: AddBloodOxygenRecordActivity) {
        activity.lifecycleScope.launch {
            fetchStatus(activity)
            CalendarDialogs.show(activity, activity.bloodStatusList, BloodOxygenTypeAdapter())
        }
    }

    /** /bloodOxygen/store; on success tells the oxygen screens to reload and closes. */
    @JvmStatic
    fun save(activity: AddBloodOxygenRecordActivity, scope: CoroutineScope) {
        scope.launch {
            when (val result = repository(activity).store(activity.selectedValue.toString())) {
                is Success -> {
                    EventBus.getDefault().post(RefreshBloodPressureOxygenEvent())
                    activity.finish()
                }
                is Failure -> ToastUtils.show(activity, result.error.message)
            }
        }
    }
}
