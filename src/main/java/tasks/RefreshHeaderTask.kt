/*
 * Requests page 1 with a page size of one, so only the first record of the list fills the header.
 * Only the value, hint and tip texts are written.
 */
package tasks

import com.ralterix.android.health.ui.fragment.BloodPressureFragment
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import kotlinx.coroutines.CoroutineScope
import result.Failure
import result.Success
import kotlin.coroutines.Continuation

/**
 * The blood pressure page's header: the latest reading ("sbp/dbp"), its status name and the advice
 * for that status; "--/--" and no texts while there is no record. On Failure nothing changes.
 */
class RefreshHeaderTask(
    private val fragment: BloodPressureFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = BloodPressureViewModel.getRepository(fragment.viewModel)
        // Page and size go as strings in the query map. A size of 1 keeps the list to the single
        // record the header needs.
        when (val result = repository.list(hashMapOf("page" to "1", "pageSize" to "1"))) {
            is Success -> {
                val binding = fragment.binding
                val latest = result.data.list.firstOrNull()
                // With an empty list the value shows a placeholder and hint and tip are cleared.
                // The early return skips the advice switch.
                if (latest == null) {
                    binding.tvBloodPressureValue.text = "--/--"
                    binding.tvBloodPressureHint.text = ""
                    binding.tvBloodPressureTip.text = ""
                    return
                }
                binding.tvBloodPressureValue.text = "${latest.sbp_num}/${latest.dbp_num}"
                // A null status name shows as empty text.
                binding.tvBloodPressureHint.text = latest.status_name ?: ""
                // Statuses 3, 4 and 5 share one advice text. A status outside 0..5, for example -1
                // or 6, gets the last fallback text.
                binding.tvBloodPressureTip.text = when (latest.status) {
                    0 -> "您的血压偏低，如有不适，请尽快联系医生"
                    1 -> "您的血压状态很好，尽量保持哟"
                    2 -> "您的血压略高，如有不适，请尽快联系医生"
                    3, 4, 5 -> "您的血压偏高，如有不适，请尽快联系医生"
                    else -> "若数据准确，请及时就医"
                }
            }

            is Failure -> {}
        }
    }
}
