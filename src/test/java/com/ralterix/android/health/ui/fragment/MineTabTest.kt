/*
 * Tests the account tab and the settings and write-off screens against a StubServer reached
 * through the app's networkModule rather than a Backend object. setUp swaps the app's Koin for one
 * pointing at the stub server's base URL and registers this test on the default EventBus. The two
 * subscriber methods record the logout and write-off events the screens post. Helpers log in with
 * the SMS code read back from the stub, add MineFragment to a fresh host whose controller is kept
 * for lifecycle steps, and poll the main looper until a condition holds. Gated entries depend on
 * the isGuest preference that phoneLogin sets.
 */
package com.ralterix.android.health.ui.fragment

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.provider.MediaStore
import java.time.Duration
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.health.event.SettingFinishEvent
import app.health.event.WriteOffEvent
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.activity.SettingActivity
import com.ralterix.android.health.ui.activity.WriteOffActivity
import com.ralterix.android.health.appModule
import com.ralterix.android.repository.network.PROPERTY_HOST
import com.ralterix.android.repository.network.PROPERTY_RESPONSE_KEY
import com.ralterix.android.repository.network.networkModule
import data.BloodPressureRepository
import data.BloodSugarRepository
import data.LoginRepository
import data.UserRepository
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.SpPrefs
import result.Failure
import result.Success
import stubs.server.StubServer

/** Tab 3 (MineFragment) and the account screens it opens, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    private lateinit var server: StubServer
    /**
     * JUnit makes a new test instance per method, so this list only holds the current test's
     * events; the logout and write-off tests expect exactly one.
     */
    private val events = mutableListOf<Any>()

    @Subscribe
    fun onSettingFinish(event: SettingFinishEvent) {
        events.add(event)
    }

    @Subscribe
    fun onWriteOff(event: WriteOffEvent) {
        events.add(event)
    }

    @Before
    fun setUp() {
        stopKoin() // the one the app started
        // The server starts before Koin because its base URL is passed in as a property.
        server = StubServer(0, "").start()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            // The host property is the stub's base URL; the privacy test later expects links built
            // on that same URL.
            properties(mapOf(PROPERTY_HOST to server.baseUrl(), PROPERTY_RESPONSE_KEY to ""))
            modules(networkModule, appModule)
        }
        // Registration comes after Koin is up, and tearDown undoes the steps in reverse order.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        stopKoin()
        server.stop()
    }

    /**
     * Polls like waitUntil, but a timeout reports the latest toast text in its failure message.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), condition())
    }

    /**
     * sendCode has the stub issue a code for the number and smsCode reads it back; after login,
     * isGuest is stored as false, which the gated entries check.
     */
    private fun phoneLogin(mobile: String) = runBlocking {
        val login = GlobalContext.get().get<LoginRepository>()
        login.sendCode(mobile)
        assertTrue(login.phoneLogin(mobile, server.smsCode(mobile)) is Success)
        SpPrefs.put(false, "isGuest")
    }

    /**
     * Set by mineTab so a test can drive the host's lifecycle later.
     */
    private lateinit var host: ActivityController<AppCompatActivity>

    private fun mineTab(): MineFragment {
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fragment = MineFragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun MineFragment.tap(id: Int) = requireView().findViewById<View>(id)!!.performClick()

    private fun MineFragment.started() = shadowOf(requireActivity()).nextStartedActivity?.component?.className

    @Test
    fun gatedEntriesAskAGuestToLogInAndOpenForAUser() {
        val mine = mineTab()
        // As a guest the entry opens login; after isGuest is set to false the same entry opens
        // settings.
        mine.tap(R.id.tv_account_setting)
        assertEquals("com.ralterix.android.health.ui.activity.LoginActivity", mine.started())
        SpPrefs.put(false, "isGuest")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // past the click debounce
        mine.tap(R.id.tv_account_setting)
        assertEquals(SettingActivity::class.java.name, mine.started())
    }

    @Test
    fun entriesOpenTheirScreens() {
        val mine = mineTab()
        // Each view id maps to the class name suffix its launch must end with.
        val expected = mapOf(
            R.id.tv_feed_back to "FeedBackActivity",
            R.id.tv_about_us to "AboutUsActivity",
            R.id.rl_blood_pressure to "BloodPressureRecordActivity",
            R.id.rl_blood_sugar to "BloodSugarRecordActivity",
            R.id.click_privacy to "SimpleBrowserActivity"
        )
        for ((id, screen) in expected) {
            // Every intent is popped right after its tap, so each check sees only that tap's
            // launch.
            mine.tap(id)
            val intent = shadowOf(mine.requireActivity()).nextStartedActivity
            assertTrue(screen, intent.component!!.className.endsWith(screen))
            if (id == R.id.click_privacy) {
                // The privacy screen must receive some extra whose value starts with the stub's
                // policy path and an appId query.
                assertTrue(intent.extras.toString(), intent.extras!!.keySet().any {
                    intent.extras!!.get(it).toString().startsWith(server.baseUrl() + "/policy?appId=")
                })
            }
        }
    }

    @Test
    fun userRowAndRecordCountsComeFromTheServer() {
        // Login comes before the tab is added, so the tab loads as a logged-in user with two
        // pressure readings and one sugar reading.
        phoneLogin("13812345678")
        runBlocking {
            GlobalContext.get().get<BloodPressureRepository>().store("120", "80")
            GlobalContext.get().get<BloodPressureRepository>().store("150", "95")
            GlobalContext.get().get<BloodSugarRepository>().store("5.6", "0", "0")
        }
        val mine = mineTab()
        val binding = mine.mDataBinding
        // Counts arrive from the server after the tab loads; the sugar count is awaited, then the
        // pressure count is read.
        waitFor { binding.tvSugarCount.text.toString() == "1" }
        assertEquals("2", binding.tvPressureCount.text.toString())
        // The row masks the mobile number, keeping its first three and last four digits.
        assertEquals("138****5678", binding.llInfo.requireViewById<TextView>(R.id.tv_mine_name).text.toString())
    }

    @Test
    fun userRowShowsWhoLoggedInOnReturningToTheTab() {
        val mine = mineTab() // a guest
        val name = mine.mDataBinding.llInfo.requireViewById<TextView>(R.id.tv_mine_name)
        phoneLogin("13812340000")
        // pause then resume stands in for returning from login, and the row must refresh on
        // resume.
        host.pause().resume() // back from the login screen
        waitFor { name.text.toString() == "138****0000" }
    }

    @Test
    fun contactDialogSavesTheQrCodeOnceStorageIsGranted() {
        val mine = mineTab()
        mine.tap(R.id.tv_contact_service)
        // Cancel in the contact dialog leads to the storage explanation, which is an AlertDialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancelTv)!!.performClick()
        val explanation = ShadowDialog.getLatestDialog() as AlertDialog
        explanation.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val activity: Activity = mine.requireActivity()
        val request = shadowOf(activity).lastRequestedPermission
        // Permissions are granted on the application shadow, then the result is delivered as an
        // all-zero array, PERMISSION_GRANTED for each.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size))
        waitFor { ShadowToast.getTextOfLatestToast() == "二维码已保存到相册" }
        // The last recorded insert must target MediaStore images with the image's display name and
        // a relative path under DCIM.
        val saved = shadowOf(activity.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("iv_qw_qr.png", saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
        assertEquals("DCIM/hzmbloodpressure", saved.contentValues.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
    }

    @Test
    fun settingsShowTheMaskedMobileAndLogOut() {
        phoneLogin("13800001111")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val name = settings.requireViewById<TextView>(R.id.tv_name)
        waitFor { name.text.toString() == "138****1111" }
        // The exit tap must finish the screen, post one SettingFinishEvent, remove isGuest and
        // make later userInfo calls fail.
        settings.requireViewById<View>(R.id.tv_exit).performClick()
        waitFor { settings.isFinishing }
        assertTrue(events.single() is SettingFinishEvent)
        // With null as the default, the preference must be gone, not merely false.
        assertEquals(null, SpPrefs.get<String?>(null, "isGuest"))
        assertTrue(runBlocking { GlobalContext.get().get<UserRepository>().userInfo() } is Failure)
    }

    @Test
    fun writeOffFromSettingsSignsTheAccountOffAndCloses() {
        phoneLogin("13800002222")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.requireViewById<View>(R.id.tv_logout).performClick()
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(WriteOffActivity::class.java.name, intent.component!!.className)
        // The write-off screen is built from the intent settings started, so its extras carry
        // over.
        val writeOff = Robolectric.buildActivity(WriteOffActivity::class.java, intent).setup().get()
        writeOff.requireViewById<View>(R.id.btn_confirm).performClick()
        waitFor { writeOff.isFinishing }
        // Confirming must post exactly one WriteOffEvent, and the account can no longer fetch its
        // user info.
        assertTrue(events.single() is WriteOffEvent)
        assertTrue(runBlocking { GlobalContext.get().get<UserRepository>().userInfo() } is Failure)
    }
}
