/*
 * Binds BloodStatusBean items to blood pressure reference rows. For any code except "goDoctor",
 * convert shows the row, tints a swatch by the item's color or value, and colors the description
 * by value. It also builds a range line from the systolic and diastolic bounds in the item's
 * ConfBean. A "goDoctor" row is collapsed. convert relies on the static helpers getColorByValue
 * and setItemVisible.
 */
package com.ralterix.android.health.adapter;

import kotlin.jvm.internal.Intrinsics;
import common.SpanHelper;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.repository.network.api.model.BloodStatusBean;
import com.ralterix.android.repository.network.api.model.ConfBean;
import com.zhaoxing.view.sharpview.SharpTextView;


import java.util.List;

public final class BloodPressureTypeAdapter extends BaseQuickAdapter<BloodStatusBean, BaseViewHolder> {
    public BloodPressureTypeAdapter() {
        super(2131493067, null);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public final void convert(BaseViewHolder holder, BloodStatusBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        SharpTextView sharpTextView = (SharpTextView) holder.getView(2131298490);
        holder.setText(2131298492, item.getDesc());
        ((TextView) holder.getView(2131298492)).setTextColor(getColorByValue(item.getValue()));
        if (!Intrinsics.areEqual(item.getCode(), "goDoctor")) {
            String color = item.getColor();
            // An explicit color string wins for the swatch; null or empty falls back to the
            // value-based color.
            if (color == null || color.length() == 0) {
                sharpTextView.getRenderProxy().setBackgroundColor(getColorByValue(item.getValue()));
            } else {
                sharpTextView.getRenderProxy().setBackgroundColor(Color.parseColor(item.getColor()));
            }
            ConfBean conf = item.getConf();
            // Index 0 of each list is read as the lower bound and index 1 as the upper. A missing
            // conf or list leaves that bound null, and each list needs at least two entries.
            List<Integer> sbpNums = conf != null ? conf.getSbp_num() : null;
            Integer sbpLow = sbpNums != null ? sbpNums.get(0) : null;
            ConfBean conf2 = item.getConf();
            List<Integer> sbpNums2 = conf2 != null ? conf2.getSbp_num() : null;
            Integer sbpHigh = sbpNums2 != null ? sbpNums2.get(1) : null;
            ConfBean conf3 = item.getConf();
            List<Integer> dbpNums = conf3 != null ? conf3.getDbp_num() : null;
            Integer dbpLow = dbpNums != null ? dbpNums.get(0) : null;
            ConfBean conf4 = item.getConf();
            List<Integer> dbpNums2 = conf4 != null ? conf4.getDbp_num() : null;
            Integer dbpHigh = dbpNums2 != null ? dbpNums2.get(1) : null;
            SpannedString spannedString;
            // The cases are checked in order, so bounds of 0 on both ends match this first case.
            // For example, sbp [0, 120] and dbp [0, 80] give 收缩压<120mmHg 或 舒张压<80mmHg.
            if (sbpLow != null && sbpLow.intValue() <= 0 && dbpLow != null && dbpLow.intValue() <= 0) {
                // No lower bound: show only the upper limits
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("收缩压");
                // The number part gets a ForegroundColorSpan through SpanHelper.buildSpan; the
                // labels are appended without one.
                builder.append(SpanHelper.buildSpan("<" + sbpHigh + "mmHg", new ForegroundColorSpan(getContext().getColor(2131099689))));
                builder.append(" 或 舒张压");
                builder.append(SpanHelper.buildSpan("<" + dbpHigh + "mmHg", new ForegroundColorSpan(getContext().getColor(2131099689))));
                spannedString = new SpannedString(builder);
            } else if (sbpHigh != null && sbpHigh.intValue() <= 0 && dbpHigh != null && dbpHigh.intValue() <= 0) {
                // No upper bound: show only the lower limits
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("收缩压");
                builder.append(SpanHelper.buildSpan(">=" + sbpLow + "mmHg", new ForegroundColorSpan(getContext().getColor(2131099689))));
                builder.append(" 或 舒张压");
                builder.append(SpanHelper.buildSpan(">=" + dbpLow + "mmHg", new ForegroundColorSpan(getContext().getColor(2131099689))));
                spannedString = new SpannedString(builder);
            } else {
                // Both bounds are shown as a range; for example, sbp [120, 139] and dbp [80, 89]
                // give 120~139mmHg and 80~89mmHg. A null bound, as when conf is missing, is
                // concatenated as the text null.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("收缩压");
                builder.append(SpanHelper.buildSpan(sbpLow + "~" + sbpHigh + "mmHg", new ForegroundColorSpan(getContext().getColor(2131099689))));
                builder.append(" 或 舒张压");
                builder.append(SpanHelper.buildSpan(dbpLow + "~" + dbpHigh + "mmHg", new ForegroundColorSpan(getContext().getColor(2131099689))));
                spannedString = new SpannedString(builder);
            }
            holder.setText(2131298493, spannedString);
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            setItemVisible(itemView, true);
            return;
        }
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        setItemVisible(itemView, false);
    }

    /**
     * Value 0 gives #FF2F5AFF, 1 and 2 give #FF14BA2D, and 3, 4 and any other value give
     * #FFFF2B2B.
     */
    public static int getColorByValue(int value) {
        return value != 0 ? value != 1 ? value != 2 ? value != 3 ? value != 4 ? Color.parseColor("#FFFF2B2B") : Color.parseColor("#FFFF2B2B") : Color.parseColor("#FFFF2B2B") : Color.parseColor("#FF14BA2D") : Color.parseColor("#FF14BA2D") : Color.parseColor("#FF2F5AFF");
    }

    /**
     * Hiding sets GONE and a 0 by 0 size, so a recycled row takes no space; showing restores
     * wrap_content height and match_parent width. Both paths reassign the params so the size
     * change is applied.
     */
    public static void setItemVisible(View view, boolean visible) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (visible) {
            layoutParams.height = -2;
            layoutParams.width = -1;
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
        }
        view.setLayoutParams(layoutParams);
    }
}
