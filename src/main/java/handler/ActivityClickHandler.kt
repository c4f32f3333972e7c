/*
 * Each handler is bound to one view code and works on state kept by the activity: diabeticState,
 * measureType and initialValue. The tab codes change that state and redraw it, and save sends all
 * three values to the repository.
 */
package handler

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.health.common.CalendarDialogs
import app.health.util.ToastUtils
import com.ralterix.android.health.adapter.BloodSugarTypeAdapter
import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import data.BloodSugarRepository
import events.RefreshBloodPressureSugarEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import result.Failure
import result.Success

/**
 * Clicks of the add-blood-sugar screen: 3 closes; 10/11 not diabetic / diabetic and 12/13 fasting /
 * after meal set the state, restyle the tabs and re-classify the reading; 14 saves; 15 shows the
 * status standards; 16 (the status row) does nothing.
 */
class ActivityClickHandler(
    private val activity: AddBloodSugarRecordActivity,
    private val code: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (code) {
            3 -> activity.finish()
            10, 11 -> {
                // Codes 10 and 11 become 0 and 1. The state is set first because the tab styling
                // and the classification below read it.
                activity.diabeticState = code - 10
                activity.selectDiabeticTab(activity.diabeticState)
                // Re-classifies the current reading so the shown status follows the new diabetic
                // state.
                activity.classifyBloodSugar(activity.initialValue)
            }
            12, 13 -> {
                // Codes 12 and 13 become 0 and 1, for example 13 gives measureType 1.
                activity.measureType = code - 12
                activity.selectMealTab(activity.measureType)
                activity.classifyBloodSugar(activity.initialValue)
            }
            14 -> {
                val viewModel = activity.valueLazy.value as BloodSugarViewModel
                // The save runs in the view model's scope, and its outcome is handled in save.
                viewModel.viewModelScope.launch { save(viewModel) }
            }
            15 -> activity.lifecycleScope.launch {
                // The block is called directly in this coroutine. It returns an empty list when
                // the call fails, so the dialog still opens, with no bands.
                val statusList = LoadBloodStatusBlock(activity, null).invoke(this)
                CalendarDialogs.show(activity, statusList, BloodSugarTypeAdapter())
            }
            else -> Unit
        }
    }

    /** /bloodSugar/store; on success tells the record screens to reload and closes. */
    private suspend fun save(viewModel: BloodSugarViewModel) {
        // All three values go as strings, in the order value, meal type, diabetic state.
        val result = (viewModel.koinLazy.value as BloodSugarRepository).store(
            activity.initialValue.toString(),
            activity.measureType.toString(),
            activity.diabeticState.toString(),
        )
        when (result) {
            is Success -> {
                // The event is posted before finishing, so the record screens that listen reload.
                EventBus.getDefault().post(RefreshBloodPressureSugarEvent())
                activity.finish()
            }
            is Failure -> ToastUtils.show(activity, result.error.message)
        }
    }
}
