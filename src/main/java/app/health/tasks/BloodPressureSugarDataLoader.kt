/*
 * Loads the latest systolic, diastolic and blood sugar readings through the fragment's view model
 * and writes them into the fragment's three text views. Missing or non-numeric values show the
 * placeholder "- -", and a failure leaves the views as they were.
 */
package app.health.tasks

import com.ralterix.android.health.ui.fragment.BloodPressureSugarFragment

import result.Failure
import result.Success
import utils.CalendarUtils

import java.math.BigDecimal
import java.math.RoundingMode
import com.ralterix.android.health.veiwmodel.loadData

class BloodPressureSugarDataLoader(val fragment: BloodPressureSugarFragment) {
    suspend fun load() {
        when (val result = fragment.bloodPressureSugarViewModel.loadData()) {
            is Success -> {
                val bloodPressureSugarDataResponse = result.data
                // A null systolic or diastolic value shows the "- -" placeholder. Any other string
                // is shown unchanged.
                fragment.binding.sbpText.text =
                    bloodPressureSugarDataResponse.sbp_num ?: "- -"
                fragment.binding.dbpText.text =
                    bloodPressureSugarDataResponse.dbp_num ?: "- -"
                // Example: "5.678" passes isNumeric, is cut to 5.6 and shown as "5.6". "7" becomes
                // 7.0 and is shown as "7.0". "-5.67" rounds toward zero, giving "-5.6".
                val mmolNum = bloodPressureSugarDataResponse.mmol_num
                // Shows the value cut to one decimal place, or "- -" if it is not a number
                fragment.binding.mmolText.text =
                    if (mmolNum != null) {
                        (if (CalendarUtils.isNumeric(mmolNum)) BigDecimal(
                            mmolNum
                        ).setScale(
                            1,
                            RoundingMode.DOWN
                        ).toDouble().toString() else "- -")
                    } else "- -"
            }
            is Failure -> Unit
        }
    }
}
