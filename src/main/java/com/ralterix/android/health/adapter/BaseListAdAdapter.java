package com.ralterix.android.health.adapter;

import androidx.fragment.app.FragmentActivity;

import com.ralterix.android.health.R;

/**
 * A plain list with ad rows among its rows (BaseQuickAdAdapter): one row layout (item_travel_memo:
 * a title with edit and delete buttons), one view type, an ad row after every three rows.
 */
public abstract class BaseListAdAdapter<T> extends BaseQuickAdAdapter<T> {

    public BaseListAdAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_travel_memo;
    }

    @Override
    public int getSpanCount() {
        return 3;
    }
}
