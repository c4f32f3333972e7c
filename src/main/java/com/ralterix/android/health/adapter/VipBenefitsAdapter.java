/*
 * Binds each VipBean into a plan card of a BaseQuickAdapter and styles the card by the item's
 * selection flag. convert fills the title, intro, amount and original price, and adds a paint flag
 * to the original-price text. It then picks the border and text colours from isSelect and
 * reapplies the card's shape builder, so that the new border colour reaches the view.
 */
package com.ralterix.android.health.adapter;

import com.allen.library.helper.ShapeBuilder;

import android.view.View;
import android.widget.TextView;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.repository.network.api.model.VipBean;

public final class VipBenefitsAdapter extends BaseQuickAdapter<VipBean, BaseViewHolder> {
    public VipBenefitsAdapter() {
        super(2131493092, null);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder holder, VipBean item) {
        // setText returns the same holder, which is what lets the following calls chain.
        BaseViewHolder holderText = holder.setText(2131299486, item.getTitle());
        String intro = item.getIntro();
        if (intro == null) {
            intro = "";
        }
        BaseViewHolder holderIntroText = holderText.setText(2131298482, intro);
        String intro2 = item.getIntro();
        // The intro view is shown only for a non-null, non-empty intro, so a null intro, bound as
        // "", is hidden. A cross_amount of 99 shows as "原价：99元".
        holderIntroText.setVisible(2131298482, intro2 != null && intro2.length() > 0).setText(2131298550, item.getAmount()).setText(2131298518, "原价：" + item.getCross_amount() + "元");
        TextView tvOriginalPrice = holder.getView(2131298518);
        // The bitwise OR keeps whatever flags the paint already has and adds 16 on top of them.
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | 16);
        View layout_item = holder.getView(2131298072);
        // tvLightningVip is the same view that received the title above.
        TextView tvLightningVip = holder.getView(2131299486);
        TextView tvVipLabel = holder.getView(2131299493);
        TextView tvAmount = holder.getView(2131298550);
        TextView tvIntro = holder.getView(2131298482);
        // When selected, the shape border takes colour 2131099737 and the texts take 2131099689. When
        // not selected, the shape takes 2131100723 and the texts take 2131099737.
        if (item.isSelect()) {
            // Only a ShapeRelativeLayout card gets a new border colour; a ShapeLinearLayout card
            // keeps its builder's existing stroke colour.
            if (layout_item instanceof ShapeRelativeLayout) {
                ShapeBuilder shapeBuilder = ((ShapeRelativeLayout) layout_item).getShapeBuilder();
                if (shapeBuilder != null) {
                    shapeBuilder.strokeColor = getContext().getColor(2131099737);
                }
            }
            tvLightningVip.setTextColor(getContext().getColor(2131099689));
            tvVipLabel.setTextColor(getContext().getColor(2131099689));
            tvAmount.setTextColor(getContext().getColor(2131099689));
        } else {
            if (layout_item instanceof ShapeRelativeLayout) {
                ShapeBuilder shapeBuilder = ((ShapeRelativeLayout) layout_item).getShapeBuilder();
                if (shapeBuilder != null) {
                    shapeBuilder.strokeColor = getContext().getColor(2131100723);
                }
            }
            tvLightningVip.setTextColor(getContext().getColor(2131099737));
            tvVipLabel.setTextColor(getContext().getColor(2131099737));
            tvAmount.setTextColor(getContext().getColor(2131099737));
        }
        // This runs after the selection branch has assigned the border colour.
        if (layout_item instanceof ShapeRelativeLayout) {
            ShapeBuilder shapeBuilder2 = ((ShapeRelativeLayout) layout_item).getShapeBuilder();
            if (shapeBuilder2 != null) {
                // Assigning strokeColor changes only the builder; into applies the builder to the
                // card view. A card of neither shape type, or one whose builder is null, is left
                // as it is.
                shapeBuilder2.into(layout_item);
                return;
            }
            return;
        }
        if (layout_item instanceof ShapeLinearLayout) {
            ShapeBuilder shapeBuilder3 = ((ShapeLinearLayout) layout_item).getShapeBuilder();
            if (shapeBuilder3 != null) {
                shapeBuilder3.into(layout_item);
            }
        }
    }
}
