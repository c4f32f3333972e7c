package com.ralterix.android.health.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import helper.PermissionDialogHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import vip.VipStateHolder;

/**
 * List adapter with native (feed) ad rows among the content rows: for users without VIP, an ad row
 * follows every getSpanCount() content rows. Content rows have the subclass's getItemType() and
 * getLayoutId() and are bound by convertItem; an ad row is a container that the ad helper fills for
 * the activity. setList and addData take content rows only and insert the ad rows, so getData()
 * holds both (ad rows are AdItem). Load more comes from BRVAH's LoadMoreModule.
 */
public abstract class BaseQuickAdAdapter<T> extends BaseQuickAdapter<Object, BaseViewHolder> implements LoadMoreModule {
    /** View type of the ad rows, apart from the content types and BRVAH's own. */
    public static final int AD_ITEM_TYPE = -1;

    private final FragmentActivity activity;
    private int contentCount;

    public BaseQuickAdAdapter(FragmentActivity activity) {
        super(0, new ArrayList<>());
        this.activity = activity;
    }

    public abstract void convertItem(BaseViewHolder holder, T item);

    public abstract int getItemType();

    public abstract int getLayoutId();

    /** Content rows between two ad rows. */
    public abstract int getSpanCount();

    @Override
    public void setList(Collection<?> list) {
        contentCount = 0;
        super.setList(withAds(list));
    }

    @Override
    public void addData(Collection<?> newData) {
        super.addData(withAds(newData));
    }

    private List<Object> withAds(Collection<?> items) {
        List<Object> rows = new ArrayList<>();
        if (items == null) {
            return rows;
        }
        boolean ads = !VipStateHolder.isVip();
        for (Object item : items) {
            rows.add(item);
            contentCount++;
            if (ads && contentCount % getSpanCount() == 0) {
                rows.add(new AdItem());
            }
        }
        return rows;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position) instanceof AdItem ? AD_ITEM_TYPE : getItemType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == AD_ITEM_TYPE) {
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return createBaseViewHolder(container);
        }
        return createBaseViewHolder(parent, getLayoutId());
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(BaseViewHolder holder, Object item) {
        if (item instanceof AdItem) {
            PermissionDialogHelper.loadFeedAd(activity, (ViewGroup) holder.itemView, null, 0);
        } else {
            convertItem(holder, (T) item);
        }
    }

    /** An ad row among the content rows. */
    public static final class AdItem {
    }
}
