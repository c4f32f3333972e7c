/*
 * Binds the same title and intro on the same layout as DiscoverAdapter, but on a plain
 * BaseQuickAdapter that also mixes in LoadMoreModule for paged lists.
 */
package com.ralterix.android.health.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.repository.network.api.model.DiscoverBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

public final class DiscoverListAdapter extends BaseQuickAdapter<DiscoverBean, BaseViewHolder> implements LoadMoreModule {
    public DiscoverListAdapter() {
        super(2131493075, null);
    }

    @Override
    public final void convert(BaseViewHolder helper, DiscoverBean item) {
        helper.setText(2131299486, item.getTitle())
                .setText(2131298432, item.getIntro());
    }
}
