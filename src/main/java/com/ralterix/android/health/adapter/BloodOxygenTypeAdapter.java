/*
 * Binds BloodStatusBean items to reference rows: the description, two SharpTextView swatches
 * tinted by the item's value, and a fixed reference sentence chosen by the item's code. Only the
 * "low" and "normal" codes make the row visible, through showItem.
 */
package com.ralterix.android.health.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.repository.network.api.model.BloodStatusBean;
import com.zhaoxing.view.sharpview.SharpTextView;


public final class BloodOxygenTypeAdapter extends BaseQuickAdapter<BloodStatusBean, BaseViewHolder> {
    public BloodOxygenTypeAdapter() {
        super(2131493064, null);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public final void convert(BaseViewHolder holder, BloodStatusBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        SharpTextView sharpTextView = (SharpTextView) holder.getView(2131298483);
        holder.setText(2131298485, item.getDesc());
        // Both swatches get the same color; this second one is drawn at 30% alpha as a lighter
        // shade.
        SharpTextView sharpTextView2 = (SharpTextView) holder.getView(2131298484);
        sharpTextView2.getRenderProxy().setBackgroundColor(getColorByValue(item.getValue()));
        sharpTextView2.setAlpha(0.3f);
        sharpTextView.getRenderProxy().setBackgroundColor(getColorByValue(item.getValue()));
        String code = item.getCode();
        SpannedString spannedString;
        // The codes "low" and "normal" set Chinese text stating that adult oxygen saturation is
        // below 95% or normally 95%-100%. Any other code sets empty text and does not change
        // visibility.
        if (Intrinsics.areEqual(code, "low")) {
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            showItem(itemView);
            spannedString = new SpannedString(new SpannableStringBuilder().append("成年人血氧饱和度低于95%"));
        } else if (Intrinsics.areEqual(code, "normal")) {
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            showItem(itemView);
            spannedString = new SpannedString(new SpannableStringBuilder().append("成年人血氧饱和度一般为95%-100%"));
        } else {
            spannedString = new SpannedString(new SpannableStringBuilder().append(""));
        }
        holder.setText(2131298486, spannedString);
    }

    /**
     * Values 0 and 1 each map to their own color resource; every other value, including 3, maps to
     * one shared resource.
     */
    public final int getColorByValue(int value) {
        if (value == 0) {
            return ContextCompat.getColor(getContext(), 2131099753);
        }
        if (value == 1) {
            return ContextCompat.getColor(getContext(), 2131099754);
        }
        if (value == 3) {
            return ContextCompat.getColor(getContext(), 2131099747);
        }
        return ContextCompat.getColor(getContext(), 2131099747);
    }

    /**
     * Sets height to wrap_content (-2), width to match_parent (-1) and visibility to VISIBLE (0),
     * then reassigns the params so the new size is applied.
     */
    public static void showItem(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = -2;
        layoutParams.width = -1;
        view.setVisibility(0);
        view.setLayoutParams(layoutParams);
    }
}
