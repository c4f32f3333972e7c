/*
 * Shows a filter dialog with a period grid and a status grid, both three columns wide, plus reset,
 * confirm and close controls. The constructor stores the caller's type, selected status values and
 * callback, inflates the layout, checks that all five required views exist, and fills the period
 * grid with three fixed options. The status grid stays empty until updateStatusList is called with
 * a status list, which marks each entry selected when its value is in selectedValues. Item and
 * button listeners are handed this dialog, so they can reach its public adapters and fields.
 */
package com.ralterix.android.health.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import callback.FilterConfirmCallback;

import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.health.adapter.FilterBoxAdapter;
import com.ralterix.android.health.ui.activity.BloodOxygenRecordActivity;
import com.ralterix.android.repository.network.api.model.BloodStatusBean;
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;

import app.dialogs.BloodOxygenFilterClickListener;
import app.dialogs.OxygenPeriodListener;

import ext.ViewExtensions;

import kotlin.collections.CollectionsKt;

import filter.FilterItem;

import app.health.handler.BloodOxygenFilterApplier;

import java.util.ArrayList;
import java.util.List;

import listeners.FilterDialogClickListener;

public final class BloodOxygenFilterDialog extends QMUIBaseDialog {

    public static final int DEFAULT_TYPE = 0;

    public final FilterBoxAdapter periodAdapter;
    public final FilterBoxAdapter statusAdapter;
    /**
     * Index of the chosen period option, read when the period items are built to decide which one
     * starts selected.
     */
    public int selectedType;
    public final FilterConfirmCallback listener;

    /**
     * Values of the chosen statuses; updateStatusList tests each bean's value against it with
     * contains, so its elements must be equal to what getValue returns to count as selected.
     */
    public List selectedValues;

    public final int extraFlag;

    public BloodOxygenFilterDialog(BloodOxygenRecordActivity context,
                                   int type,
                                   List selectedStatus,
                                   int extra,
                                   BloodOxygenFilterApplier listener) {
        super(context, 2131887413);
        this.selectedType = type;
        this.selectedValues = selectedStatus;
        this.extraFlag = extra;
        this.listener = listener;
        View root = getLayoutInflater().inflate(2131492967, null, false);
        // 逐个查找必需的子视图，缺失时抛出异常
        int missingId = 2131298038;
        RecyclerView recyclerPeriod = (RecyclerView) ViewBindings.findChildViewById(root, 2131298038);
        if (recyclerPeriod != null) {
            missingId = 2131298047;
            RecyclerView recyclerStatus = (RecyclerView) ViewBindings.findChildViewById(root, 2131298047);
            if (recyclerStatus != null) {
                missingId = 2131298430;
                ShapeTextView tvConfirm = (ShapeTextView) ViewBindings.findChildViewById(root, 2131298430);
                if (tvConfirm != null) {
                    missingId = 2131298558;
                    ShapeTextView tvReset = (ShapeTextView) ViewBindings.findChildViewById(root, 2131298558);
                    if (tvReset != null) {
                        missingId = 2131299549;
                        View btnClose = ViewBindings.findChildViewById(root, 2131299549);
                        if (btnClose != null) {
                            // Content is set only after all five views are found; the root is cast
                            // to LinearLayout and asked to match the parent in both directions.
                            setContentView((LinearLayout) root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                            // 初始化适配器
                            periodAdapter = new FilterBoxAdapter(0);
                            statusAdapter = new FilterBoxAdapter(0);

                            recyclerPeriod.setLayoutManager(new GridLayoutManager(context,3));
                            recyclerPeriod.setAdapter(periodAdapter);
                            recyclerStatus.setLayoutManager(new GridLayoutManager(context,3));
                            recyclerStatus.setAdapter(statusAdapter);

                            //设置监听器
                            periodAdapter.onItemClick = new OxygenPeriodListener(this, 1);
                            // A null selection from the caller is replaced with an empty list, so
                            // updateStatusList sees an empty selection rather than null.
                            if(this.selectedValues == null) {
                                this.selectedValues = new ArrayList();
                            }

                            statusAdapter.onItemClick = new OxygenPeriodListener(this, 2);

                            // Exactly one item starts selected when selectedType is 0, 1 or 2; for
                            // example type 1 marks only the second option. Any other value leaves
                            // all three unselected.
                            periodAdapter.setItems(CollectionsKt.listOf(
                                    new FilterItem("近7天", 0, this.selectedType == 0),
                                    new FilterItem("近1个月", 1, this.selectedType == 1),
                                    new FilterItem("近3个月", 2, this.selectedType == 2)
                            ));

                            // 绑定按钮事件
                            btnClose.setOnClickListener(new FilterDialogClickListener(this, 4));
                            ViewExtensions.setOnClick(tvReset, new BloodOxygenFilterClickListener(this, 0));
                            ViewExtensions.setOnClick(tvConfirm, new BloodOxygenFilterClickListener(this, 1));
                            // Returning here skips the exception below, which is reached only if a
                            // lookup failed.
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Rebuilds the status grid from scratch: one FilterItem per bean, in list order, with the
     * bean's desc as label and its value as value. The argument must be an ArrayList of
     * BloodStatusBean or the cast fails, and a null list throws. For example, with selectedValues
     * holding 2 and beans valued 1 and 2, only the second item is selected; an empty list clears
     * the grid.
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
