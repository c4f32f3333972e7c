package tasks

import android.view.View
import com.ralterix.android.health.databinding.FragmentHistoryBinding

/**
 * The History tab's view-only taps: 5/6 page the blood pressure calendar back/forward, 1/2 the
 * blood sugar one (each calendar then reports the month change to its select listener); 0 shows
 * both sections, 3 only blood pressure, 4 only blood sugar.
 */
class HistoryBindingClickHandler(private val binding: FragmentHistoryBinding, private val code: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val pressureSection = binding.d.parent as View
        val sugarSection = binding.e.parent as View
        when (code) {
            0 -> {
                pressureSection.visibility = View.VISIBLE
                sugarSection.visibility = View.VISIBLE
            }
            1 -> binding.e.scrollToPre()
            2 -> binding.e.scrollToNext()
            3 -> {
                pressureSection.visibility = View.VISIBLE
                sugarSection.visibility = View.GONE
            }
            4 -> {
                pressureSection.visibility = View.GONE
                sugarSection.visibility = View.VISIBLE
            }
            5 -> binding.d.scrollToPre()
            else -> binding.d.scrollToNext()
        }
    }
}
