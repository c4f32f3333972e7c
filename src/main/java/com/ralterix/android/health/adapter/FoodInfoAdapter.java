/*
 * Binds a FoodListBean's name, calory and gi text into a row and shows its sugar_control score as
 * stars on a rating bar.
 */
package com.ralterix.android.health.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.ralterix.android.repository.network.api.model.FoodListBean;

import module.AdapterModule;

public final class FoodInfoAdapter extends BaseQuickAdapter<FoodListBean, BaseViewHolder> implements AdapterModule {
    public FoodInfoAdapter() {
        super(2131493081, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, FoodListBean item) {
        // A null calory or gi becomes an empty string, so a recycled row never keeps another
        // food's value.
        holder.setText(2131298534, item.getName())
                .setText(2131298509, item.getCalory() != null ? item.getCalory() : "")
                .setText(2131298463, item.getGi() != null ? item.getGi() : "");

        RatingBar ratingBar = holder.getView(2131298032);
        ratingBar.setStar(item.getSugar_control());
        // Clicking is turned off, so the stars only show the bound score.
        ratingBar.setmClickable(false);
    }
}
