/*
 * Shows a full-screen filter dialog for blood pressure records with a three-column period grid and
 * status grid, reset and confirm buttons, and a clickable mask. The constructor inflates the
 * generated binding, styles the system bars when it can, sets spacing on both grids, and fills the
 * period grid with three fixed options. Status entries arrive later through updateStatusList,
 * which marks each one selected when its value is in selectedValues. Listeners are given this
 * dialog, so they act on its public adapters and fields.
 */
package com.ralterix.android.health.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import callback.PressureFilterCallback;

import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.health.R;
import com.ralterix.android.health.adapter.FilterBoxAdapter;
import com.ralterix.android.health.databinding.DialogBloodPressureFilterBinding;
import com.ralterix.android.repository.network.api.model.BloodStatusBean;
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;

import app.dialogs.BloodPressureFilterClickListener;
import app.dialogs.ChartStyleLambda;
import app.dialogs.PressureFilterListener;

import ext.ViewExtensions;

import kotlin.collections.CollectionsKt;

import filter.FilterItem;

import java.util.ArrayList;
import java.util.List;

import listeners.FilterDialogClickListener;

import recycler.RecyclerSpacingUtils;

public final class BloodPressureFilterDialog extends QMUIBaseDialog {

    public static final int DEFAULT_TYPE = 0;

    public final FilterBoxAdapter periodAdapter;
    public final FilterBoxAdapter statusAdapter;
    public int selectedType;

    public List selectedValues;
    public final PressureFilterCallback listener;


    public BloodPressureFilterDialog(Context context,
                                     int type,
                                     List selectedStatus,
                                     PressureFilterCallback listener) {
        super(context, 2131887424);
        this.selectedType = type;
        this.selectedValues = selectedStatus;
        this.listener = listener;
        DialogBloodPressureFilterBinding binding =
                DialogBloodPressureFilterBinding.inflate(getLayoutInflater());

        // Layout params ask the root to match the parent in width and height.
        setContentView(binding.getRoot(),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 沉浸式状态栏适配
        View statusBar = binding.getRoot().findViewById(2131296510);
        // Bar styling needs both the status bar view in the layout and a FragmentActivity context;
        // if either is missing the dialog shows without it.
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
        periodAdapter = new FilterBoxAdapter(Integer.valueOf(1));
        statusAdapter = new FilterBoxAdapter(Integer.valueOf(1));
        binding.rvPeriod.setLayoutManager(new GridLayoutManager(context,3));
        // The two grids receive different spacing decorations, DIVIDER_SPACED for periods and
        // DIVIDER_GRID for statuses.
        RecyclerSpacingUtils.setup(binding.rvPeriod, ChartStyleLambda.DIVIDER_SPACED);
        binding.rvPeriod.setAdapter(periodAdapter);
        binding.rvStatus.setLayoutManager(new GridLayoutManager(context,3));
        RecyclerSpacingUtils.setup(binding.rvStatus, ChartStyleLambda.DIVIDER_GRID);
        binding.rvStatus.setAdapter(statusAdapter);

        //设置监听器
        periodAdapter.onItemClick = new PressureFilterListener(this, 0);
        // A null selection becomes an empty list, so updateStatusList sees no selection instead of
        // null.
        if(this.selectedValues == null) {
            this.selectedValues = new ArrayList();
        }

        statusAdapter.onItemClick = new PressureFilterListener(this, 1);

        // selectedType 0, 1 or 2 marks exactly that option; for example 2 selects only the third.
        // Other values leave none selected.
        periodAdapter.setItems(CollectionsKt.listOf(
                new FilterItem("近7天", 0, this.selectedType == 0),
                new FilterItem("近1个月", 1, this.selectedType == 1),
                new FilterItem("近3个月", 2, this.selectedType == 2)
        ));

        // 绑定按钮事件
        binding.viewMask.setOnClickListener(new FilterDialogClickListener(this, 5));
        ViewExtensions.setOnClick(binding.tvReset, new BloodPressureFilterClickListener(this, 2));
        ViewExtensions.setOnClick(binding.tvConfirm, new BloodPressureFilterClickListener(this, 3));
        // These two views are looked up with findViewById and may be absent from the layout, so
        // each gets a listener only when found.
        View bloodPressureRecord = binding.getRoot().findViewById(2131296783);
        if (bloodPressureRecord != null) {
            ViewExtensions.setOnClick(bloodPressureRecord, new BloodPressureFilterClickListener(this, 4));
        }

        View comparisonLayout = binding.getRoot().findViewById(2131298555);
        if (comparisonLayout != null) {
            ViewExtensions.setOnClick(comparisonLayout, new  BloodPressureFilterClickListener(this, 5));
        }

    }

    /**
     * Replaces the status items with one FilterItem per bean, keeping list order. The argument
     * must be an ArrayList of BloodStatusBean or the cast fails, and a null list throws. With
     * selectedValues holding 1 and beans valued 0 and 1, only the second item is selected.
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
