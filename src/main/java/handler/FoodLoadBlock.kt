/*
 * Fetches the food types off the main thread, then builds the pager, the tabs and their styling in
 * that order on the caller's context.
 */
package handler

import android.view.LayoutInflater
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralterix.android.health.R
import com.ralterix.android.health.adapter.FoodAdapter
import com.ralterix.android.health.ui.activity.FoodActivity
import com.ralterix.android.health.veiwmodel.FoodViewModel
import data.FoodRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Success
import kotlin.coroutines.Continuation

/**
 * Loads the food types (/foodType/list) for FoodActivity: one ViewPager2 page (FoodAdapter) and one
 * tab per type. Each tab shows the type's name in its custom view (item_food_tab), styled by
 * FoodActivity.updateTabStyle as selected or not. A failed load leaves the screen empty.
 */
class FoodLoadBlock(private val activity: FoodActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Reading the delegate creates the view model on first access.
        val viewModel = activity.`viewModel$delegate`.value as FoodViewModel
        val response = withContext(Dispatchers.IO) { (viewModel.koinLazy.value as FoodRepository).types() }
        // Returns before any view is touched, so a failed load leaves no adapter and no tabs.
        if (response !is Success) return
        val types = response.data.list
        val binding = activity.binding
        // The adapter must be set before the mediator attaches, since TabLayoutMediator needs the
        // ViewPager2 adapter to create tabs.
        binding.viewPager.adapter = FoodAdapter(activity, types)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = types[position].name
            // Inflated without attaching to the tab layout; the tab owns the view.
            tab.customView = LayoutInflater.from(activity).inflate(R.layout.item_food_tab, binding.tabLayout, false)
        }.attach()
        // Tabs exist only after attach. This pass styles each tab once, because the listener added
        // below does not fire for the tab already selected.
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            FoodActivity.updateTabStyle(activity, tab, tab?.isSelected == true)
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) = FoodActivity.updateTabStyle(activity, tab, true)
            override fun onTabUnselected(tab: TabLayout.Tab?) = FoodActivity.updateTabStyle(activity, tab, false)
            // Reselecting changes no style.
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }
}
