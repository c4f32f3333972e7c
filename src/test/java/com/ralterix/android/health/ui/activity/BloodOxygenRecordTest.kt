/*
 * Tests the blood oxygen record list against Backend with a guest logged in. Twelve readings are
 * stored, eleven on recent days and one 100 days back, and the list is then paged, refreshed and
 * filtered through its dialog. The activity's page counter goes up by one for each page loaded,
 * and the test waits on it to know when a load has finished.
 */
package com.ralterix.android.health.ui.activity

import android.os.Looper
import com.ralterix.android.health.R
import com.ralterix.android.health.appModule
import com.ralterix.android.repository.network.Backend
import com.ralterix.android.repository.network.api.model.BloodOxygenBean
import data.BloodOxygenRepository
import data.LoginRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The blood oxygen list and its filter dialog against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class BloodOxygenRecordTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend()
        backend.koin.loadModules(listOf(appModule))
        runBlocking { backend.koin.get<LoginRepository>().guestLogin() }
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun listPagesPullsFiltersAndItsAddOpensTheAddScreen() {
        val today = LocalDate.now()
        runBlocking {
            val repository = backend.koin.get<BloodOxygenRepository>()
            // Days 1 to 11 before today at 08:00 give eleven readings of 98; the 90 taken 100 days
            // back is the oldest.
            for (i in 1..11) repository.store("98", "${today.minusDays(i.toLong())} 08:00:00")
            repository.store("90", "${today.minusDays(100)} 08:00:00")
        }
        val activity = Robolectric.buildActivity(BloodOxygenRecordActivity::class.java).setup().get()
        // Also waits for the two status entries to load, since the filter dialog offers them.
        waitUntil { activity.page == 2 && activity.bloodStatusList.size == 2 }
        // A page holds 10, so the twelve readings need a second page, which ends with the oldest
        // reading, 90.
        assertEquals(10, activity.adapter.data.size)
        activity.onLoadMore()
        waitUntil { activity.page == 3 }
        assertEquals("90", activity.adapter.data.last().rate)
        // Pulling reloads from the first page, which brings the list back to 10 items and page 2.
        pull(activity.mDataBinding.refreshLayout)
        waitUntil { activity.page == 2 }
        assertEquals(10, activity.adapter.data.size)

        activity.mDataBinding.filterIcon.performClick()
        val dialog = activity.filterDialog!!
        assertTrue(dialog.isShowing)
        // Choosing the first status and confirming is expected to leave only the 90 reading.
        dialog.statusAdapter.onItemClick.onItemClick(dialog.statusAdapter, activity.mDataBinding.root, 0) // 偏低
        dialog.findViewById<android.view.View>(2131298430)!!.performClick() // confirm
        assertFalse(dialog.isShowing)
        waitUntil { activity.adapter.data.map(BloodOxygenBean::rate) == listOf("90") }

        // Moves the clock past the tap guard so that the next taps are not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the tap interval
        dialog.show()
        // Reset clears the status choice, which the later checks on selectedType and statusList
        // confirm.
        dialog.findViewById<android.view.View>(2131298558)!!.performClick() // reset
        dialog.periodAdapter.onItemClick.onItemClick(dialog.periodAdapter, activity.mDataBinding.root, 0) // 近7天
        dialog.findViewById<android.view.View>(2131298430)!!.performClick()
        // The 近7天 period is expected to keep six of the eleven recent readings.
        waitUntil { activity.adapter.data.size == 6 } // a short page may also ask for the next one
        assertEquals(0, activity.selectedType)
        assertTrue(activity.statusList.isEmpty())

        // nextStartedActivity returns the intent that the add button fired.
        activity.findViewById<android.view.View>(R.id.iv_add)!!.performClick()
        assertEquals(AddBloodOxygenRecordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
