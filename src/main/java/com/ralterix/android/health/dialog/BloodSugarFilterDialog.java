/*
 * Shows a full-screen filter dialog for blood sugar records with three three-column grids for meal
 * timing, period and status, plus reset, confirm and a clickable mask. The constructor stores the
 * caller's choices, inflates the generated binding, styles the system bars when it can, and fills
 * the meal and period grids with fixed options marked from selectedMeal and selectedType. Status
 * entries come later through updateStatusList. Listeners receive this dialog so they can reach its
 * public adapters and fields, and clearSelection resets every item in one adapter.
 */
package com.ralterix.android.health.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import callback.FilterConfirmCallback;

import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.health.R;
import com.ralterix.android.health.adapter.FilterBoxAdapter;
import com.ralterix.android.health.databinding.DialogBloodSugarFilterBinding;
import com.ralterix.android.repository.network.api.model.BloodStatusBean;
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;

import app.dialogs.BloodSugarFilterClickListener;
import app.dialogs.ChartStyleLambda;
import app.dialogs.SugarFilterListener;

import ext.ViewExtensions;

import kotlin.collections.CollectionsKt;

import filter.FilterItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import listeners.FilterDialogClickListener;

import recycler.RecyclerSpacingUtils;

public final class BloodSugarFilterDialog extends QMUIBaseDialog {

    public static final int DEFAULT_TYPE = 0;

    public final FilterBoxAdapter periodAdapter;

    public final FilterBoxAdapter mealAdapter;
    public final FilterBoxAdapter statusAdapter;
    public int selectedType;

    /**
     * Index of the chosen meal option, 0 or 1, used to mark the initially selected meal item.
     */
    public int selectedMeal;

    public List selectedValues;
    public final FilterConfirmCallback listener;


    public BloodSugarFilterDialog(Context context,
                                  int type,
                                  List selectedStatus,
                                  int selectedMeal,
                                  FilterConfirmCallback listener) {
        super(context, 2131887424);
        this.selectedType = type;
        this.selectedValues = selectedStatus;
        this.selectedMeal = selectedMeal;
        this.listener = listener;
        DialogBloodSugarFilterBinding binding =
                DialogBloodSugarFilterBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot(),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 沉浸式状态栏适配
        View statusBar = binding.getRoot().findViewById(2131296510);
        // Bar styling runs only when the layout has the status bar view and the context is a
        // FragmentActivity.
        if (statusBar != null) {
            if(context instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) context;
                ImmersionBar bar = ImmersionBar.with(activity, this);
                bar.titleBar(statusBar);
                bar.statusBarColor(R.color.pure_white);
                bar.navigationBarColorInt(ContextCompat.getColor(activity, R.color.page_bg));
                bar.statusBarDarkFont(true);
                bar.init();
            }
        }

        // 初始化适配器
        mealAdapter = new FilterBoxAdapter(Integer.valueOf(0));
        periodAdapter = new FilterBoxAdapter(Integer.valueOf(0));
        statusAdapter = new FilterBoxAdapter(Integer.valueOf(0));
        binding.rvMeal.setLayoutManager(new GridLayoutManager(context,3));
        // Each grid gets its own spacing decoration: DIVIDER_WIDE for meals, DIVIDER_NARROW for
        // periods and DIVIDER_INSET for statuses.
        RecyclerSpacingUtils.setup(binding.rvMeal, ChartStyleLambda.DIVIDER_WIDE);
        binding.rvMeal.setAdapter(mealAdapter);
        binding.rvPeriod.setLayoutManager(new GridLayoutManager(context,3));
        RecyclerSpacingUtils.setup(binding.rvPeriod, ChartStyleLambda.DIVIDER_NARROW);
        binding.rvPeriod.setAdapter(periodAdapter);
        binding.rvStatus.setLayoutManager(new GridLayoutManager(context,3));
        RecyclerSpacingUtils.setup(binding.rvStatus, ChartStyleLambda.DIVIDER_INSET);
        binding.rvStatus.setAdapter(statusAdapter);

        //设置监听器
        mealAdapter.onItemClick = new SugarFilterListener(this, 0);
        periodAdapter.onItemClick = new SugarFilterListener(this, 2);
        // A null selection becomes an empty list so updateStatusList sees no selection rather than
        // null.
        if(this.selectedValues == null) {
            this.selectedValues = new ArrayList();
        }

        statusAdapter.onItemClick = new SugarFilterListener(this, 3);

        // Only two meal options exist; selectedMeal 1 marks just the second, and a value other
        // than 0 or 1 leaves both unselected.
        List meals = CollectionsKt.listOf(
                new FilterItem("空腹", 0, this.selectedMeal == 0),
                new FilterItem("饭后两小时", 1, this.selectedMeal == 1)
        );

        List periods = CollectionsKt.listOf(
                new FilterItem("近7天", 0, this.selectedType == 0),
                new FilterItem("近1个月", 1, this.selectedType == 1),
                new FilterItem("近3个月", 2, this.selectedType == 2)
        );

        // The status adapter is not filled here; it stays empty until updateStatusList runs.
        mealAdapter.setItems(meals);
        periodAdapter.setItems(periods);


        // 绑定按钮事件
        binding.viewMask.setOnClickListener(new FilterDialogClickListener(this, 6));
        ViewExtensions.setOnClick(binding.tvReset, new BloodSugarFilterClickListener(this, 2));
        ViewExtensions.setOnClick(binding.tvConfirm, new BloodSugarFilterClickListener(this, 3));
        // These optional views are found with findViewById and get a listener only when present in
        // the layout.
        View bloodPressureRecord = binding.getRoot().findViewById(2131296783);
        if (bloodPressureRecord != null) {
            ViewExtensions.setOnClick(bloodPressureRecord, new BloodSugarFilterClickListener(this, 4));
        }

        View comparisonLayout = binding.getRoot().findViewById(2131298555);
        if (comparisonLayout != null) {
            ViewExtensions.setOnClick(comparisonLayout, new  BloodSugarFilterClickListener(this, 5));
        }

    }

    // 清除适配器中所有选项的选中状态
    public static final void clearSelection(BloodSugarFilterDialog dialog, FilterBoxAdapter adapter) {
        Iterator iterator = adapter.items.iterator();
        while (iterator.hasNext()) {
            ((FilterItem) iterator.next()).selected = false;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds one FilterItem per bean in list order, selected when selectedValues contains its
     * value, and replaces the status items. The list must be an ArrayList of BloodStatusBean or
     * the cast fails, and a null list throws. For example, selected values 3 and 5 with beans
     * valued 3, 4 and 5 select the first and third.
     */
    public final void updateStatusList(List serverStatusList){
        List updateList = new ArrayList();
        // 遍历状态列表
        for (com.ralterix.android.repository.network.api.model.BloodStatusBean serverStatus : (ArrayList< BloodStatusBean >)serverStatusList) {
            // 检查当前状态是否在已选状态列表中
            if (this.selectedValues != null && this.selectedValues.contains(serverStatus.getValue())) {
                // 选中状态
                updateList.add(new FilterItem(serverStatus.getDesc(), serverStatus.getValue(),true));
            } else {
                // 未选中状态
                updateList.add(new FilterItem(serverStatus.getDesc(), serverStatus.getValue(),false));
            }
        }
        // 更新适配器数据
        statusAdapter.setItems(updateList);
    }
}
