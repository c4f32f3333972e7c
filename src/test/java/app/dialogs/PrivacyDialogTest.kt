/*
 * Shows PrivacyDialog in its default and strict forms over a Robolectric activity and records in
 * results which callback fires. It then checks the stored consent flag, the links in the policy
 * text and the tick that strict mode needs before agreeing.
 */
package app.dialogs

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.SimpleBrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.SpPrefs

/** The first-start privacy consent: agree stores it, refuse calls the refuse callback, the links open the pages. */
@RunWith(RobolectricTestRunner::class)
class PrivacyDialogTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val results = mutableListOf<String>()

    /**
     * Shows the dialog straight away. The callbacks only append their name to results, so the
     * asserts can see which one fired and how often.
     */
    private fun dialog(strict: Boolean) =
        PrivacyDialog(activity, strict, { results += "agree" }, { results += "refuse" }).also { it.dialog.show() }

    private fun tapSpan(text: TextView, label: String) {
        val spanned = text.text as Spanned
        val at = spanned.indexOf(label)
        // Clicks the clickable span that covers the first character of the label inside the
        // dialog's text.
        spanned.getSpans(at, at + 1, ClickableSpan::class.java)[0].onClick(text)
    }

    @Test
    fun defaultAgreeStoresConsentAndPolicyLinkOpensThePolicyPage() {
        val privacy = dialog(false)
        tapSpan(privacy.dialog.findViewById(R.id.privacy_text)!!, "《隐私政策》")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SimpleBrowserActivity::class.java.name, started.component!!.className)
        // The link opens SimpleBrowserActivity, and its url extra starts with the Koin property
        // policyUrl.
        assertTrue(started.getStringExtra("url")!!.startsWith(GlobalContext.get().getProperty<String>("policyUrl")!!))

        privacy.dialog.findViewById<View>(R.id.btn_agree)!!.performClick()
        assertEquals(listOf("agree"), results)
        assertTrue(SpPrefs.get(false, "isAgreed"))
        assertFalse(privacy.dialog.isShowing)
    }

    @Test
    fun strictAgreeNeedsTheTickAndRefuseCallsBack() {
        val privacy = dialog(true)
        val agree = privacy.dialog.findViewById<View>(R.id.btn_agree)!!
        // In strict mode agree does nothing until the box is ticked. Tapping the agreement span
        // ticks it.
        agree.performClick()
        assertEquals(emptyList<String>(), results)
        tapSpan(privacy.dialog.findViewById(R.id.privacy_text)!!, "已阅读并同意")
        assertTrue(privacy.dialog.findViewById<CheckBox>(R.id.check_agreement)!!.isChecked)

        privacy.dialog.findViewById<View>(R.id.btn_disagree)!!.performClick()
        assertEquals(listOf("refuse"), results)
        // Refusing leaves the consent flag false. The flag is read with false as its default.
        assertFalse(SpPrefs.get(false, "isAgreed"))
    }
}
