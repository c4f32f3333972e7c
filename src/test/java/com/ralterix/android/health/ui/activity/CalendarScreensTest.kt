/*
 * Tests the blood pressure and blood sugar calendar screens against Backend with a guest logged
 * in. Readings are stored first, some on the first of the month and one at the current time. Each
 * screen must then mark today, show the day's value in a dialog when today is selected, page its
 * record list and pick up new readings on a pull to refresh. settle pumps the main looper with a
 * moving clock so refresh animations finish. marks and tapToday reach the CalendarView's private
 * scheme map and its select listener by reflection.
 */
package com.ralterix.android.health.ui.activity

import android.os.Looper
import android.widget.TextView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.ralterix.android.health.R
import com.ralterix.android.health.appModule
import com.ralterix.android.repository.network.Backend
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import data.BloodPressureRepository
import data.BloodSugarRepository
import data.LoginRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate

/** The blood pressure and blood sugar calendar screens against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class CalendarScreensTest {
    private lateinit var backend: Backend
    /**
     * Shared by the mark keys, the month labels and the stored dates, so all of them agree on the
     * same day.
     */
    private val today = LocalDate.now()

    @Before
    fun setUp() {
        backend = Backend()
        backend.koin.loadModules(listOf(appModule))
        runBlocking { backend.koin.get<LoginRepository>().guestLogin() }
    }

    @After
    fun tearDown() = backend.close()

    /** Like waitUntil, but lets the clock run so that animations (the pull to refresh) end. */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Unlike idle, idleFor moves the clock forward 50 ms each round, so time-based
            // animations progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    @Suppress("UNCHECKED_CAST")
    private fun marks(calendarView: CalendarView) =
        CalendarView::class.java.getDeclaredField("schemes").apply { isAccessible = true }.get(calendarView) as Map<String, Calendar>

    /** Taps today's mark: the calendar hands the marked day to its select listener. */
    private fun tapToday(calendarView: CalendarView): String {
        // Zero-padded year, month and day, the key the schemes map is read with.
        val key = "%04d%02d%02d".format(today.year, today.monthValue, today.dayOfMonth)
        settle { marks(calendarView).containsKey(key) }
        val listener = CalendarView::class.java.getDeclaredField("listener").apply { isAccessible = true }
            .get(calendarView) as CalendarView.OnCalendarSelectListener
        // Calls the listener directly with today's mark instead of simulating a touch, which
        // brings up the dialog the screen shows for a selected day.
        listener.onCalendarSelect(marks(calendarView)[key], true)
        return ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvText)!!.text.toString()
    }

    /**
     * Year, then the month padded to two digits, as the title shows it.
     */
    private fun monthLabel(date: LocalDate) = "%d年/%02d月".format(date.year, date.monthValue)

    @Test
    fun pressureCalendarMarksDaysPagesRecordsAndRefreshes() {
        val repository = backend.koin.get<BloodPressureRepository>()
        runBlocking {
            // Eleven readings with sbp 101 to 111 at 07:01 to 07:11 on the first of the month,
            // plus 150/95 now; later times come first, so the list opens with 150, 111, 110.
            for (minute in 1..11) repository.store("${100 + minute}", "70", "${today.withDayOfMonth(1)} 07:%02d:00".format(minute))
            repository.store("150", "95")
        }
        val activity = Robolectric.buildActivity(CalendarBPActivity::class.java).setup().get()
        val binding = activity.binding
        assertEquals(monthLabel(today), binding.tvTitle.text)
        assertEquals("150/95 mmHg", tapToday(binding.calendarBloodPressure))

        settle { activity.page == 2 }
        assertEquals(listOf("150", "111", "110"), activity.adapter.data.take(3).map { it.sbp_num })
        // Loads the next page as reaching the list's end would; of the 12 records the second page
        // holds 2, and loading then ends.
        activity.adapter.loadMoreModule.loadMoreToLoading()
        settle { activity.page == 3 }
        assertEquals(12, activity.adapter.data.size)
        assertEquals(LoadMoreStatus.End, activity.adapter.loadMoreModule.loadMoreStatus)

        // A reading stored after the screen has loaded appears only after the refresh.
        runBlocking { repository.store("120", "80") }
        activity.findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.autoRefresh()
        settle { activity.adapter.data.first().sbp_num == "120" }
        // Refreshing starts again from the first page, so only 10 of the 13 records are listed.
        assertEquals(10, activity.adapter.data.size)

        // The title changes at once, but the marks reload later; no reading was stored in the
        // previous month.
        binding.ivBloodSugarLastMonth.performClick()
        assertEquals(monthLabel(today.minusMonths(1)), binding.tvTitle.text)
        // Waits until that month's empty set of marks has replaced this month's.
        settle { marks(binding.calendarBloodPressure).isEmpty() }
        binding.ivBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun sugarCalendarMarksDaysAndListsRecords() {
        runBlocking {
            val repository = backend.koin.get<BloodSugarRepository>()
            // One reading on the first of the month and one now; the list shows the newer 5.2
            // first.
            repository.store("6.1", "0", "0", "${today.withDayOfMonth(1)} 07:00:00")
            repository.store("5.2", "0", "0")
        }
        val activity = Robolectric.buildActivity(CalendarBSActivity::class.java).setup().get()
        val binding = activity.binding
        assertEquals("5.2 mmol/L", tapToday(binding.calendarBloodSugar))
        settle { activity.page == 2 }
        assertEquals(listOf("5.2", "6.1"), activity.adapter.data.map { it.mmol_num })
        // Two records are fewer than a page, so load more is already at its end after the first
        // fetch.
        assertEquals(LoadMoreStatus.End, activity.adapter.loadMoreModule.loadMoreStatus)
        runBlocking { backend.koin.get<BloodSugarRepository>().store("7.0", "0", "0") }
        activity.findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.autoRefresh()
        settle { activity.adapter.data.first().mmol_num == "7.0" }
        // Moving forward a month is checked through the title alone.
        binding.ivBloodSugarNextMonth.performClick()
        assertEquals(monthLabel(today.plusMonths(1)), binding.tvTitle.text)
    }
}
