/*
 * Draws one blood pressure record: the box fill and status text share the bean's status color, and
 * the creation time and the sbp and dbp numbers fill three more text fields.
 */
package com.ralterix.android.health.adapter;

import com.allen.library.helper.ShapeBuilder;

import android.graphics.Color;

import com.allen.library.shape.ShapeLinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.repository.network.api.model.BloodPressureBean;

public final class HomeBloodPressureRecordAdapter extends BaseQuickAdapter<BloodPressureBean, BaseViewHolder> {
    public HomeBloodPressureRecordAdapter() {
        super(2131493083, null);
    }

    @Override
    public final void convert(BaseViewHolder helper, BloodPressureBean item) {
        final ShapeLinearLayout boxContainer = helper.getView(2131298171);
        final ShapeBuilder shapeBuilder = boxContainer.getShapeBuilder();
        if (shapeBuilder != null) {
            // A null status_color falls back to "#333333"; any other value must parse with
            // Color.parseColor, such as "#FF0000", or convert throws IllegalArgumentException.
            shapeBuilder.solidColor = Color.parseColor(item.getStatus_color() != null ? item.getStatus_color() : "#333333");
        }
        // Setting solidColor only edits the builder; into(boxContainer) is what redraws the box
        // with it.
        final ShapeBuilder applyBuilder = boxContainer.getShapeBuilder();
        if (applyBuilder != null) applyBuilder.into(boxContainer);

        // Null strings become "", so a reused row shows blanks instead of an earlier record's
        // values.
        helper.setText(2131299486, item.getStatus_name() != null ? item.getStatus_name() : "")
            .setTextColor(2131299486, Color.parseColor(item.getStatus_color() != null ? item.getStatus_color() : "#333333"))
            .setText(2131298437, item.getCreated_time() != null ? item.getCreated_time() : "")
            .setText(2131298574, item.getSbp_num() != null ? item.getSbp_num() : "")
            .setText(2131298586, item.getDbp_num() != null ? item.getDbp_num() : "");
    }

}
