/*
 * Binds StatusListBean items to summary rows showing a status name and its total count, with the
 * count colored by the bean's color string, or "#333333" when that is null.
 */
package com.ralterix.android.health.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.repository.network.api.model.StatusListBean;


public final class BloodPressureStatusAdapter extends BaseQuickAdapter<StatusListBean, BaseViewHolder> {
    public BloodPressureStatusAdapter() {
        super(2131493066, null);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public final void convert(BaseViewHolder holder, StatusListBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setText(2131298488, item.getStatus_name());
        holder.setText(2131298489, item.getTotal_count());
        String color = item.getColor();
        if (color == null) {
            color = "#333333";
        }
        // A non-null color that Color.parseColor cannot parse throws IllegalArgumentException
        // during binding.
        holder.setTextColor(2131298489, Color.parseColor(color));
    }
}
