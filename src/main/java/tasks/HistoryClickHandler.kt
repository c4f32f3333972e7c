package tasks

import android.content.Intent
import android.view.View
import callback.FilterConfirmCallback
import callback.PressureFilterCallback
import com.ralterix.android.health.dialog.BloodPressureFilterDialog
import com.ralterix.android.health.dialog.BloodSugarFilterDialog
import com.ralterix.android.health.ui.activity.BloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import com.ralterix.android.health.ui.fragment.HistoryFragment
import com.ralterix.android.health.ui.fragment.HistoryFragment.Companion.checkLoginOrRedirect
import com.ralterix.android.health.ui.fragment.HistoryFragment.Companion.exportBloodPressure
import com.ralterix.android.health.ui.fragment.HistoryFragment.Companion.exportBloodSugar
import com.ralterix.android.health.ui.fragment.HistoryFragment.Companion.isVip

/**
 * The History tab's actions: 3 and 0 open the blood pressure and blood sugar filters (with the
 * tab's current choice and its status bands), 2 and 4 export blood pressure and blood sugar, 1
 * opens the full record list. Export asks a guest to log in, a user without VIP to buy it, and
 * only then opens the export dialog.
 */
class HistoryClickHandler(private val fragment: HistoryFragment, private val code: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (code) {
            0 -> openSugarFilter()
            1 -> BloodPressureRecordActivity.start(-1, fragment.requireContext())
            2 -> if (mayExport()) fragment.exportBloodPressure()
            3 -> openPressureFilter()
            else -> if (mayExport()) fragment.exportBloodSugar()
        }
    }

    private fun mayExport(): Boolean {
        if (fragment.checkLoginOrRedirect()) {
            return false
        }
        if (!fragment.isVip()) {
            fragment.startActivity(Intent(fragment.activity, VipBenefitsActivity::class.java))
            return false
        }
        return true
    }

    private fun openPressureFilter() {
        val dialog = BloodPressureFilterDialog(
            fragment.requireActivity(),
            fragment.bloodPressureFilterIndex,
            ArrayList(fragment.bloodPressureFilterValues),
            PressureFilterChoice(fragment),
        )
        dialog.updateStatusList(ArrayList(fragment.bloodPressureRecords))
        fragment.bloodPressureFilterDialog = dialog
        dialog.show()
    }

    private fun openSugarFilter() {
        val dialog = BloodSugarFilterDialog(
            fragment.requireActivity(),
            fragment.bloodSugarFilterIndex,
            ArrayList(fragment.bloodSugarFilterValues),
            fragment.bloodSugarSelectedIndex,
            SugarFilterChoice(fragment),
        )
        dialog.updateStatusList(ArrayList(fragment.bloodSugarRecords))
        fragment.bloodSugarFilterDialog = dialog
        dialog.show()
    }
}

/** The blood pressure filter's confirmed choice: period (-1 none) and status values. */
class PressureFilterChoice(private val fragment: HistoryFragment) : PressureFilterCallback {
    override fun invoke(type: Int, values: List<*>) {
        fragment.bloodPressureFilterIndex = type
        fragment.bloodPressureFilterValues = values.map { it as Int }.toMutableList()
    }
}

/** The blood sugar filter's confirmed choice: period, status values and meal (-1 none). */
class SugarFilterChoice(private val fragment: HistoryFragment) : FilterConfirmCallback {
    override fun invoke(type: Int, values: List<*>, meal: Int) {
        fragment.bloodSugarFilterIndex = type
        fragment.bloodSugarFilterValues = values.map { it as Int }.toMutableList()
        fragment.bloodSugarSelectedIndex = meal
    }
}
