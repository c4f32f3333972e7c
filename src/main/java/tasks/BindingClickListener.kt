package tasks

import android.view.View
import com.ralterix.android.health.databinding.FragmentBloodPressureBinding
import ext.gone

/** The blood pressure page's close icon of the VIP promo (0) and month arrows (1 back, 2 forward). */
class BindingClickListener(
    private val binding: FragmentBloodPressureBinding,
    private val action: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> {
                binding.llBloodPressureVipContainer.gone()
                binding.ivBloodPressureCloseVipWindow.gone()
            }

            1 -> binding.calendarView.scrollToPre()
            else -> binding.calendarView.scrollToNext()
        }
    }
}
