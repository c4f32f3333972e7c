/*
 * Adds three calendar pages one after another, each to its own fresh FragmentActivity, and checks
 * that the seeded reading marks today, that tapping today shows the formatted value, and that
 * stepping back a month relabels the header and clears the marks. setUp loads the whole appModule
 * into a Backend, logs in as a guest and stores one pressure and one sugar reading. The mark map
 * is taken by reflection once per page and then polled by reference, so the checks see later loads
 * only because the calendar changes that same map.
 */
package com.ralterix.android.health.ui.fragment

import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.ralterix.android.health.R
import com.ralterix.android.health.appModule
import com.ralterix.android.health.ui.BaseFragment
import com.ralterix.android.repository.network.Backend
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

/** The calendar pages that only HealthCallbackAdapter names (kinds 4, 5 and 6), each added by a host. */
@RunWith(RobolectricTestRunner::class)
class CalendarPagesTest {
    private lateinit var backend: Backend
    private val today = LocalDate.now()

    @Before
    fun setUp() {
        backend = Backend()
        backend.koin.loadModules(listOf(appModule))
        runBlocking {
            backend.koin.get<LoginRepository>().guestLogin()
            // Neither store is asserted; both readings are stored without a time and are expected
            // on today's date.
            backend.koin.get<BloodPressureRepository>().store("150", "95")
            backend.koin.get<BloodSugarRepository>().store("5.2", "0", "0")
        }
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Unlike waitUntil, which only runs posted work, this advances the main looper's clock 20 ms
     * per round so delayed posts fire too; the real sleep gives backend threads time, and after 10
     * s the assertion fails.
     */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    @Test
    fun eachPageMarksItsMonthShowsTheDayAndPagesMonths() {
        // Each page is paired with the text its day dialog must show: the sugar pages 5.2 mmol/L,
        // the pressure page 150/95 mmHg.
        val pages = listOf(BloodSugarFragment() to "5.2 mmol/L", KSBloodPressureFragment() to "150/95 mmHg", KSBloodSugarFragment() to "5.2 mmol/L")
        for ((page, dayText) in pages) {
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // commitNow builds the view synchronously, so requireView works on the next line.
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, page as BaseFragment).commitNow()
            val root = page.requireView()
            val calendarView = root.findViewById<CalendarView>(R.id.calendar_view)!!
            @Suppress("UNCHECKED_CAST")
            val marks = CalendarView::class.java.getDeclaredField("schemes").apply { isAccessible = true }.get(calendarView) as Map<String, Calendar>
            val key = "%04d%02d%02d".format(today.year, today.monthValue, today.dayOfMonth)
            settle { marks.containsKey(key) }
            val listener = CalendarView::class.java.getDeclaredField("listener").apply { isAccessible = true }
                .get(calendarView) as CalendarView.OnCalendarSelectListener
            // Calls the page's own selection listener with today's mark, as a tap would.
            listener.onCalendarSelect(marks[key], true)
            assertEquals(dayText, ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvText)!!.text)

            // The month label is read right after the click without running the looper, so the
            // page must change it synchronously.
            root.findViewById<ImageView>(R.id.iv_last_month)!!.performClick()
            val lastMonth = today.minusMonths(1)
            assertEquals("%d年/%02d月".format(lastMonth.year, lastMonth.monthValue), root.findViewById<TextView>(R.id.tv_month)!!.text)
            // Only today's readings exist, so the marks for last month must end up empty.
            settle { marks.isEmpty() }
        }
    }
}
