/*
 * Supplies row binding and settings to BaseQuickAdAdapter for blood sugar records. convertItem
 * fills one row from a BloodSugarBean. The overrides return item type 0, the same row layout as
 * BloodSugarRecordAdapter, and span count 3. The status color comes from the bean's color string
 * rather than from the status code.
 */
package com.ralterix.android.health.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.repository.network.api.model.BloodSugarBean;


public final class BloodSugarRecordAdapter2 extends BaseQuickAdAdapter<BloodSugarBean> {
    public BloodSugarRecordAdapter2(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override // com.ralterix.android.health.adapter.BaseQuickAdAdapter
    public final void convertItem(BaseViewHolder holder, BloodSugarBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The header view is visible only at layout position 0, and on every later row it is gone
        // and takes no space.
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
        // A null color falls back to "#333333"; an unparseable string makes Color.parseColor throw
        // IllegalArgumentException.
        BaseViewHolder textColor = text.setTextColor(2131299486, Color.parseColor(status_color));
        String created_time = item.getCreated_time();
        if (created_time == null) {
            created_time = "";
        }
        BaseViewHolder text2 = textColor.setText(2131298437, created_time);
        String mmol_num = item.getMmol_num();
        if (mmol_num == null) {
            mmol_num = "";
        }
        text2.setText(2131298583, mmol_num);
    }

    @Override // com.ralterix.android.health.adapter.BaseQuickAdAdapter
    public final int getItemType() {
        // This type value differs from the 999 returned by BloodPressureRecordAdapter2.
        return 0;
    }

    @Override // com.ralterix.android.health.adapter.BaseQuickAdAdapter
    public final int getLayoutId() {
        return 2131493069;
    }

    @Override // com.ralterix.android.health.adapter.BaseQuickAdAdapter
    public final int getSpanCount() {
        return 3;
    }
}
