/*
 * Loads the latest blood-pressure and sugar data through the fragment's view model and shows its
 * mmol value in the fragment's tvMmol view, cut to one decimal place. A null value, or one that
 * isNumeric rejects, shows "-" instead, and a Failure leaves the view unchanged.
 */
package app.health.tasks

import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.ralterix.android.health.ui.fragment.WhyBloodSugarFragment
import com.ralterix.android.repository.network.api.model.BloodPressureSugarDataResponse
import result.Failure
import result.Success
import java.math.BigDecimal
import java.math.RoundingMode
import utils.CalendarUtils
import com.ralterix.android.health.veiwmodel.loadData

class WhyBloodSugarMmolLoader(private val fragment: WhyBloodSugarFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The lazy value is cast to BloodPressureSugarViewModel because loadData is declared for
        // that type.
        val viewModel = fragment.bloodPressureSugarViewModel.value as BloodPressureSugarViewModel
        val result = viewModel.loadData()

        when (result) {
            is Success -> {
                val data: BloodPressureSugarDataResponse = result.data
                val binding = fragment.binding
                val mmol = data.mmol_num
                val text = if (mmol != null) {
                    if (CalendarUtils.isNumeric(mmol)) {
                        // RoundingMode.DOWN truncates toward zero rather than rounding: "5.68"
                        // becomes 5.6, "-5.68" becomes -5.6, and "7" becomes "7.0" after the
                        // Double conversion.
                        BigDecimal(mmol).setScale(1, RoundingMode.DOWN).toDouble().toString()
                    } else {
                        "-"
                    }
                } else {
                    "-"
                }
                binding.tvMmol.text = text
            }
            is Failure -> {
            }
        }
    }
}
