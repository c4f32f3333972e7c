/*
 * Exercises the login screen under Robolectric, with a StubServer started per test and set as the
 * Koin "host" property. setUp builds LoginActivity and takes its LoginMainFragment by
 * LoginActivity.TAG, and tearDown stops the server. The phone tests read the SMS code the server
 * issued via smsCode, so a login only succeeds with a code the server handed out. Other tests
 * cover input checks, the agreement prompt, login through the WeChat entry activity, and the
 * agreement link.
 */
package com.ralterix.android.health.ui.activity

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import com.ralterix.android.health.ui.SimpleBrowserActivity
import com.ralterix.android.health.ui.fragment.LoginMainFragment
import com.ralterix.android.health.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.SpPrefs
import stubs.server.StubServer

/** The login screen against the replacement backend (SMS codes read from the server). */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var server: StubServer
    private lateinit var activity: LoginActivity
    private lateinit var fragment: LoginMainFragment

    @Before
    fun setUp() {
        server = StubServer(0, "").start()
        // The host has to be set before the activity is built, so requests from the screen go to
        // this test's server.
        GlobalContext.get().setProperty("host", server.baseUrl())
        activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        fragment = activity.supportFragmentManager.findFragmentByTag(LoginActivity.TAG) as LoginMainFragment
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun phoneLoginWithTheSmsCodeStoresTheUserAndCloses() {
        val binding = fragment.binding
        binding.editPhone.setText("13800138000")
        binding.btnSendCode.performClick()
        // First the server must have issued a code. Then the send button must turn disabled,
        // showing its countdown from "60s".
        waitUntil { server.smsCode("13800138000") != null }
        waitUntil { !binding.btnSendCode.isEnabled }
        assertEquals("验证码已成功发送到您的手机", ShadowToast.getTextOfLatestToast())
        assertEquals("60s", binding.btnSendCode.text.toString())

        // The login button stays disabled until a verification code is entered.
        assertFalse(binding.btnPhoneLogin.isEnabled)
        binding.editVerifyCode.setText(server.smsCode("13800138000"))
        assertTrue(binding.btnPhoneLogin.isEnabled)
        // Checking the agreement first skips the agreement dialog that the input-check test
        // triggers.
        binding.cbAgreement.isChecked = true
        binding.btnPhoneLogin.performClick()
        waitUntil { activity.isFinishing }
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        // After a successful phone login, the stored isGuest flag reads false.
        assertEquals(false, SpPrefs.get(true, "isGuest"))
    }

    @Test
    fun wrongCodeIsRefusedByTheServer() {
        val binding = fragment.binding
        binding.editPhone.setText("13800138000")
        // The server never issued "000000", so it refuses the login and the screen stays open.
        binding.editVerifyCode.setText("000000")
        binding.cbAgreement.isChecked = true
        binding.btnPhoneLogin.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun inputChecksRunInOrderAndTheAgreementIsAskedLast() {
        val binding = fragment.binding
        // With no phone number, the send-code button stops at the first check.
        binding.btnSendCode.performClick()
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast())
        binding.editPhone.setText("1380013800")
        // The flag decides whether the code is checked too. With false the 10-digit number fails
        // on format; with true the 11-digit number passes and the empty code fails.
        assertFalse(LoginMainFragment.validateLoginInput(fragment, false))
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast())
        binding.editPhone.setText("13800138000")
        assertFalse(LoginMainFragment.validateLoginInput(fragment, true))
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())

        binding.editVerifyCode.setText("123456")
        // With every field valid but the agreement unchecked, the login tap shows a dialog instead
        // of logging in.
        binding.btnPhoneLogin.performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog?
        assertNotNull(dialog)
        dialog!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The main looper is idled so the dialog's button handler runs before the checkbox is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.cbAgreement.isChecked)
    }

    @Test
    fun wechatLoginWithoutWechatShowsNotInstalled() {
        fragment.binding.cbAgreement.isChecked = true
        // No WeChat app is installed in the Robolectric environment, so this login path ends in
        // the not-installed toast.
        fragment.binding.btnWechatLogin.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "您尚未安装微信" }
    }

    @Test
    fun wechatAuthCodeFromTheEntryActivityLogsIn() {
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
        // An auth response carrying a code, delivered to the entry activity, logs in on the
        // still-open login screen, which then finishes.
        entry.onResp(SendAuth.Resp().apply { code = "wx-user-1" })
        waitUntil { activity.isFinishing }
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertEquals(false, SpPrefs.get(true, "isGuest"))
    }

    @Test
    fun agreementLinkOpensTheServicePageInTheBrowser() {
        val text = fragment.binding.cbAgreement.text as Spanned
        val start = text.indexOf("《用户协议》")
        // The ClickableSpan over the start of the link text is invoked directly. It opens
        // SimpleBrowserActivity at a URL under the "serviceUrl" property.
        text.getSpans(start, start + 1, ClickableSpan::class.java)[0].onClick(fragment.binding.cbAgreement)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SimpleBrowserActivity::class.java.name, started.component!!.className)
        assertTrue(started.getStringExtra("url")!!.startsWith(GlobalContext.get().getProperty<String>("serviceUrl")!!))
    }

    @Test
    fun backArrowClosesTheScreen() {
        fragment.binding.ivBack.performClick()
        assertTrue(activity.isFinishing)
    }
}
