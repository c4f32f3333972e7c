/*
 * Opens the blood-pressure and blood-sugar filter dialogs and the record page's FilterPopup on a
 * Robolectric activity, taps chips by grid id and position, and checks what confirm, reset and the
 * mask do. Status lists come from the repositories in the Backend's Koin. The popup's list is
 * awaited with waitUntil because it loads after the popup opens. Each test gets a fresh Backend,
 * which tearDown closes.
 */
package com.ralterix.android.health.dialog

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.FilterPopup
import callback.FilterConfirmCallback
import callback.PressureFilterCallback
import com.ralterix.android.health.ui.activity.waitUntil
import com.ralterix.android.health.ui.fragment.BloodPressureRecordFragment
import com.ralterix.android.repository.network.Backend
import data.BloodPressureRepository
import data.BloodSugarRepository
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
import org.robolectric.RuntimeEnvironment
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import result.Success

/** The pressure and sugar filter dialogs as their host calls them, and the record page's filter popup. */
@RunWith(RobolectricTestRunner::class)
class FilterDialogsTest {
    private lateinit var backend: Backend
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        backend = Backend()
        backend.koin.loadModules(listOf(module { single<Context> { RuntimeEnvironment.getApplication() } })) // as the app's androidContext
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = backend.close()

    /** Taps the chip at [position] of a shown grid. */
    private fun tap(root: View, gridId: Int, position: Int) {
        // Idling first lets the grid lay out its view holders. Without it, the holder lookup
        // returns null and the !! throws.
        shadowOf(Looper.getMainLooper()).idle()
        root.findViewById<RecyclerView>(gridId)!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun pressureDialogShowsServerStatusesAndConfirmsTheChoice() {
        val statuses = runBlocking { (backend.koin.get<BloodPressureRepository>().statusList() as Success).data!!.list }
        var chosen: Pair<Int, List<*>>? = null
        val dialog = BloodPressureFilterDialog(activity, -1, null, object : PressureFilterCallback {
            override fun invoke(type: Int, values: List<*>) { chosen = type to values.toList() }
        })
        // The host supplies the statuses, and the dialog's chips take each status's desc as their
        // title.
        dialog.updateStatusList(ArrayList(statuses))
        dialog.show()
        val root = dialog.window!!.decorView
        assertEquals(statuses.map { it.desc }, dialog.statusAdapter.data.map { it.title })
        tap(root, 2131298038, 0)
        // The period grid is single choice, so the second tap moves the choice from position 0 to
        // position 1.
        tap(root, 2131298038, 1) // single choice: 近1个月 replaces 近7天
        tap(root, 2131298047, 2)
        // The status grid keeps several choices in tap order, so tapping 2 and then 0 gives
        // statuses[2] before statuses[0].
        tap(root, 2131298047, 0)
        root.findViewById<View>(2131298430)!!.performClick() // confirm
        // The confirmed type is the chosen period position, which is 1. The period adapter still
        // marks only that chip, and the dialog has closed.
        assertEquals(1 to listOf(statuses[2].value, statuses[0].value), chosen)
        assertFalse(dialog.isShowing)
        assertEquals(listOf(false, true, false), dialog.periodAdapter.data.map { it.selected })
    }

    @Test
    fun sugarDialogResetClearsMealPeriodAndStatusesAndMaskDismisses() {
        val statuses = runBlocking { (backend.koin.get<BloodSugarRepository>().statusList() as Success).data!!.list }
        var chosen: Triple<Int, List<*>, Int>? = null
        // The dialog starts with type 0, meal 1 and statuses[1] already chosen. The status chip at
        // position 1 shows that choice as selected.
        val dialog = BloodSugarFilterDialog(activity, 0, mutableListOf<Any>(statuses[1].value), 1, object : FilterConfirmCallback {
            override fun invoke(type: Int, values: List<*>, meal: Int) { chosen = Triple(type, values.toList(), meal) }
        })
        dialog.updateStatusList(ArrayList(statuses))
        dialog.show()
        val root = dialog.window!!.decorView
        assertTrue(dialog.statusAdapter.data[1].selected)
        tap(root, 2131298046, 0) // 空腹
        root.findViewById<View>(2131298558)!!.performClick() // reset
        // Reset sets type and meal to -1, empties the values and clears every chip in all three
        // grids.
        assertEquals(listOf(-1, -1), listOf(dialog.selectedType, dialog.selectedMeal))
        assertTrue(dialog.selectedValues.isEmpty())
        assertTrue((dialog.mealAdapter.data + dialog.periodAdapter.data + dialog.statusAdapter.data).none { it.selected })
        tap(root, 2131298046, 1) // 饭后两小时
        root.findViewById<View>(2131298430)!!.performClick()
        // Only the meal was picked after the reset, so confirm gives type -1, no values and meal
        // 1.
        assertEquals(Triple(-1, emptyList<Any>(), 1), chosen)
        dialog.show()
        // The dialog is shown again over the same decor view, and a tap on the mask dismisses it.
        root.findViewById<View>(2131299549)!!.performClick() // the mask
        assertFalse(dialog.isShowing)
    }

    @Test
    fun recordPageFilterIconShowsThePopupWhoseConfirmKeepsTheChoiceAndResetClears() {
        val fragment = BloodPressureRecordFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.binding.filterIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // popupWindow is a lazy value, and the icon click has already built and shown it.
        val popup = fragment.popupWindow.value
        assertTrue(popup.isShowing)
        val root = popup.contentView!!
        // The type titles arrive after the popup opens, so the test waits until all four are
        // present.
        waitUntil { (popup as FilterPopup).typeAdapter.data.map { it.title } == listOf("低血糖", "偏低", "正常", "偏高") }
        tap(root, 2131298047, 3) // 偏高
        tap(root, 2131298046, 1) // 饭后两小时
        tap(root, 2131298038, 2) // 近3个月
        root.findViewById<View>(2131298430)!!.performClick()
        assertFalse(popup.isShowing)
        // Confirm copies the choice to the fragment: range position 2, meal position 1, and the
        // fourth type chip as value 3.
        assertEquals(listOf(2, 1), listOf(fragment.selectedRange, fragment.selectedMeal))
        assertEquals(listOf(3), fragment.selectedValues)
        popup.showAsDropDown(fragment.binding.filterIcon)
        root.findViewById<View>(2131298558)!!.performClick() // reset
        // Reset clears the popup's own state. The fragment's kept choice is not checked after the
        // reset.
        assertEquals(listOf(-1, -1), (popup as FilterPopup).let { listOf(it.selectedRange, it.selectedMeal) })
        assertTrue((popup.mealAdapter.data + popup.rangeAdapter.data + popup.typeAdapter.data).none { it.selected })
        root.findViewById<View>(2131299549)!!.performClick() // the mask closes it
        assertFalse(popup.isShowing)
    }
}
