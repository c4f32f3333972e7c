package app.health.tasks

import android.view.View

import com.ralterix.android.health.databinding.FragmentWhyBloodSugarBinding

class WhyBloodSugarBindingHandler(
    val binding: FragmentWhyBloodSugarBinding,
    val action: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (this.action) {
            // Code 0 steps the ruler down. Every other code steps it up.
            0 -> binding.rulerView.decrease()
            else -> binding.rulerView.increase()
        }
    }
}
