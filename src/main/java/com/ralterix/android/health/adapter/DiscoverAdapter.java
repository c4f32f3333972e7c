/*
 * Binds each DiscoverBean's title and intro into a row, and gives BaseQuickAdAdapter a fixed span
 * count of 3, item type 0 and the row layout.
 */
package com.ralterix.android.health.adapter;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.repository.network.api.model.DiscoverBean;

public final class DiscoverAdapter extends BaseQuickAdAdapter<DiscoverBean> {
    public DiscoverAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public final int getSpanCount() {
        return 3;
    }

    @Override
    public final int getItemType() {
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return 2131493075;
    }

    @Override
    public final void convertItem(BaseViewHolder holder, DiscoverBean discover) {
        // setText returns the holder, so both fields are set in one chain.
        holder.setText(2131299486, discover.getTitle())
                .setText(2131298432, discover.getIntro());
    }
}
