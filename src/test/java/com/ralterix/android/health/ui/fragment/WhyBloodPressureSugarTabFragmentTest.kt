/*
 * Hosts the tab fragment in a bare FragmentActivity against a Backend in which a guest has stored
 * three readings. The first is a 150/95 pressure reading stored without a time and expected on
 * today's date, the second a 110/70 one on the 10th of last month, and the third a 5.2 sugar
 * reading. The tests check the date header, tab switching, each page's latest card, week counts,
 * calendar marks, dialogs and launches. setUp waits until the pager has been laid out, and
 * pressurePage and sugarPage return their page only once its total count reads 1. marks and the
 * listener lookup read private fields of the calendar view by reflection.
 */
package com.ralterix.android.health.ui.fragment

import android.graphics.Color
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.ralterix.android.health.R
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.repository.network.Backend
import data.BloodPressureRepository
import data.BloodSugarRepository
import data.LoginRepository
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import result.Success
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDate
import java.util.Locale

/** The home tab against the replacement backend, with the records the test stores first. */
@RunWith(RobolectricTestRunner::class)
class WhyBloodPressureSugarTabFragmentTest {
    private lateinit var backend: Backend
    private lateinit var controller: ActivityController<FragmentActivity>
    private lateinit var tab: WhyBloodPressureSugarTabFragment
    /**
     * Every date the test builds comes from this one value, so the stored last-month record and
     * the looked-up day keys agree with each other.
     */
    private val today = LocalDate.now()

    @Before
    fun setUp() {
        backend = Backend()
        backend.koin.loadModules(listOf(module {
            viewModel { BloodPressureViewModel() }
            viewModel { BloodPressureSugarViewModel() }
            viewModel { BloodSugarViewModel() }
        }))
        runBlocking {
            assertTrue(backend.koin.get<LoginRepository>().guestLogin() is Success)
            assertTrue(backend.koin.get<BloodPressureRepository>().store("150", "95") is Success)
            // Dated the 10th of the previous month at 08:00, in the yyyy-MM-dd form LocalDate
            // prints plus a time; it lies outside the current week and month, so it only appears
            // once the calendar moves back a month.
            assertTrue(backend.koin.get<BloodPressureRepository>().store("110", "70", "${today.minusMonths(1).withDayOfMonth(10)} 08:00:00") is Success)
            assertTrue(backend.koin.get<BloodSugarRepository>().store("5.2", "0", "0") is Success)
        }
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        tab = WhyBloodPressureSugarTabFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The pager's width stays 0 until layout has run; waiting for it keeps tests from looking
        // up pages before the pager is laid out.
        waitUntil("the pager's layout") { tab.binding.viewPagerTab.width > 0 }
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        backend.close()
    }

    /**
     * Polls check and, between tries, advances the main looper by 20 ms of clock time and sleeps
     * 10 ms of real time, so posted main-thread work runs and background work can finish; after 10
     * s of wall time the assertion fails with what in its message.
     */
    private fun waitUntil(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /**
     * The pressure page is position 0, tagged f0; a total of 1 means its week counts have loaded,
     * counting the 150/95 reading but not last month's.
     */
    private fun pressurePage(): WhyBloodPressureFragment {
        val page = tab.childFragmentManager.findFragmentByTag("f0") as WhyBloodPressureFragment
        waitUntil("the pressure page's counts") { page.binding?.tvTotalCount?.text == "1" }
        return page
    }

    /**
     * The tab click makes the pager create position 1, awaited by its f1 tag before the same
     * total-of-1 wait as the pressure page.
     */
    private fun sugarPage(): WhyBloodSugarFragment {
        tab.binding.llBloodSugarTab.performClick()
        waitUntil("the sugar page") { tab.childFragmentManager.findFragmentByTag("f1") != null }
        val page = tab.childFragmentManager.findFragmentByTag("f1") as WhyBloodSugarFragment
        waitUntil("the sugar page's counts") { page.binding?.tvTotalCount?.text == "1" }
        return page
    }

    /**
     * Reads the calendar view's private schemes map; the tests look days up in it with dayKey and
     * read each mark's statusColor.
     */
    @Suppress("UNCHECKED_CAST")
    private fun marks(calendarView: CalendarView) =
        CalendarView::class.java.getDeclaredField("schemes").apply { isAccessible = true }.get(calendarView) as Map<String, Calendar>

    private fun dayKey(date: LocalDate) = "%04d%02d%02d".format(date.year, date.monthValue, date.dayOfMonth)

    @Test
    fun tabsShowTheDateAndSwitchPages() {
        // Compared with today formatted in the default locale, so the page and the test must read
        // the same clock day.
        assertEquals(SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(java.util.Date()), tab.binding.tvHomeDate.text)
        assertEquals(0, tab.binding.viewPagerTab.currentItem)
        sugarPage()
        assertEquals(1, tab.binding.viewPagerTab.currentItem)
        assertEquals(Color.parseColor("#FF00A297"), tab.binding.llBloodSugarTab.currentTextColor)
        tab.binding.llBloodPressureTab.performClick()
        assertEquals(0, tab.binding.viewPagerTab.currentItem)
        assertEquals(Color.parseColor("#FF2F5AFF"), tab.binding.llBloodPressureTab.currentTextColor)
    }

    @Test
    fun pagerGivesANewPageEachTimeAndTwoPagesAfterTheViewIsRecreated() {
        val shown = pressurePage()
        assertTrue(tab.pagerAdapter.createFragment(0).let { it !== shown && !it.isAdded })
        val manager = controller.get().supportFragmentManager
        manager.beginTransaction().detach(tab).commitNow()
        manager.beginTransaction().attach(tab).commitNow()
        assertEquals(2, tab.binding.viewPagerTab.adapter!!.itemCount)
    }

    @Test
    fun pressurePageShowsTodayLatestAndWeekCounts() {
        val binding = pressurePage().binding
        waitUntil("today's card") { binding.tvStatus.text == "轻度高血压" }
        assertEquals("150/95", binding.tvBloodPressure.text)
        assertEquals("您的血压偏高，如有不适，请尽快联系医生", binding.tvTip.text)
        // Read as total, normal, warning: 1, 0, 1 for the single high reading this week, against
        // 1, 1, 0 for the single normal sugar reading below.
        assertEquals(listOf("1", "0", "1"), listOf(binding.tvTotalCount, binding.tvNormalCount, binding.tvWarningCount).map { it.text })
        assertEquals(Color.parseColor("#FFFF2B2B"), marks(binding.calendarView)[dayKey(today)]!!.statusColor)
    }

    @Test
    fun sugarPageShowsTodayLatestAndWeekCounts() {
        val binding = sugarPage().binding
        waitUntil("today's card") { binding.tvStatusName.text == "正常" }
        assertEquals("5.2", binding.tvMmol.text)
        assertEquals("您今天的血糖状态很好，尽量保持哟", binding.tvAdvice.text)
        assertEquals(listOf("1", "1", "0"), listOf(binding.tvTotalCount, binding.tvNormalCount, binding.tvWarningCount).map { it.text })
        assertEquals(Color.parseColor("#FF14BA2D"), marks(binding.calendarView)[dayKey(today)]!!.statusColor)
    }

    @Test
    fun monthArrowsRelabelAndLoadThatMonthsMarks() {
        val binding = pressurePage().binding
        // The arrow relabels the month at once, but the marks come from a new load, so only they
        // are waited for; today's key then being absent shows the previous month's marks replaced
        // the current ones.
        binding.ivBloodPressureLastMonth.performClick()
        val lastMonth = today.minusMonths(1)
        assertEquals("%d年/%02d月".format(lastMonth.year, lastMonth.monthValue), binding.tvMonth.text)
        waitUntil("last month's marks") { marks(binding.calendarView).containsKey(dayKey(lastMonth.withDayOfMonth(10))) }
        assertTrue(!marks(binding.calendarView).containsKey(dayKey(today)))
        val sugar = sugarPage().binding
        sugar.ivBloodSugarNextMonth.performClick()
        val nextMonth = today.plusMonths(1)
        assertEquals("%d年/%02d月".format(nextMonth.year, nextMonth.monthValue), sugar.tvDate.text)
    }

    @Test
    fun tappingAMarkedDayShowsItsDialog() {
        val binding = pressurePage().binding
        waitUntil("today's mark") { marks(binding.calendarView).containsKey(dayKey(today)) }
        // The selection listener is another private field; calling onCalendarSelect with today's
        // marked Calendar and true as the click flag acts as a tap on that day, and the page
        // answers with a dialog showing that day's status and reading.
        val listener = CalendarView::class.java.getDeclaredField("listener").apply { isAccessible = true }
            .get(binding.calendarView) as CalendarView.OnCalendarSelectListener
        listener.onCalendarSelect(marks(binding.calendarView)[dayKey(today)], true)
        val dialog = ShadowDialog.getLatestDialog()
        val status = dialog.findViewById<TextView>(R.id.tvStatus)!!
        assertEquals("轻度高血压", status.text)
        assertEquals(Color.parseColor("#FFFF2B2B"), status.currentTextColor)
        assertEquals("150/95 mmHg", dialog.findViewById<TextView>(R.id.tvText)!!.text)
    }

    @Test
    fun seeMoreAndAddStartTheirScreens() {
        val pressure = pressurePage().binding
        val activity = shadowOf(controller.get())
        pressure.tvSeeMore.performClick()
        assertEquals("com.ralterix.android.health.ui.activity.BloodPressureRecordActivity", activity.nextStartedActivity.component!!.className)
        pressure.llAdd.performClick()
        assertEquals("com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity", activity.nextStartedActivity.component!!.className)
        sugarPage().binding.llAdd.performClick()
        assertEquals("com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity", activity.nextStartedActivity.component!!.className)
    }

    @Test
    fun refreshEventReloadsThePage() {
        val binding = pressurePage().binding
        // Stored without a time, so it also falls in today's week; after the event the total
        // becomes 2 and the status follows this newest reading.
        runBlocking { assertTrue(backend.koin.get<BloodPressureRepository>().store("110", "70") is Success) }
        EventBus.getDefault().post(RefreshBloodPressureSugarEvent())
        waitUntil("the reloaded counts") { binding.tvTotalCount.text == "2" }
        waitUntil("today's newest status") { binding.tvStatus.text == "正常" }
        assertEquals("110/70", binding.tvBloodPressure.text)
    }
}
