/*
 * Exercises the History fragment on a plain FragmentActivity, with readings of 150/95 today and
 * 110/70 yesterday stored in setUp. The tests cover calendar marks and record lists loaded from
 * those readings, a reload on RefreshBloodPressureSugarEvent, and an export gated by guest, user
 * and VIP state. becomeVip pays an order against the backend's stub server and hands the refreshed
 * user info to HistoryUserInfoCollector. SpPrefs and VipStateHolder carry that VIP state, so
 * tearDown clears the holder's flag. The export writes a comma-separated file under the host's
 * export folder, which the last test reads back.
 */
package com.ralterix.android.health.ui.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.health.tasks.HistoryUserInfoCollector
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.activity.waitUntil
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.repository.network.Backend
import data.BloodPressureRepository
import data.BloodSugarRepository
import data.LoginRepository
import data.UserRepository
import events.RefreshBloodPressureSugarEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import prefs.SpPrefs
import result.Success
import vip.VipStateHolder
import java.io.File
import java.time.Duration
import java.time.LocalDate

/** The History tab added to a plain activity, against the replacement backend with stored records. */
@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {
    private lateinit var backend: Backend
    private lateinit var host: FragmentActivity
    private lateinit var page: HistoryFragment
    private val today = LocalDate.now()

    @Before
    fun setUp() {
        backend = Backend()
        backend.koin.loadModules(listOf(module {
            single<Context> { RuntimeEnvironment.getApplication() }
            viewModel { BloodPressureViewModel() }
            viewModel { BloodSugarViewModel() }
        }))
        runBlocking {
            assertTrue(backend.koin.get<LoginRepository>().guestLogin() is Success)
            assertTrue(backend.koin.get<BloodPressureRepository>().store("150", "95") is Success)
            // Yesterday's 110/70 is the reading the status filter later leaves out of the export.
            assertTrue(backend.koin.get<BloodPressureRepository>().store("110", "70", "${today.minusDays(1)} 08:00:00") is Success)
        }
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        page = HistoryFragment()
        // The page is added once here and shared by all steps of a test.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
    }

    @After
    fun tearDown() {
        // VipStateHolder.isVip is a global flag, so it is cleared after each test as well as
        // closing the backend.
        VipStateHolder.isVip = false
        backend.close()
    }

    /**
     * Reads the calendar's private schemes map, looked up below by the key() string.
     */
    @Suppress("UNCHECKED_CAST")
    private fun marks(calendarView: CalendarView) =
        CalendarView::class.java.getDeclaredField("schemes").apply { isAccessible = true }.get(calendarView) as Map<String, Calendar>

    private fun key(date: LocalDate) = "%04d%02d%02d".format(date.year, date.monthValue, date.dayOfMonth)

    /**
     * No idle follows the click; callers wait with waitUntil where the result is asynchronous.
     */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // past the click debounce
        view.performClick()
    }

    /**
     * Pops one started intent per call and returns null when none was started.
     */
    private fun started() = shadowOf(host).nextStartedActivity?.component?.className

    @Test
    fun pageMarksBothCalendarsAndReloadsOnRefresh() {
        val binding = page.binding
        // The expected text follows "%d年/%02d月", so month 3 is written 03.
        assertEquals("%d年/%02d月".format(today.year, today.monthValue), binding.o.text)
        // Waits until today's 150/95 mark carries exactly this ARGB colour.
        waitUntil { marks(binding.d)[key(today)]?.statusColor == android.graphics.Color.parseColor("#FFFFB020") }
        // Both record lists fill to fixed lengths, 7 and 4, although only two pressure readings
        // and no sugar reading exist.
        waitUntil { page.bloodPressureRecords.size == 7 && page.bloodSugarRecords.size == 4 }
        // With no sugar reading stored yet, this map must still be empty once the other loads have
        // finished.
        assertTrue(marks(binding.e).isEmpty())

        runBlocking { assertTrue(backend.koin.get<BloodSugarRepository>().store("5.2", "0", "0") is Success) }
        EventBus.getDefault().post(RefreshBloodPressureSugarEvent())
        // The 5.2 reading shows only after the posted event triggers a reload.
        waitUntil { marks(binding.e)[key(today)]?.mmolNum == "5.2" }

        tap(binding.g)
        val lastMonth = today.minusMonths(1)
        assertEquals("%d年/%02d月".format(lastMonth.year, lastMonth.monthValue), binding.o.text)
        // Moving back a month must drop today's key from the marks.
        waitUntil { !marks(binding.d).containsKey(key(today)) }
    }

    @Test
    fun exportAsksAGuestToLogInAUserToBuyVipAndOnlyThenOpens() {
        tap(page.binding.k)
        // A guest is sent to login; the same tap is repeated once isGuest is false.
        assertEquals("com.ralterix.android.health.ui.activity.LoginActivity", started())
        SpPrefs.put(false, "isGuest")
        tap(page.binding.k)
        // A logged-in user without VIP goes to the benefits screen and gets no confirm dialog.
        assertEquals("com.ralterix.android.health.ui.activity.VipBenefitsActivity", started())
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())

        becomeVip()
        tap(page.binding.k)
        // With VIP no screen starts, and the confirm dialog reports both filters at their
        // defaults.
        assertEquals(null, started())
        assertEquals("时间：全部\n状态：全部", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun exportKeepsOnlyTheChosenStatusesAndWritesThem() {
        SpPrefs.put(false, "isGuest")
        becomeVip()
        waitUntil { page.bloodPressureRecords.size == 7 }
        tap(page.binding.b)
        val filter = page.bloodPressureFilterDialog!!
        assertEquals(7, filter.statusAdapter.data.size)
        // Item clicks go through the adapters' own listeners; the view argument only fills the
        // slot.
        filter.periodAdapter.onItemClick.onItemClick(filter.periodAdapter, page.binding.b, 0) // 近7天
        filter.statusAdapter.onItemClick.onItemClick(filter.statusAdapter, page.binding.b, 3) // 轻度高血压
        filter.findViewById<View>(R.id.tv_confirm)!!.performClick()
        // Only status index 3 is kept after confirm, and the export dialog below echoes both
        // choices.
        assertEquals(listOf(3), page.bloodPressureFilterValues)

        tap(page.binding.k)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("时间：近7天\n状态：轻度高血压", shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The export folder sits under external files, or under internal files when
        // getExternalFilesDir returns null.
        val dir = File(host.getExternalFilesDir(null) ?: host.filesDir, "export")
        waitUntil { dir.listFiles()?.size == 1 }
        val lines = dir.listFiles()!![0].readLines()
        // Two lines with the second ending in the 150/95 reading show that yesterday's 110/70,
        // with another status, was left out.
        assertEquals(2, lines.size)
        assertTrue(lines[1], lines[1].endsWith(",150,95,轻度高血压"))
    }

    /** Pays an order, has the stub server mark it paid, and hands the user info to the page's collector. */
    private fun becomeVip() {
        val user = backend.koin.get<UserRepository>()
        val info = runBlocking {
            // The order must be created with an order number; markPaid flips it to paid on the
            // stub server, and only then is userInfo fetched so it reflects the purchase.
            val orderNo = (user.orderCreate("1", "1") as Success).data.orderNo!!
            user.payment(orderNo, "1")
            assertTrue(backend.server.markPaid(orderNo))
            (user.userInfo() as Success).data
        }
        // lifecycleScope runs the collector on the main dispatcher, and the wait polls until isVip
        // has been stored.
        host.lifecycleScope.launch { HistoryUserInfoCollector(page, info).run() }
        waitUntil { SpPrefs.get(false, "isVip") == true }
    }
}
