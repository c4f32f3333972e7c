/*
 * Binds each BloodPressureBean to a record row: status name, a status color taken from color
 * resources, the full creation time, and the systolic and diastolic numbers, with null text fields
 * shown as empty.
 */
package com.ralterix.android.health.adapter;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.repository.network.api.model.BloodPressureBean;


import module.ItemConverter;

public final class BloodPressureRecordAdapter extends BaseQuickAdapter<BloodPressureBean, BaseViewHolder> implements ItemConverter {
    public BloodPressureRecordAdapter() {
        // Delegates to the int constructor, which binds the row layout with no initial data.
        this(0);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public final void convert(BaseViewHolder holder, BloodPressureBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        BaseViewHolder text = holder.setText(2131299486, item.getStatus_name() == null ? "" : item.getStatus_name());
        item.getStatus_color();
        int status = item.getStatus();
        // Statuses 0 to 4 each pick their own color resource, while 5 and any other value share
        // one; the bean's status_color string plays no part here.
        text.setTextColor(2131299486, status == 0 ? ContextCompat.getColor(getContext(), 2131099750) : status == 1 ? ContextCompat.getColor(getContext(), 2131099751) : status == 2 ? ContextCompat.getColor(getContext(), 2131099752) : status == 3 ? ContextCompat.getColor(getContext(), 2131099747) : status == 4 ? ContextCompat.getColor(getContext(), 2131099748) : status == 5 ? ContextCompat.getColor(getContext(), 2131099749) : ContextCompat.getColor(getContext(), 2131099749)).setText(2131298437, item.getCreated_time() == null ? "" : item.getCreated_time()).setText(2131298574, item.getSbp_num() == null ? "" : item.getSbp_num()).setText(2131298586, item.getDbp_num() == null ? "" : item.getDbp_num());
    }

    public BloodPressureRecordAdapter(int type) {
        super(2131493065, null);
    }
}
