/*
 * Binds each MedicineBean into one row of a BaseQuickAdapter list that also implements
 * LoadMoreModule. The handler given at construction is kept in a field. convert fills the row's
 * texts and an optional time label, loads the item image with Glide, then attaches a long-click
 * listener to a ShapeConstraintLayout in the row.
 */
package com.ralterix.android.health.adapter;

import handler.ItemLongClickHandler;

import kotlin.text.StringsKt;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.allen.library.shape.ShapeConstraintLayout;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.repository.network.api.model.MedicineBean;

import java.util.List;

import kotlin.jvm.functions.Function1;

import listener.AdapterLongClickListener;

import com.chad.library.adapter.base.module.LoadMoreModule;

public final class MedicineRecordAdapter extends BaseQuickAdapter<MedicineBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Holds the handler passed to the constructor; ItemLongClickHandler must be a Function1 for
     * this assignment to compile.
     */
    public final Function1 onItemLongClick;

    public MedicineRecordAdapter(ItemLongClickHandler onItemLongClick) {
        super(2131493088, null);
        this.onItemLongClick = onItemLongClick;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder holder, MedicineBean item) {
        holder.setText(2131298506, item.getCate());
        holder.setText(2131298504, item.getWeight());
        holder.setText(2131298505, item.getName());
        holder.setText(2131298507, item.getCate());
        String service_time = item.getService_time();
        // The time view is set only when service_time is non-empty and it contains ":".
        if (service_time != null && service_time.length() != 0 && StringsKt.contains(service_time, ":", false)) {
            // The string is split on every ":" with no limit, so "08:30" gives "08" and "30". A
            // part that is not a number, such as the empty tail of "12:", makes Integer.parseInt
            // throw NumberFormatException.
            List<String> parts = StringsKt.split(service_time, new String[]{":"}, false, 0);
            int hour = Integer.parseInt(parts.get(0));
            int minute = Integer.parseInt(parts.get(1));
            // Exactly noon counts with the morning: "11:59" and "12:00" take "上午", while "12:01"
            // and "13:00" take "下午". The prefix goes in front of the unchanged string.
            String timeText = ((hour < 12 || (hour == 12 && minute == 0)) ? "上午" : "下午") + service_time;
            int timeViewId = 2131298508;
            holder.setText(timeViewId, timeText);
        }
        AppCompatImageView imageView = (AppCompatImageView) holder.getView(2131296850);
        Context context = getContext();
        Glide.with(context).load(item.getImage()).into(imageView);
        ((ShapeConstraintLayout) holder.getView(2131298112)).setOnLongClickListener(new AdapterLongClickListener(3, this, item));
    }
}
