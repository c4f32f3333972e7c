/*
 * The filter selections live in this fragment. The pop-up is built once, on first use, from
 * whatever they hold at that moment. The filter icon and the pop-up's three close views all route
 * through BloodPressureRecordClickHandler with the codes given.
 */
package com.ralterix.android.health.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import app.dialogs.FilterPopup
import app.health.tasks.BloodPressureRecordClickHandler
import com.ralterix.android.health.R
import com.ralterix.android.health.databinding.FragmentBloodRecordBinding
import com.ralterix.android.health.ui.BaseFragment
import ext.setOnClick
import handler.FilterResultHandler

/**
 * Record page with a filter popup: the filter icon shows it (handler code 1), its mask, back arrow and
 * quit text close it (code 0), and its confirm leaves the choice in selectedRange/Values/Meal.
 */
class BloodPressureRecordFragment : BaseFragment() {
    lateinit var binding: FragmentBloodRecordBinding
    var selectedRange = -1
    var selectedValues: List<Int> = emptyList()
    var selectedMeal = -1

    /**
     * The pop-up is built on first access and then reused, so binding and context must exist by
     * then. toMutableList hands the pop-up a copy of the chosen values.
     */
    val popupWindow: Lazy<PopupWindow> = lazy {
        val popup = FilterPopup(requireContext(), binding.filterIcon.parent as LinearLayout, selectedRange,
            selectedValues.toMutableList(), selectedMeal, FilterResultHandler(this))
        for (id in intArrayOf(R.id.view_mask, R.id.iv_back, R.id.tv_quit)) {
            // The !! means all three ids must exist in the pop-up's content view; a missing one
            // throws here.
            popup.contentView!!.findViewById<View>(id)!!.setOnClick(BloodPressureRecordClickHandler(this, 0))
        }
        popup
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBloodRecordBinding.inflate(inflater, container)
        return binding.root
    }

    override fun bindListeners() {
        // The pop-up is created lazily, so it is first built on the first icon tap that reaches
        // it.
        binding.filterIcon.setOnClick(BloodPressureRecordClickHandler(this, 1))
    }
}
