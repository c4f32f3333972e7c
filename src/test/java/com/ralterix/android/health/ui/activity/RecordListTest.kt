/*
 * Checks the blood pressure and blood sugar record lists under Robolectric against a fresh
 * Backend. setUp loads appModule into its Koin and logs in as a guest before records are stored.
 * Each test stores readings through the repositories and then starts a list with launch, which
 * passes a range in RecordListActivity.EXTRA_RANGE. The tests wait on the list's page counter,
 * which is 2 after the first page and 3 after the second.
 */
package com.ralterix.android.health.ui.activity

import android.content.Intent
import android.os.Looper
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.ralterix.android.health.appModule
import com.ralterix.android.repository.network.Backend
import com.ralterix.android.repository.network.api.model.BloodPressureBean
import com.ralterix.android.repository.network.api.model.BloodSugarBean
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The record lists that the Mine tab, the home pages and the sugar handlers start, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class RecordListTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend()
        backend.koin.loadModules(listOf(appModule))
        // The records are stored for the logged-in guest, so the login must come before any store
        // call.
        runBlocking { backend.koin.get<LoginRepository>().guestLogin() }
    }

    @After
    fun tearDown() = backend.close()

    /**
     * The range goes in as an intent extra, so each launch keeps to the range it was started with.
     */
    private fun <T : RecordListActivity<*>> launch(type: Class<T>, range: Int): T {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(context, type).putExtra(RecordListActivity.EXTRA_RANGE, range)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun pressureListPagesNewestFirstToTheEndAndAPullReloadsPageOne() {
        runBlocking {
            val repository = backend.koin.get<BloodPressureRepository>()
            // Twelve readings, one per day from the 1st to the 12th, with systolic values 101 to
            // 112. Newest first therefore begins 112, 111, 110.
            for (day in 1..12) repository.store("${100 + day}", "70", "2026-03-%02d 08:00:00".format(day))
        }
        // With range -1 the list takes in all twelve stored readings.
        val activity = launch(BloodPressureRecordActivity::class.java, -1)
        waitUntil { activity.page == 2 }
        val first = activity.mAdapter.data.filterIsInstance<BloodPressureBean>()
        assertEquals(listOf("112", "111", "110"), first.take(3).map { it.sbp_num })
        assertEquals(10, first.size)

        activity.onLoadMore()
        waitUntil { activity.page == 3 }
        // The second page holds only the remaining 2 readings, which brings the total to 12 and
        // makes load-more report End.
        assertEquals(12, activity.mAdapter.data.count { it is BloodPressureBean })
        assertEquals(LoadMoreStatus.End, activity.mAdapter.loadMoreModule.loadMoreStatus)
        pull(activity.mDataBinding.refreshLayout)
        waitUntil { activity.page == 2 }
        // Refreshing reloads page one, which must match the first page exactly.
        assertEquals(first, activity.mAdapter.data.filterIsInstance<BloodPressureBean>())
    }

    @Test
    fun sugarListKeepsToTheRangeItWasStartedWith() {
        val today = LocalDate.now()
        runBlocking {
            val repository = backend.koin.get<BloodSugarRepository>()
            // One reading is from today and one from three days back. Range 0 lists only today's,
            // while range 1 lists both.
            repository.store("5.1", "0", "0", "$today 08:00:00")
            repository.store("9.9", "0", "0", "${today.minusDays(3)} 08:00:00")
        }
        val todayOnly = launch(BloodSugarRecordActivity::class.java, 0)
        waitUntil { todayOnly.page == 2 }
        assertEquals(listOf("5.1"), todayOnly.mAdapter.data.filterIsInstance<BloodSugarBean>().map { it.mmol_num })

        val week = launch(BloodSugarRecordActivity::class.java, 1)
        waitUntil { week.page == 2 }
        assertEquals(2, week.mAdapter.data.count { it is BloodSugarBean })
    }
}
