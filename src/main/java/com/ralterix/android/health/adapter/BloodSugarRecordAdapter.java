/*
 * Binds each BloodSugarBean to a record row: status name, a status color chosen from the status
 * code, the full creation time and the mmol value, with null text fields shown as empty.
 */
package com.ralterix.android.health.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.repository.network.api.model.BloodSugarBean;


import module.ItemConverter;

public final class BloodSugarRecordAdapter extends BaseQuickAdapter<BloodSugarBean, BaseViewHolder> implements ItemConverter {
    public BloodSugarRecordAdapter() {
        // Delegates to the int constructor, which binds the row layout.
        this(0);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public final void convert(BaseViewHolder holder, BloodSugarBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        BaseViewHolder text = holder.setText(2131299486, item.getStatus_name() == null ? "" : item.getStatus_name());
        item.getStatus_color();
        int status = item.getStatus();
        // Statuses 0 and 1 give #FF2F5AFF, 2 gives #FF14BA2D, and 3 or any other value gives
        // #FFFF2B2B; the bean's status_color string is not used.
        text.setTextColor(2131299486, Color.parseColor(status == 0 ? "#FF2F5AFF" : status == 1 ? "#FF2F5AFF" : status == 2 ? "#FF14BA2D" : status == 3 ? "#FFFF2B2B" : "#FFFF2B2B")).setText(2131298437, item.getCreated_time() == null ? "" : item.getCreated_time()).setText(2131298583, item.getMmol_num() == null ? "" : item.getMmol_num());
    }

    public BloodSugarRecordAdapter(int type) {
        super(2131493069, null);
    }
}
