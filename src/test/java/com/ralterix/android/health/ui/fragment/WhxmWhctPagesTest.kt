/*
 * Hosts each home-page fragment in a bare FragmentActivity and checks what it shows and which
 * screens it starts, with data from the stub server reached through Koin. setUp builds the Backend
 * first and registers the Context and the three view models in its Koin. It then signs in as guest
 * and stores one pressure reading of 150/95 and one sugar reading of 5.2, so every page works from
 * one record of each. Only after that is the activity built. show commits a fragment under
 * android.R.id.content, started reads the next activity it launched, and tearDown destroys the
 * activity before closing the backend.
 */
package com.ralterix.android.health.ui.fragment

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.ralterix.android.health.R
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ralterix.android.health.ui.activity.waitUntil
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import result.Success

/** The Whxm, Whct and combined home pages added to an activity, against the stub server with stored records. */
@RunWith(RobolectricTestRunner::class)
class WhxmWhctPagesTest {
    private lateinit var backend: Backend
    private lateinit var controller: ActivityController<FragmentActivity>

    @Before
    fun setUp() {
        backend = Backend()
        // Loaded into the Koin the Backend has just started, so the fragments' view-model lookups
        // and the Context binding resolve there; the activity is built only after this, when these
        // bindings already exist.
        backend.koin.loadModules(listOf(module {
            single<Context> { RuntimeEnvironment.getApplication() }
            viewModel { BloodPressureViewModel() }
            viewModel { BloodPressureSugarViewModel() }
            viewModel { BloodSugarViewModel() }
        }))
        // Each call must return Success before any page is shown, because every test waits for
        // values drawn from these two stored records.
        runBlocking {
            assertTrue(backend.koin.get<LoginRepository>().guestLogin() is Success)
            assertTrue(backend.koin.get<BloodPressureRepository>().store("150", "95") is Success)
            assertTrue(backend.koin.get<BloodSugarRepository>().store("5.2", "0", "0") is Success)
        }
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        backend.close()
    }

    /**
     * commitNow runs the transaction synchronously, so the fragment's view and binding exist when
     * this returns; the same instance comes back so tests can reach its binding.
     */
    private fun <T : Fragment> show(fragment: T): T {
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Takes the class of the next activity the fragment asked to start and strips the package
     * prefix, e.g. com.ralterix.android.health.ui.activity.LoginActivity becomes
     * .ui.activity.LoginActivity; each call consumes one queued intent, so every assertion sees
     * the launch from the click just before it.
     */
    private fun started() = shadowOf(controller.get()).nextStartedActivity.component!!.className.removePrefix("com.ralterix.android.health")

    @Test
    fun whxmPressureCardShowsTheNewestReadingAndItsButtonsStartTheirScreens() {
        val binding = show(WhxmBloodPressureFragment()).binding
        // Waits for the status text expected for 150/95 before reading the card's other fields.
        waitUntil { binding.mustBloodPressureStatus.text == "轻度高血压" }
        assertEquals("150", binding.mustBloodPressureSbp.text)
        assertEquals(Color.parseColor("#FF2929"), binding.mustBloodPressureStatus.currentTextColor)
        assertEquals(Color.parseColor("#FF2929"), binding.mustBloodPressureLevel4.imageTintList!!.defaultColor)
        assertEquals(Color.parseColor("#CCF8BB6B"), binding.mustBloodPressureLevel1.imageTintList!!.defaultColor)
        binding.mustBloodPressureTypeAny.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        binding.mustAddBloodPressureAny.performClick()
        assertEquals(".ui.activity.AddBloodPressureRecordActivity", started())
        binding.mustTestBloodPressureAny.performClick()
        assertEquals(".ui.activity.test.BloodPressureTestNewActivity", started())
    }

    @Test
    fun whxmSugarCardShowsTheNewestReadingAddsAndReloadsOnRefresh() {
        val binding = show(WhxmBloodSugarFragment()).binding
        waitUntil { binding.mustCardFirstTip.text == "正常" }
        assertEquals("5.2", binding.mustBloodSugarMmol.text)
        assertEquals(Color.parseColor("#6579FF"), binding.mustBloodSugarLevel2.imageTintList!!.defaultColor)
        binding.mustAddBloodSugarAny.performClick()
        assertEquals(".ui.activity.AddBloodSugarRecordActivity", started())
        // A second, higher sugar reading goes straight into the repository; the card can only show
        // it after the refresh event on the default EventBus makes it load again, which the wait
        // below depends on.
        runBlocking { assertTrue(backend.koin.get<BloodSugarRepository>().store("8.0", "0", "0") is Success) }
        EventBus.getDefault().post(RefreshBloodPressureSugarEvent())
        waitUntil { binding.mustBloodSugarMmol.text == "8.0" }
        assertEquals(Color.parseColor("#D9011C"), binding.mustBloodSugarLevel3.imageTintList!!.defaultColor)
    }

    @Test
    fun whctTabsShowLatestValuesAndWeekCountsAndStartTheirScreens() {
        val tab = show(BloodPressureSugarTabFragment())
        // ViewPager2 creates its pages asynchronously and tags them f0 and f1 by position, so the
        // test waits for the tag before casting.
        waitUntil { tab.childFragmentManager.findFragmentByTag("f0") != null }
        val pressure = tab.childFragmentManager.findFragmentByTag("f0") as WhctBloodPressureFragment
        waitUntil { pressure.binding?.tvWarningCount?.text == "1" && pressure.binding.tvBloodPressureLast.text == "150/95" }
        pressure.binding.tvSeeMore.performClick()
        assertEquals(".ui.activity.BloodPressureRecordActivity", started())
        pressure.binding.sllCalendar.performClick()
        assertEquals(".ui.activity.CalendarBPActivity", started())
        // The tab click moves the pager to position 1 at once, but the page's fragment may be
        // created later, hence the wait that follows.
        tab.mDataBinding.llBloodSugarTab.performClick()
        assertEquals(1, tab.mDataBinding.viewPager.currentItem)
        waitUntil { tab.childFragmentManager.findFragmentByTag("f1") != null }
        val sugar = tab.childFragmentManager.findFragmentByTag("f1") as WhctBloodSugarFragment
        waitUntil { sugar.binding?.tvNormalCount?.text == "1" && sugar.binding.tvBloodSugarLast.text == "5.2" }
        sugar.binding.sllRecord.performClick()
        assertEquals(".ui.activity.AddBloodSugarRecordActivity", started())
        sugar.binding.floatView.performClick()
        assertEquals(".ui.activity.LoginActivity", started())
        // Detaching and re-attaching the tab destroys and rebuilds its view, so the item count
        // below is read from the new view's pager.
        controller.get().supportFragmentManager.run { beginTransaction().detach(tab).commitNow(); beginTransaction().attach(tab).commitNow() }
        assertEquals(2, tab.mDataBinding.viewPager.adapter!!.itemCount) // a recreated view still has two pages
    }

    @Test
    fun combinedPageShowsLatestValuesCountsAndNewestPressureRecords() {
        val page = show(BloodPressureSugarFragment())
        val binding = page.binding
        val latest = { listOf(binding.sbpText, binding.dbpText, binding.mmolText).map { it.text.toString() } }
        // All conditions must hold together: one record in the adapter, one normal and one warning
        // count, and the three latest values 150, 95 and 5.2.
        waitUntil { page.adapter!!.data.size == 1 && binding.normalCountText.text == "1" && binding.tvWarningCount.text == "1" && latest() == listOf("150", "95", "5.2") }
        assertEquals("0", binding.warningCountText.text) // the layout starts at "0" too, so the wait is on normalCountText
    }

    @Test
    fun freeSugarPageCountsTheChosenRangeAndStartsItsScreens() {
        val page = show(FreeBloodSugarFragment())
        val binding = page.binding
        waitUntil { binding.tvNormalCount.text == "1" }
        binding.tvFreeRange.performClick()
        // The range picker is a PopupWindow, reached through the application's shadow as the
        // latest one shown.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        popup.contentView.findViewById<TextView>(R.id.tv_month)!!.performClick()
        assertEquals(2, page.rangeType)
        assertEquals("本月", binding.tvFreeRange.text)
        assertTrue(!popup.isShowing)
        binding.tvSeeMore.performClick()
        // Read directly rather than through started() because the range extra is needed; the
        // default of -1 makes a missing extra fail the check.
        val list = shadowOf(controller.get()).nextStartedActivity
        assertEquals(2, list.getIntExtra("range", -1))
        binding.tvFreeVip.performClick()
        assertEquals(".ui.activity.LoginActivity", started())
        binding.llAdd.performClick()
        assertEquals(".ui.activity.AddBloodSugarRecordActivity", started())
        binding.sllCalendar.performClick()
        assertEquals(".ui.activity.CalendarBSActivity", started())
    }
}
