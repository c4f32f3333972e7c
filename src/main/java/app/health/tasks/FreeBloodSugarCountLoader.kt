package app.health.tasks

import com.ralterix.android.health.ui.activity.RecordListActivity
import com.ralterix.android.health.ui.fragment.FreeBloodSugarFragment
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.health.veiwmodel.saveSugar
import kotlinx.coroutines.CoroutineScope
import result.Success
import kotlin.coroutines.Continuation

/**
 * The free blood sugar page's total, normal and warning counts in its range (the same dates as
 * the record list opened with that range). On Failure the counts keep their text.
 */
class FreeBloodSugarCountLoader(
    private val fragment: FreeBloodSugarFragment,
    private val rangeType: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val range = RecordListActivity.rangeParams(rangeType)
        val viewModel = fragment.bloodSugarViewModel.value as BloodSugarViewModel
        val result = viewModel.saveSugar(range["beginDate"].orEmpty(), range["endDate"].orEmpty())
        if (result is Success) {
            val binding = fragment.binding
            binding.tvTotalCount.text = result.data.total_count.toString()
            binding.tvNormalCount.text = result.data.normal_count.toString()
            binding.tvWarningCount.text = result.data.warning_count.toString()
        }
    }
}
