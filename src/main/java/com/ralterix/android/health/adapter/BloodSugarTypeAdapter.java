/*
 * Renders one row per BloodStatusBean: a status label whose text color and badge background follow
 * the bean's value, and a second text line built from the bean's code and the ranges in its conf.
 * convert first reads the conf lists into six Double bounds. The switch on code then picks which
 * bounds and fixed label texts go into a spanned string. setItemVisible is called from that switch
 * to show the row for three codes and collapse it for "flat".
 */
package com.ralterix.android.health.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.repository.network.api.model.BloodStatusBean;
import com.zhaoxing.view.sharpview.SharpTextView;

import spans.SpanUtils;

public final class BloodSugarTypeAdapter extends BaseQuickAdapter<BloodStatusBean, BaseViewHolder> {

    public BloodSugarTypeAdapter() {
        super(2131493071, null);
    }

    @Override
    public final void convert(BaseViewHolder helper, BloodStatusBean item) {
        SharpTextView sharpTextView = helper.getView(2131298497);
        helper.setText(2131298499, item.getDesc());

        TextView textView= helper.getView(2131298499);
        int value = item.getValue();
        // A value of 0 or 1 picks the first color, 2 the second, and any other value (for example
        // 3 or -1) the third; the badge below repeats the same mapping.
        textView.setTextColor(
                value == 1 || value == 0
                        ? Color.parseColor("#FF2F5AFF")
                        :value == 2?
                         Color.parseColor("#FF14BA2D")
                        : Color.parseColor("#FFFF2B2B")
        );

        // A non-empty color string from the bean overrides the value-based badge background; it
        // must be a format Color.parseColor accepts, or parsing throws IllegalArgumentException.
        if (!TextUtils.isEmpty(item.getColor())) {
            sharpTextView.getRenderProxy().setBackgroundColor(Color.parseColor(item.getColor()));
        } else {
            sharpTextView.getRenderProxy().setBackgroundColor(
                    value == 1 || value == 0
                            ? Color.parseColor("#FF2F5AFF")
                            : value == 2 ?
                                    Color.parseColor("#FF14BA2D")
                                    : Color.parseColor("#FFFF2B2B")
            );
        }


        // Each bound starts at 0.0, so a missing or empty conf list makes that bound print as 0.0;
        // with normal = [3.9, 6.1] the two normal bounds become 3.9 and 6.1.
        Double normal_fasting_min = 0.0;
        Double normal_fasting_max = 0.0;
        Double diabetes_fasting_min = 0.0;
        Double diabetes_fasting_max = 0.0;
        Double after_meal_min = 0.0;
        Double after_meal_max = 0.0;

        // Index 0 is taken as the lower bound and index 1 as the upper; the outer check already
        // proves conf and the list non-null, so the inner ternaries take their first branch.
        if (item.getConf() != null && item.getConf().getNormal() != null && !item.getConf().getNormal().isEmpty()) {
            normal_fasting_min = item.getConf() != null && item.getConf().getNormal() != null ? item.getConf().getNormal().get(0) : null;
            normal_fasting_max = item.getConf() != null && item.getConf().getNormal() != null ? item.getConf().getNormal().get(1) : null;
        }

        if (item.getConf() != null && item.getConf().getDiabetes() != null && !item.getConf().getDiabetes().isEmpty()) {
            diabetes_fasting_min = item.getConf() != null && item.getConf().getDiabetes() != null ? item.getConf().getDiabetes().get(0) : null;
            diabetes_fasting_max = item.getConf() != null && item.getConf().getDiabetes() != null ? item.getConf().getDiabetes().get(1) : null;
        }

        if (item.getConf() != null && item.getConf().getAfter_meal() != null && !item.getConf().getAfter_meal().isEmpty()) {
            after_meal_min = item.getConf() != null && item.getConf().getAfter_meal() != null ? item.getConf().getAfter_meal().get(0) : null;
            after_meal_max = item.getConf() != null && item.getConf().getAfter_meal() != null ? item.getConf().getAfter_meal().get(1) : null;
        }

        // 自定义的字符串
        Spanned spanned;
        // The code string is matched by equals, and an unmatched code goes to default, which
        // clears the line.
        switch (item.getCode()) {
            case "low":
                setItemVisible(helper.itemView, true);
                SpannableStringBuilder lowBuilder = new SpannableStringBuilder();
                lowBuilder.append("正常成人空腹血糖");
                // Doubles are concatenated through toString, so 6.1 prints as "6.1" and 7 as
                // "7.0"; only the appended range carries the ForegroundColorSpan, and the label
                // before it keeps the view's own color.
                lowBuilder.append(SpanUtils.getSpannable("<" + normal_fasting_max +  "mmol/L",
                        new ForegroundColorSpan(getContext().getColor(2131099689))));
                lowBuilder.append("，糖尿病患者");
                lowBuilder.append(SpanUtils.getSpannable("<" + diabetes_fasting_max +  "mmol/L",
                        new ForegroundColorSpan(getContext().getColor(2131099689))));
                spanned = new SpannedString(lowBuilder);
                break;
            case "normal":
                setItemVisible(helper.itemView, true);
                SpannableStringBuilder normalBuilder = new SpannableStringBuilder();
                normalBuilder.append("空腹血糖");
                normalBuilder.append(SpanUtils.getSpannable(normal_fasting_min + "~" + normal_fasting_max + "mmol/L",
                        new ForegroundColorSpan(getContext().getColor(2131099689))));
                normalBuilder.append("，餐后两小时");
                normalBuilder.append(SpanUtils.getSpannable("低于" + after_meal_max + "mmol/L",
                        new ForegroundColorSpan(getContext().getColor(2131099689))));
                spanned = new SpannedString(normalBuilder);
                break;
            case "high":
                setItemVisible(helper.itemView, true);
                SpannableStringBuilder highBuilder = new SpannableStringBuilder();
                highBuilder.append("空腹血糖");
                highBuilder.append(SpanUtils.getSpannable("高于" + normal_fasting_min + "mmol/L",
                        new ForegroundColorSpan(getContext().getColor(2131099689))));
                highBuilder.append("，餐后两小时");
                highBuilder.append(SpanUtils.getSpannable("高于" + after_meal_min + "mmol/L",
                        new ForegroundColorSpan(getContext().getColor(2131099689))));
                spanned = new SpannedString(highBuilder);
                break;
            case "flat":
                // Only "flat" collapses the row, while still building its text; "low", "normal"
                // and "high" reopen it, so a recycled view collapsed by an earlier "flat" item is
                // shown again.
                setItemVisible(helper.itemView, false);
                SpannableStringBuilder flatBuilder = new SpannableStringBuilder();
                flatBuilder.append("正常成人空腹血糖");
                String flatRange = normal_fasting_min + "~" + normal_fasting_max + "mmol/L";
                ForegroundColorSpan flatSpan = new ForegroundColorSpan(getContext().getColor(2131099689));
                SpannableStringBuilder flatRangeBuilder = new SpannableStringBuilder(flatRange);
                // The span covers 0 to length, which for "3.9~6.1mmol/L" is all 13 characters, and
                // EXCLUSIVE_EXCLUSIVE keeps text appended after it uncolored.
                flatRangeBuilder.setSpan(flatSpan, 0, flatRangeBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                flatBuilder.append(flatRangeBuilder);
                spanned = new SpannedString(flatBuilder);
                break;
            default:
                // An empty builder yields an empty SpannedString, so the view is cleared instead
                // of keeping a recycled row's old text.
                SpannableStringBuilder flatBuilder1 = new SpannableStringBuilder();
                flatBuilder1.append("");
                spanned = new SpannedString(flatBuilder1);
                break;
        }
        helper.setText(2131298500, spanned);
    }

    // 隐藏和显示view
    public static void setItemVisible(View itemView, boolean isVisible) {
        // Hiding sets GONE and shrinks the params to 0×0; showing restores WRAP_CONTENT height and
        // MATCH_PARENT width, so a reused row regains its normal size.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();

        if (isVisible) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
        }
        // The params were edited in place; passing them back through setLayoutParams is what makes
        // the view lay out again with the new size.
        itemView.setLayoutParams(layoutParams);
    }
}
