/*
 * Covers the food library tabs, one food type's page and a food's detail under Robolectric, each
 * against a fresh Backend with FoodViewModel registered in its Koin. The library builds one tab
 * and one pager page per food type the server returns. Each page is a FoodFragment bound to a type
 * through its "uuid" argument. A tap on a food row starts FoodDetailActivity with that food's
 * uuid, and the detail screen loads the food by that uuid.
 */
package com.ralterix.android.health.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.fragment.FoodFragment
import com.ralterix.android.health.veiwmodel.FoodViewModel
import com.ralterix.android.repository.network.Backend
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

/** The food library, a food type's page and a food's detail against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class FoodTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend()
        // The food screens resolve FoodViewModel from this Backend's Koin, so it is registered
        // before any activity is built.
        backend.koin.loadModules(listOf(module { viewModel { FoodViewModel() } }))
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun foodLibraryShowsOneStyledTabPerTypeAndBackCloses() {
        val activity = Robolectric.buildActivity(FoodActivity::class.java).setup().get()
        val tabs = activity.binding.tabLayout
        // The tabs appear after the food types load, and each of the four types gets both a tab
        // and a pager item.
        waitUntil { tabs.tabCount == 4 }
        assertEquals(4, activity.binding.viewPager.adapter!!.itemCount)
        // "f0" is the tag that ViewPager2's FragmentStateAdapter gives the fragment for item id 0,
        // so this finds the first page's FoodFragment once it exists.
        val page = { activity.supportFragmentManager.findFragmentByTag("f0") as FoodFragment? }
        waitUntil { page()?.pageIndex == 2 }
        // The first page is bound to the first type's uuid.
        assertEquals("t-grain", page()!!.uuid)
        fun tabText(i: Int) = tabs.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tv_tab)!!
        assertEquals("谷薯类", tabText(0).text.toString())
        tabs.getTabAt(2)!!.select()
        assertEquals("水果类", tabText(2).text.toString())
        // After tab 2 is selected, its label takes one color and the unselected tab 0 takes
        // another. Both resource ids are resolved through ContextCompat before they are compared.
        assertEquals(ContextCompat.getColor(activity, 2131100723), tabText(2).currentTextColor)
        assertEquals(ContextCompat.getColor(activity, 2131099739), tabText(0).currentTextColor)

        activity.binding.ivBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun foodPageListsTheTypesFoodsAndOpensOne() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The page reads its food type from the "uuid" argument.
        val fragment = FoodFragment().apply { arguments = android.os.Bundle().apply { putString("uuid", "t-grain") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitUntil { fragment.pageIndex == 2 }
        // The three foods keep the order the server lists them in.
        assertEquals(listOf("米饭", "燕麦", "土豆"), fragment.mAdapter.data.map { it.name })
        val row = fragment.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        // Row 1 is the oat row, and its calorie field shows the bare number "367".
        assertEquals("367", row.findViewById<TextView>(R.id.tv_kcal)!!.text.toString())

        row.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FoodDetailActivity::class.java.name, started.component!!.className)
        // The row tap passes the food's uuid, not its name, to the detail screen.
        assertEquals("f-oat", started.getStringExtra("uuid"))
    }

    @Test
    fun foodDetailShowsTheFoodByUuidAndHidesBlankRows() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FoodDetailActivity::class.java).putExtra("uuid", "f-chicken")
        val activity = Robolectric.buildActivity(FoodDetailActivity::class.java, intent).setup().get()
        val b = activity.mDataBinding
        // The detail loads after the activity starts, so the test waits until the name is bound
        // before checking the other fields.
        waitUntil { b.tvFoodName.text.toString() == "鸡胸肉" }
        assertEquals("133千卡", activity.findViewById<TextView>(R.id.tv_calories)!!.text.toString())
        // The GI row is hidden for this food, while the carbohydrate row is shown with its
        // per-100g text.
        assertEquals(View.GONE, b.clGiContainer.visibility)
        assertEquals(View.VISIBLE, b.clCarbohydrateContainer.visibility)
        assertEquals("每100克约26克", b.tvCarbohydrate.text.toString())
        assertEquals("营养价值", b.tvNutritiveLabel.text.toString())
        assertEquals("鸡胸肉可作为日常饮食的一部分", b.tvNutritiveValue.text.toString())
        assertEquals("控糖建议", b.tvSugarPromptLabel.text.toString())
        assertEquals("可放心食用", b.tvSugarPromptValue.text.toString())
    }
}
