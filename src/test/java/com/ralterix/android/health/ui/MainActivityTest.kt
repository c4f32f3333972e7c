/*
 * Drives MainActivity against a StubServer whose URL is stored as the Koin property "host" when
 * the test instance is built. One test selects each bottom tab and checks that the fragment shown
 * under the tag "f" plus the position is of the expected type and resumed. The other runs the
 * consent dialog twice. Refusing finishes the screen and leaves no guest flag and no token.
 * Agreeing registers a guest, and a reading entered on the add screen must then appear on the home
 * card, as a calendar mark for today, and in the record list.
 */
package com.ralterix.android.health.ui

import android.os.Looper
import android.view.View
import app.health.handler.BindingClickListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.haibin.calendarview.CalendarView
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.BloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.test.BloodPressureTestNewFragment
import com.ralterix.android.health.ui.activity.waitUntil
import com.ralterix.android.health.ui.fragment.DiscoverFragment
import com.ralterix.android.health.ui.fragment.MineFragment
import com.ralterix.android.health.ui.fragment.WhyBloodPressureFragment
import com.ralterix.android.health.ui.fragment.WhyBloodPressureSugarTabFragment
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import com.ralterix.android.repository.network.AuthToken
import com.ralterix.android.repository.network.api.model.BloodPressureBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.SpPrefs
import stubs.server.StubServer
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Port 0 lets the stub pick a free port; the host property is set in the field initializer, so
     * it is in place before either test builds MainActivity.
     */
    private val server = StubServer(0, "").start().also { GlobalContext.get().setProperty("host", it.baseUrl()) }

    @After
    fun tearDown() = server.stop()

    /** The launcher shows four tabs; selecting each shows its page. */
    @Test
    fun eachTabShowsItsPage() {
        // Without this flag the screen opens with the consent dialog, which the second test relies
        // on.
        SpPrefs.put(true, "isAgreed") // consent given at an earlier start
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.main_tabs)!!
        assertEquals(4, tabs.menu.size())
        val pages = listOf(WhyBloodPressureSugarTabFragment::class.java, BloodPressureTestNewFragment::class.java,
            DiscoverFragment::class.java, MineFragment::class.java)
        // Visits positions 1, 2, 3 and then 0, so the first tab is checked after it has been left,
        // not only in its initial state.
        for (position in listOf(1, 2, 3, 0)) {
            tabs.selectedItemId = tabs.menu.getItem(position).itemId
            // The tab change posts its fragment work to the main looper; idling runs that work
            // before the lookup.
            shadowOf(Looper.getMainLooper()).idle()
            // The tags f0 to f3 line up with the order of the pages list, so position indexes
            // both.
            val shown = activity.supportFragmentManager.findFragmentByTag("f$position")!!
            assertTrue(pages[position].isInstance(shown))
            assertTrue(shown.isResumed)
        }
    }

    /**
     * A fresh start: refusing the consent registers nobody; agreeing registers a tourist, whose
     * reading saved from the home tab's add button shows on the home page, its calendar and 查看更多's list.
     */
    @Test
    fun agreeingRegistersATouristWhoseReadingShowsEverywhere() {
        val refused = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_disagree)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(refused.isFinishing)
        // Both nulls mean that refusing stored no guest flag and obtained no token.
        assertNull(UserDataStoreImpl().isGuest())
        assertNull(GlobalContext.get().get<AuthToken>().token)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_agree)!!.performClick()
        // Registration goes through the stub server in the background, so the test polls until the
        // guest flag is true.
        waitUntil { UserDataStoreImpl().isGuest() == true }
        val tab = activity.supportFragmentManager.findFragmentByTag("f0") as WhyBloodPressureSugarTabFragment
        // The home page is a child fragment of the first tab, under that tab's own child tag f0.
        val home = (tab.childFragmentManager.findFragmentByTag("f0") as WhyBloodPressureFragment).binding
        home.llAdd.performClick()
        // The add screen is built from the intent the home page started, so any extras it passed
        // take effect.
        val adding = Robolectric.buildActivity(AddBloodPressureRecordActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The picker index is the value minus 20: index 112 selects systolic 132 and index 66
        // selects diastolic 86; the listener is built with 0 for the systolic picker and 1 for the
        // diastolic one.
        BindingClickListener(adding.binding, adding, 0).didSelectItem(adding.binding.systolicPicker, 132 - 20)
        BindingClickListener(adding.binding, adding, 1).didSelectItem(adding.binding.diastolicPicker, 86 - 20)
        adding.binding.tvAddBloodPressureRecordSave.performClick()
        waitUntil { home.tvBloodPressure.text.toString() == "132/86" }
        // Zero-padded year, month and day, the form in which this test expects the calendar's
        // marks to be keyed.
        val today = LocalDate.now().let { "%04d%02d%02d".format(it.year, it.monthValue, it.dayOfMonth) }
        // schemes is a private field of CalendarView, so reflection is the only way the test reads
        // the marked days.
        val schemes = CalendarView::class.java.getDeclaredField("schemes").apply { isAccessible = true }
        waitUntil { (schemes.get(home.calendarView) as Map<*, *>).containsKey(today) }

        home.tvSeeMore.performClick()
        val records = Robolectric.buildActivity(BloodPressureRecordActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The test takes page 2 as the sign that the first page of records has arrived.
        waitUntil { records.page == 2 }
        // Keeps only BloodPressureBean items, so any other entries in the adapter are ignored.
        val listed = records.mAdapter.data.filterIsInstance<BloodPressureBean>().map { "${it.sbp_num}/${it.dbp_num}" }
        assertEquals(listOf("132/86"), listed)
    }
}
