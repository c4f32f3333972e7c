/*
 * Exercises the feedback, body data and about screens reached from the Mine tab against a
 * StubServer. Before each test Koin is restarted with the network and app modules, and its host
 * property points at a fresh stub, so the repositories and the screens share that one backend.
 * waitFor pumps the main looper until a condition holds or ten seconds pass. login performs a
 * guest login through LoginRepository and is used by the test that stores body data first.
 */
package com.ralterix.android.health.ui.activity

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.ralterix.android.health.R
import com.ralterix.android.health.appModule
import com.ralterix.android.repository.network.PROPERTY_HOST
import com.ralterix.android.repository.network.PROPERTY_RESPONSE_KEY
import com.ralterix.android.repository.network.networkModule
import data.LoginRepository
import data.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import result.Success
import stubs.server.StubServer

/** The account screens that the Mine tab opens, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // startKoin throws while a Koin application is already running, so the app's own one has
        // to be stopped first.
        stopKoin() // the one the app started
        server = StubServer(0, "").start()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            properties(mapOf(PROPERTY_HOST to server.baseUrl(), PROPERTY_RESPONSE_KEY to ""))
            modules(networkModule, appModule)
        }
    }

    @After
    fun tearDown() {
        // Koin is global, so it is stopped here and no later test sees definitions bound to this
        // test's stub.
        stopKoin()
        server.stop()
    }

    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to ten seconds, idling the main looper each round so that posted UI work
        // runs; the final assert fails with a timeout message instead of returning quietly.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives background network threads time to progress between rounds of
            // idling.
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    private fun login() = runBlocking {
        // runBlocking waits for the guest login to finish, and any result other than Success fails
        // the test before a screen opens.
        assertTrue(org.koin.core.context.GlobalContext.get().get<LoginRepository>().guestLogin() is Success)
    }

    @Test
    fun feedbackIsSentAndTheScreenCloses() {
        val activity = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        activity.requireViewById<EditText>(R.id.et).setText("记录页面打不开")
        activity.requireViewById<EditText>(R.id.et_contact).setText("13800000000")
        // The counter shows characters typed out of 200: the seven characters of the text give
        // 7/200.
        assertEquals("7/200", activity.requireViewById<TextView>(R.id.et_word_count).text.toString())
        activity.requireViewById<android.view.View>(R.id.rl_submit).performClick()
        // The screen closes only after the stub has answered the submit, so the test polls for it.
        waitFor { activity.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyFeedbackIsRefusedOnTheScreen() {
        val activity = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        // With nothing typed, submitting must show the prompt toast and leave the screen open.
        activity.requireViewById<android.view.View>(R.id.rl_submit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入您的问题或建议", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun bodyDataLoadsTheStoredMeasuresAndSavesTheEditedOnes() {
        login()
        val repository = org.koin.core.context.GlobalContext.get().get<UserRepository>()
        // Seeds height and weight through the repository so the screen has stored values to load;
        // leg is left unset and so shows as empty.
        runBlocking { repository.saveBodyData(hashMapOf("height" to "170", "weight" to "65")) }
        val activity = Robolectric.buildActivity(BodyDataActivity::class.java).setup().get()
        waitFor { activity.mDataBinding.heightInput.text.toString() == "170" }
        assertEquals("65", activity.mDataBinding.weightInput.text.toString())
        assertEquals("", activity.mDataBinding.legInput.text.toString())

        // The spaces around 52 check trimming: the value stored is "52".
        activity.mDataBinding.legInput.setText(" 52 ")
        activity.mDataBinding.tvSave.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "保存成功" }
        // Reads the data back through the repository to confirm that the save reached the stub and
        // kept the earlier height.
        val stored = runBlocking { repository.bodyData() } as Success
        assertEquals("52", stored.data.leg)
        assertEquals("170", stored.data.height)
    }

    @Test
    fun aboutUsShowsTheAppUnderItsTitle() {
        val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertEquals("关于我们", activity.title.toString())
    }
}
