/*
 * Draws one blood sugar record the same way as the blood pressure row: the status color on box and
 * label, the creation time, and the mmol value cut to one decimal place.
 */
package com.ralterix.android.health.adapter;

import com.allen.library.helper.ShapeBuilder;

import android.graphics.Color;

import com.allen.library.shape.ShapeLinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.repository.network.api.model.BloodSugarBean;

import java.math.BigDecimal;
import java.math.RoundingMode;

import utils.CalendarUtils;

public final class HomeBloodSugarRecordAdapter extends BaseQuickAdapter<BloodSugarBean, BaseViewHolder> {
    public HomeBloodSugarRecordAdapter() {
        super(2131493084, null);
    }

    @Override
    public final void convert(BaseViewHolder helper, BloodSugarBean item) {
        final ShapeLinearLayout boxContainer = helper.getView(2131298171);
        final ShapeBuilder shapeBuilder = boxContainer.getShapeBuilder();
        if (shapeBuilder != null) {
            // A null status_color falls back to "#333333"; other strings must be valid for
            // Color.parseColor.
            shapeBuilder.solidColor = Color.parseColor(item.getStatus_color() != null ? item.getStatus_color() : "#333333");
        }
        final ShapeBuilder applyBuilder = boxContainer.getShapeBuilder();
        // into(boxContainer) applies the new fill; without it the box keeps its old color.
        if (applyBuilder != null) applyBuilder.into(boxContainer);

        helper.setText(2131299486, item.getStatus_name() != null ? item.getStatus_name() : "")
            .setTextColor(2131299486, Color.parseColor(item.getStatus_color() != null ? item.getStatus_color() : "#333333"))
            .setText(2131298437, item.getCreated_time() != null ? item.getCreated_time() : "")
            .setText(2131298583, item.getMmol_num() != null ? CalendarUtils.isNumeric(item.getMmol_num()) ?
                        String.valueOf(new BigDecimal(item.getMmol_num()).setScale(1, RoundingMode.DOWN).doubleValue())
                        : "" :  "");
    }

}
