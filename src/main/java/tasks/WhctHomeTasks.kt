/*
 * Supplies the Whct home pages' click handlers and suspend loaders. Clicks open the record,
 * calendar or add screens. Each loader makes one view model call and writes to the fragment's
 * binding only on Success, so any other result leaves the views as they were. The loaders write
 * views directly, so they need to run on the main thread while the binding exists. The count tasks
 * use whatever start and end dates the caller passes.
 */
package tasks

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity
import com.ralterix.android.health.ui.activity.BloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.BloodSugarRecordActivity
import com.ralterix.android.health.ui.activity.CalendarBPActivity
import com.ralterix.android.health.ui.activity.CalendarBSActivity
import com.ralterix.android.health.ui.fragment.WhctBloodPressureFragment
import com.ralterix.android.health.ui.fragment.WhctBloodSugarFragment
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.health.veiwmodel.loadData
import com.ralterix.android.health.veiwmodel.saveRecord
import com.ralterix.android.health.veiwmodel.saveSugar
import kotlinx.coroutines.CoroutineScope
import result.Success
import utils.CalendarUtils
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.coroutines.Continuation

/*
 * The Whct home pages' tasks (blood sugar page: WhctBloodSugarFragment, blood pressure page:
 * WhctBloodPressureFragment): latest values, last-7-day counts and the page buttons.
 */

/**
 * Sugar page 0 see more (the blood sugar records), 1 the blood sugar calendar, 2 add a blood sugar
 * record; pressure page 3 see more, 4 the blood pressure calendar, 5 add a blood pressure record.
 */
class FragmentClickTask(private val fragment: Fragment, private val code: Int) : (View) -> Unit {
    /**
     * Codes are not tied to the page: any fragment can take any code, and every code above 4 or
     * below 0 opens the add blood pressure screen.
     */
    override fun invoke(view: View) {
        // requireContext throws if the fragment is no longer attached when the click arrives.
        val context = fragment.requireContext()
        when (code) {
            // The two list screens get different first arguments: 0 here and -1 for code 3.
            0 -> BloodSugarRecordActivity.start(0, context)
            1 -> fragment.startActivity(Intent(context, CalendarBSActivity::class.java))
            2 -> fragment.startActivity(Intent(context, AddBloodSugarRecordActivity::class.java))
            3 -> BloodPressureRecordActivity.start(-1, context)
            4 -> fragment.startActivity(Intent(context, CalendarBPActivity::class.java))
            else -> fragment.startActivity(Intent(context, AddBloodPressureRecordActivity::class.java))
        }
    }
}

/** The latest readings (/v2/blood/info): sbp/dbp on the pressure page, mmol (one decimal, cut) on the sugar page. */
class LoadPressureSugarTask(private val fragment: Fragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both home fragment types expose a lazy bloodPressureSugarViewModel. Any other fragment
        // returns before making a request.
        val result = when (fragment) {
            is WhctBloodSugarFragment -> (fragment.bloodPressureSugarViewModel.value as BloodPressureSugarViewModel).loadData()
            is WhctBloodPressureFragment -> (fragment.bloodPressureSugarViewModel.value as BloodPressureSugarViewModel).loadData()
            else -> return
        }
        // A failed load keeps the previous text.
        if (result !is Success) return
        val data = result.data
        when (fragment) {
            is WhctBloodSugarFragment -> {
                val mmol = data.mmol_num
                // Example: "5.68" passes isNumeric and is cut to 5.6 by RoundingMode.DOWN rather
                // than rounded to 5.7. "6" becomes "6.0". A null or non-numeric value shows the
                // placeholder.
                fragment.binding.tvBloodSugarLast.text = if (mmol != null && CalendarUtils.isNumeric(mmol)) {
                    BigDecimal(mmol).setScale(1, RoundingMode.DOWN).toDouble().toString()
                } else {
                    "- -"
                }
            }
            is WhctBloodPressureFragment ->
                fragment.binding.tvBloodPressureLast.text = "${data.sbp_num ?: "- -"}/${data.dbp_num ?: "- -"}"
        }
    }
}

/** The sugar page's normal and warning counts for start..end (/bloodSugar/info). */
class LoadBloodSugarTask(
    private val fragment: WhctBloodSugarFragment,
    private val start: String,
    private val end: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the two counts are read from saveSugar's result, whatever its name suggests.
        val result = (fragment.bloodSugarViewModel.value as BloodSugarViewModel).saveSugar(start, end)
        if (result is Success) {
            // Counts are shown through toString, so a zero count shows as 0 rather than blank.
            fragment.binding.tvNormalCount.text = result.data.normal_count.toString()
            fragment.binding.tvWarningCount.text = result.data.warning_count.toString()
        }
    }
}

/** The pressure page's normal and warning counts for start..end (/bloodPressure/info). */
class LoadBloodPressureTask(
    private val fragment: WhctBloodPressureFragment,
    private val start: String,
    private val end: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The same flow as the sugar counts, but through the blood pressure view model's
        // saveRecord.
        val result = (fragment.bloodPressureViewModel.value as BloodPressureViewModel).saveRecord(start, end)
        if (result is Success) {
            // The pressure page's count views share their names with the sugar page, but they
            // belong to a different binding.
            fragment.binding.tvNormalCount.text = result.data.normal_count.toString()
            fragment.binding.tvWarningCount.text = result.data.warning_count.toString()
        }
    }
}
