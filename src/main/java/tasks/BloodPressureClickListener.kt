package tasks

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.health.common.CalendarDialogs
import com.ralterix.android.health.R
import com.ralterix.android.health.dialog.AddRecordTipDialog
import com.ralterix.android.health.ui.activity.CalendarBPActivity
import com.ralterix.android.health.ui.activity.LoginActivity
import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import com.ralterix.android.health.ui.fragment.BloodPressureFragment
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import kotlinx.coroutines.launch
import result.Success
import store.UserDataStore

/**
 * The blood pressure page's taps. 0, 1 and 2 pick the range tab (7 days, a month, 3 months) and
 * reload its counts; 3 (banner), 4, 5 and 15 (the VIP promos) open VIP benefits, or login for a
 * guest; 6 (the status list) shows the status standards; 7 offers the add-record choices; 8 (view details) opens
 * the blood pressure calendar screen.
 */
class BloodPressureClickListener(
    private val fragment: BloodPressureFragment,
    private val action: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0, 1, 2 -> {
                fragment.selectedRangeIndex = action
                val binding = fragment.binding
                val tabs = listOf(binding.stvBloodPressureNearlyAWeek, binding.stvBloodPressureNearlyAMonth, binding.stvBloodPressureNearlyThreeMonths)
                tabs.forEachIndexed { index, tab -> highlight(tab, index == action) }
                fragment.loadRangeStatistics()
            }

            3, 4, 5, 15 -> {
                val isGuest = (fragment.`sharedPrefs$delegate`.value as UserDataStore).isGuest()
                val target = if (isGuest == false) VipBenefitsActivity::class.java else LoginActivity::class.java
                fragment.startActivity(Intent(fragment.activity, target))
            }

            6 -> fragment.lifecycleScope.launch {
                val result = BloodPressureViewModel.getRepository(fragment.viewModel).statusList()
                if (result is Success && fragment.isAdded) {
                    CalendarDialogs.show(fragment.requireActivity(), result.data.list)
                }
            }

            7 -> AddRecordTipDialog().show(fragment.childFragmentManager, null)

            else -> fragment.startActivity(Intent(fragment.requireContext(), CalendarBPActivity::class.java))
        }
    }

    private fun highlight(tab: TextView, selected: Boolean) {
        // Selected: blue text on the selected background; others: grey on the normal one.
        tab.setTextColor(ContextCompat.getColor(fragment.requireContext(), if (selected) R.color.blue else R.color.color_999999))
        tab.setBackgroundResource(if (selected) R.drawable.bg_tab_selected else R.drawable.bg_tab_normal)
    }
}
