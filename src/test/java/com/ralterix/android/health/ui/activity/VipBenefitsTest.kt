/*
 * Covers the VIP plans screen under Robolectric against a StubServer, signed in as a guest. The
 * server starts when the test instance is built, setUp points the Koin "host" property at it and
 * logs in, and tearDown clears the PayTask answer, resets VipStateHolder and stops the server. The
 * payment tests drive the pay-method choice and the confirm button. They then check that VIP is
 * granted only after the server has marked an order paid, and not when a payment callback alone
 * reports success.
 */
package com.ralterix.android.health.ui.activity

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import com.alipay.sdk.app.PayTask
import com.ralterix.android.health.ui.SimpleBrowserActivity
import com.ralterix.android.health.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import data.LoginRepository
import events.VipChangedEvent
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import result.Success
import stubs.server.StubServer
import vip.VipStateHolder

/** The VIP plans screen against the replacement backend (plans 1-3), signed in as a guest. */
@RunWith(RobolectricTestRunner::class)
class VipBenefitsTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own server.
     */
    private val server = StubServer(0, "").start()
    private val vipEvents = mutableListOf<Boolean>()

    @Subscribe
    fun onVip(event: VipChangedEvent) {
        // Keeps each VipChangedEvent's isVip in order, for the last test to check how many events
        // arrived.
        vipEvents.add(event.isVip)
    }

    @Before
    fun setUp() {
        GlobalContext.get().setProperty("host", server.baseUrl())
        // Orders belong to a signed-in user, so the guest login has to succeed before any screen
        // opens.
        assertTrue(runBlocking { GlobalContext.get().get<LoginRepository>().guestLogin() } is Success)
    }

    @After
    fun tearDown() {
        // These resets keep the PayTask answer and the shared VIP flag from one test out of the
        // next.
        PayTask.answerWith(null)
        VipStateHolder.isVip = false
        server.stop()
    }

    /** Taps on one view closer together than its debounce (500 ms) are dropped. */
    private fun tap(view: android.view.View) {
        // Moving the main looper's clock 600 ms forward puts the click past the debounce.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        view.performClick()
    }

    private fun openWithPlans(): VipBenefitsActivity {
        val activity = Robolectric.buildActivity(VipBenefitsActivity::class.java).setup().get()
        // The screen is ready once all three plans have loaded.
        waitUntil { activity.benefitsAdapter.data.size == 3 }
        return activity
    }

    @Test
    fun plansLoadAndTapsChoosePlanPayMethodAndOpenTheAgreement() {
        val activity = openWithPlans()
        assertEquals("1", activity.selectedProduct)
        // The RecyclerView is measured and laid out so a view holder exists at position 2.
        activity.binding.rvBenefits.apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        activity.binding.rvBenefits.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("3", activity.selectedProduct)
        assertEquals(listOf(false, false, true), activity.benefitsAdapter.data.map { it.isSelect })

        activity.binding.rlPayAli.performClick()
        // The pay-method row sets payMethod to "2" and leaves only its own checkbox checked.
        assertEquals("2", activity.payMethod)
        assertTrue(activity.binding.cbCheckAli.isChecked)
        assertFalse(activity.binding.cbCheckWx.isChecked)

        val text = activity.binding.cbAgreement.text as Spanned
        assertTrue(text.toString().startsWith("开通会员即表示同意《会员服务协议》"))
        // The agreement text has exactly one ClickableSpan, and it opens the browser at a
        // /vipService URL.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(activity.binding.cbAgreement)
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(SimpleBrowserActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra(SimpleBrowserActivity.EXTRA_URL)!!.contains("/vipService?"))
    }

    @Test
    fun confirmNeedsTheAgreementAndUnpaidOrdersLeaveTheUserWithoutVip() {
        val activity = openWithPlans()
        // This is the first tap on the button, so it needs no debounce wait. Without the agreement
        // it is refused with a toast.
        activity.binding.btnConfirm.performClick()
        assertEquals("请您阅读并同意《会员服务协议》", ShadowToast.getTextOfLatestToast())

        activity.binding.cbAgreement.isChecked = true
        tap(activity.binding.btnConfirm)
        // With the pay method the screen starts with, confirming ends in the not-installed toast.
        waitUntil { ShadowToast.getTextOfLatestToast() == "您尚未安装微信" }

        activity.binding.rlPayAli.performClick()
        tap(activity.binding.btnConfirm)
        // No PayTask answer is set, so the order stays unpaid and VIP stays off.
        waitUntil { ShadowToast.getTextOfLatestToast() == "支付未完成" }
        assertFalse(VipStateHolder.isVip)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun weChatSayingPaidStillLeavesVipToTheServer() {
        val activity = openWithPlans()
        // The entry activity is only built, not created, because the test calls onResp directly.
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).get()
        entry.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        waitUntil { ShadowToast.getTextOfLatestToast() == "支付未完成" }

        // A success response closes the screen, but VIP stays false in both the holder and the
        // user store, because the server has not marked the order paid.
        entry.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        waitUntil { activity.isFinishing }
        assertFalse(VipStateHolder.isVip)
        assertEquals(false, UserDataStoreImpl().isVip())
    }

    @Test
    fun anOrderTheTestMarksPaidRefreshesTheVipStateAndCloses() {
        // The answer takes stub_order_no from the order info and asks the server to mark that
        // order paid. It returns 9000 when the server marks it and 4000 otherwise.
        PayTask.answerWith { info ->
            if (server.markPaid(info.substringAfter("stub_order_no=").substringBefore('&'))) "9000" else "4000"
        }
        // The test registers before opening the screen so it catches the event, and unregisters in
        // finally even if the wait fails.
        EventBus.getDefault().register(this)
        try {
            val activity = openWithPlans()
            activity.binding.cbAgreement.isChecked = true
            activity.binding.rlPayAli.performClick()
            activity.binding.btnConfirm.performClick()
            waitUntil { activity.isFinishing }
        } finally {
            EventBus.getDefault().unregister(this)
        }
        assertTrue(VipStateHolder.isVip)
        assertEquals(true, UserDataStoreImpl().isVip())
        // Exactly one event arrives, and it carries true.
        assertEquals(listOf(true), vipEvents)
    }
}
