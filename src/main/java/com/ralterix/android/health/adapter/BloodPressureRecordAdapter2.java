/*
 * Supplies row binding and three settings to BaseQuickAdAdapter for blood pressure records.
 * convertItem fills one row from a BloodPressureBean. The overrides return item type 999, the same
 * row layout as BloodPressureRecordAdapter, and span count 3. Unlike that adapter, the status
 * color here comes from the bean's own color string.
 */
package com.ralterix.android.health.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.repository.network.api.model.BloodPressureBean;


public final class BloodPressureRecordAdapter2 extends BaseQuickAdAdapter<BloodPressureBean> {
    public BloodPressureRecordAdapter2(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override // com.ralterix.android.health.adapter.BaseQuickAdAdapter
    public final void convertItem(BaseViewHolder holder, BloodPressureBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Shows the header view only on the first row. Position 0 gives setVisible(true) then
        // setGone(false); position 2 gives setVisible(false) then setGone(true), so the header
        // takes no space there.
        BaseViewHolder gone = holder.setVisible(2131298296, holder.getLayoutPosition() == 0).setGone(2131298296, holder.getLayoutPosition() > 0);
        String status_name = item.getStatus_name();
        if (status_name == null) {
            status_name = "";
        }
        BaseViewHolder text = gone.setText(2131299486, status_name);
        String status_color = item.getStatus_color();
        if (status_color == null) {
            status_color = "#333333";
        }
        // A null color falls back to "#333333"; Color.parseColor throws IllegalArgumentException
        // for a string it cannot parse.
        BaseViewHolder textColor = text.setTextColor(2131299486, Color.parseColor(status_color));
        String created_time = item.getCreated_time();
        if (created_time == null) {
            created_time = "";
        }
        BaseViewHolder text2 = textColor.setText(2131298437, created_time);
        String sbp_num = item.getSbp_num();
        if (sbp_num == null) {
            sbp_num = "";
        }
        BaseViewHolder text3 = text2.setText(2131298574, sbp_num);
        String dbp_num = item.getDbp_num();
        if (dbp_num == null) {
            dbp_num = "";
        }
        text3.setText(2131298586, dbp_num);
    }

    @Override // com.ralterix.android.health.adapter.BaseQuickAdAdapter
    public final int getItemType() {
        return 999;
    }

    @Override // com.ralterix.android.health.adapter.BaseQuickAdAdapter
    public final int getLayoutId() {
        return 2131493065;
    }

    @Override // com.ralterix.android.health.adapter.BaseQuickAdAdapter
    public final int getSpanCount() {
        return 3;
    }
}
