/*
 * Checks the two pages that chart blood pressure and blood oxygen readings on a month calendar,
 * each added to a plain FragmentActivity and fed by a Backend whose repositories are seeded
 * directly. setUp loads the page view models into the backend's Koin container and logs in as a
 * guest before the host is built. tearDown takes the host down before the backend closes. Private
 * CalendarView fields are read by reflection to find which days carry a mark, keyed by the
 * yyyyMMdd string from key(), and to fire a day tap. A page picks up a later repository write only
 * after the matching EventBus event is posted.
 */
package com.ralterix.android.health.ui.fragment

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.ralterix.android.health.R
import com.ralterix.android.health.dialog.AddRecordTipDialog
import com.ralterix.android.health.ui.activity.BloodOxygenRecordActivity
import com.ralterix.android.health.ui.activity.CalendarBPActivity
import com.ralterix.android.health.ui.activity.LoginActivity
import com.ralterix.android.health.ui.activity.waitUntil
import com.ralterix.android.health.veiwmodel.BloodOxygenViewModel
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.views.BloodTopView
import com.ralterix.android.repository.network.Backend
import data.BloodOxygenRepository
import data.BloodPressureRepository
import data.LoginRepository
import events.RefreshBloodPressureOxygenEvent
import events.RefreshBloodPressureSugarEvent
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import result.Success
import java.time.Duration
import java.time.LocalDate

/** The blood pressure and blood oxygen pages added to a host, against the backend with stored records. */
@RunWith(RobolectricTestRunner::class)
class BloodPressureOxygenPagesTest {
    private lateinit var backend: Backend
    private lateinit var controller: ActivityController<FragmentActivity>
    private val today = LocalDate.now()
    /**
     * withDayOfMonth(10) pins a day that every month has, so the date stays inside the previous
     * month whatever today is; in "$lastMonth 08:00:00" it prints in ISO yyyy-MM-dd form.
     */
    private val lastMonth = today.minusMonths(1).withDayOfMonth(10)

    @Before
    fun setUp() {
        backend = Backend()
        // The page view models and an application Context are added to the backend's own
        // container, next to the repositories the tests fetch from it.
        backend.koin.loadModules(listOf(module {
            viewModel { BloodPressureViewModel() }
            viewModel { BloodOxygenViewModel() }
            single<Context> { RuntimeEnvironment.getApplication() }
        }))
        // A Failure from the guest login stops the test here, before any record is stored or the
        // host exists.
        runBlocking { assertTrue(backend.koin.get<LoginRepository>().guestLogin() is Success) }
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        // The host goes through pause, stop and destroy first, so the pages are torn down before
        // their backend closes.
        controller.pause().stop().destroy()
        backend.close()
    }

    private fun add(page: Fragment) =
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // past the click debounce
        view.performClick()
        // Running the looper after the click lets work the click posted, such as a dialog or
        // relabelled month, happen before the caller checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Pops the next started intent's class name, or null when nothing was started since the last
     * pop, so each call consumes one launch.
     */
    private fun started() = shadowOf(controller.get()).nextStartedActivity?.component?.className

    /**
     * Reads the private schemes map by reflection; days are looked up by the key() string, and a
     * missing key means that day has no mark.
     */
    @Suppress("UNCHECKED_CAST")
    private fun marks(calendarView: CalendarView) =
        CalendarView::class.java.getDeclaredField("schemes").apply { isAccessible = true }.get(calendarView) as Map<String, Calendar>

    /** The calendar's own listener (the hub) told of a tap on that day; the day dialog shows. */
    private fun tapDay(calendarView: CalendarView, date: LocalDate, text: String) {
        // The private listener field holds the selection listener the page registered; calling
        // onCalendarSelect with the day's mark and true stands in for a user tap, and the !! fails
        // the test when the day is not marked yet.
        val listener = CalendarView::class.java.getDeclaredField("listener").apply { isAccessible = true }.get(calendarView)
        (listener as CalendarView.OnCalendarSelectListener).onCalendarSelect(marks(calendarView)[key(date)]!!, true)
        assertEquals(text, ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvText)!!.text.toString())
    }

    /**
     * Zero-padding keeps the key at eight digits: day 5 of month 3 ends in 0305.
     */
    private fun key(date: LocalDate) = "%04d%02d%02d".format(date.year, date.monthValue, date.dayOfMonth)

    @Test
    fun pressurePageShowsTodayMarksCountsAndStartsItsScreens() {
        runBlocking {
            // One high reading today and one on day 10 of last month; the month change, the
            // three-month counts and the day dialog below rely on exactly these two.
            val repository = backend.koin.get<BloodPressureRepository>()
            assertTrue(repository.store("150", "95") is Success)
            assertTrue(repository.store("110", "70", "$lastMonth 08:00:00") is Success)
        }
        val page = BloodPressureFragment()
        add(page)
        val binding = page.binding
        val top = binding.rootView.findViewById<BloodTopView>(R.id.blood_top_view)!!
        // The top view, the value label and the seven-entry adapter fill from separate loads, so
        // all three are awaited together.
        waitUntil { top.valueView.text == "150/95" && binding.tvBloodPressureValue.text == "150/95" && page.adapter.data.size == 7 }
        assertEquals("轻度高血压", top.statusView.text)
        // Index 3 is the bucket the 150/95 reading lands in; the later waits place 110/70 at index
        // 1 and 85/55 at index 0.
        assertEquals("1", page.adapter.data[3].total_count)
        tapDay(binding.calendarView, today, "150/95 mmHg")

        tap(binding.ivBloodPressureLastMonth) // the hub relabels and loads last month
        assertEquals("${lastMonth.year}年/%02d月".format(lastMonth.monthValue), binding.tvBloodPressureYearMonth.text)
        // Marks for the new month arrive asynchronously; the 110 systolic value on day 10 shows
        // last month was loaded.
        waitUntil { marks(binding.calendarView)[key(lastMonth)]?.sbpNum == "110" }

        tap(binding.stvBloodPressureNearlyThreeMonths)
        waitUntil { page.adapter.data[1].total_count == "1" } // last month's normal reading counts in 90 days
        tap(binding.tvBloodPressureViewDetails)
        // details is read before started() because every read pops one intent.
        val details = shadowOf(controller.get()).nextStartedActivity
        assertEquals(CalendarBPActivity::class.java.name, details.component?.className)
        tap(binding.llBloodPressureVipContainer)
        assertEquals(LoginActivity::class.java.name, started())
        tap(binding.sllBloodPressureAddRecordContainer)
        // The add-record tap shows a tip dialog as the page's only child fragment.
        assertTrue(page.childFragmentManager.fragments.single() is AddRecordTipDialog)

        // The 85/55 reading counts only after the refresh event makes the page reload, and the
        // wait covers that load.
        runBlocking { backend.koin.get<BloodPressureRepository>().store("85", "55") }
        EventBus.getDefault().post(RefreshBloodPressureSugarEvent())
        waitUntil { page.adapter.data[0].total_count == "1" }
    }

    @Test
    fun oxygenPageMarksTheMonthPagesAndReloadsOnItsEvent() {
        runBlocking {
            assertTrue(backend.koin.get<BloodOxygenRepository>().store("98", "$lastMonth 08:00:00") is Success)
            assertTrue(backend.koin.get<BloodOxygenRepository>().store("96", "$today 00:00:00") is Success)
        }
        val page = BloodOxygenFragment()
        add(page)
        val binding = page.mDataBinding
        // The month label is set when the page is added, before any data arrives, so it is checked
        // without waiting.
        assertEquals("${today.year}年/%02d月".format(today.monthValue), binding.tvAllBloodOxygenDay.text)
        waitUntil { marks(binding.calendarView)[key(today)]?.statusName == "正常" }
        tap(binding.ivBloodOxygenLastMonth)
        assertEquals("${lastMonth.year}年/%02d月".format(lastMonth.monthValue), binding.tvMonth.text)
        waitUntil { marks(binding.calendarView)[key(lastMonth)]?.mmolNum == "98" }
        // The dialog for day 10 of last month shows the 98 reading with a percent sign.
        tapDay(binding.calendarView, lastMonth, "98%")

        runBlocking { backend.koin.get<BloodOxygenRepository>().store("93") }
        EventBus.getDefault().post(RefreshBloodPressureOxygenEvent())
        // With 93 stored and the event posted, today's mark is expected to switch to the other
        // status string.
        waitUntil { marks(binding.calendarView)[key(today)]?.statusName == "偏低" }

        // These two views are found through the root view, and each tap is checked against one
        // popped intent.
        tap(binding.rootView.findViewById(R.id.iv_go_time)!!)
        assertEquals(BloodOxygenRecordActivity::class.java.name, started())
        tap(binding.rootView.findViewById(R.id.sll_ad_vip)!!)
        assertEquals(LoginActivity::class.java.name, started())
    }
}
