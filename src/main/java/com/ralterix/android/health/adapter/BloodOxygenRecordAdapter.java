/*
 * Binds each BloodOxygenBean to one record row showing its status name, a status color, the date
 * part of its creation time and its rate, with nulls shown as empty text.
 */
package com.ralterix.android.health.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.repository.network.api.model.BloodOxygenBean;


import module.ItemConverter;

public final class BloodOxygenRecordAdapter extends BaseQuickAdapter<BloodOxygenBean, BaseViewHolder> implements ItemConverter {
    public BloodOxygenRecordAdapter() {
        super(2131493063, null);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public final void convert(BaseViewHolder holder, BloodOxygenBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        BaseViewHolder text = holder.setText(2131299486, item.getStatus_name() == null ? "" : item.getStatus_name());
        String status_color = item.getStatus_color();
        if (status_color == null) {
            status_color = "#333333";
        }
        int status = item.getStatus();
        // Status 0 and 1 use fixed colors; any other status uses the bean's status_color, or
        // "#333333" when that is null. substring(0, 10) keeps the first ten characters, such as
        // the yyyy-MM-dd part of a yyyy-MM-dd HH:mm:ss timestamp, so a non-null time needs at
        // least ten characters.
        text.setTextColor(2131299486, Color.parseColor(status == 0 ? "#40A9FF" : status == 1 ? "#01C1C4" : status_color)).setText(2131298437, item.getCreated_time() == null ? "" : item.getCreated_time().substring(0, 10)).setText(2131298541, item.getRate() == null ? "" : item.getRate());
    }
}
