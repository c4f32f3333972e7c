package agreement

import com.ralterix.android.health.databinding.LayoutPrivacyActionStrictBinding

/** Code 3: a tap on the strict layout's "已阅读并同意" ticks or unticks its box. */
class AgreementTextAction(private val binding: LayoutPrivacyActionStrictBinding, private val code: Int) : () -> Unit {
    override fun invoke() {
        when (code) {
            else -> binding.checkAgreement.isChecked = !binding.checkAgreement.isChecked
        }
    }
}
