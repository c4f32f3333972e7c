/*
 * Binds each TravelMemoBean into a row of a BaseListAdAdapter and wires up to three tap targets.
 * The three callbacks given at construction are kept in fields. convertItem builds one
 * TravelMemoClickAction per target, each holding this adapter, the item, the holder and a code of
 * 0, 1 or 2.
 */
package com.ralterix.android.health.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import callback.TravelMemoCallback;

import click.TravelMemoClickAction;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.health.bean.TravelMemoBean;

import ext.ViewExtensions;

import kotlin.jvm.functions.Function2;

public final class TravelMemoAdapter extends BaseListAdAdapter<TravelMemoBean> {

    public final Function2<Object, Object, Object> onContentClick;
    public final Function2<Object, Object, Object> onDeleteClick;
    public final Function2<Object, Object, Object> onEditClick;

    /**
     * The arguments arrive in the order content, edit, delete, so callers must keep that order.
     * TravelMemoCallback must be a Function2 for the fields to accept it.
     */
    public TravelMemoAdapter(FragmentActivity fragmentActivity, TravelMemoCallback contentClick, TravelMemoCallback editClick, TravelMemoCallback deleteClick) {
        super(fragmentActivity);
        this.onContentClick = contentClick;
        this.onEditClick = editClick;
        this.onDeleteClick = deleteClick;
    }

    @Override
    public void convertItem(BaseViewHolder holder, TravelMemoBean item) {
        // getViewOrNull lets a row layout leave out any of these three views; a missing view is
        // then skipped, while the whole row always gets its click action.
        TextView textContent = (TextView) holder.getViewOrNull(2131298528);
        View editBtn = holder.getViewOrNull(2131297631);
        View deleteBtn = holder.getViewOrNull(2131297630);
        if (textContent != null) {
            textContent.setText(item.getTitle());
        }
        View view = holder.itemView;
        ViewExtensions.setOnClick(view, new TravelMemoClickAction(this, item, holder, 0));
        if (editBtn != null) {
            ViewExtensions.setOnClick(editBtn, new TravelMemoClickAction(this, item, holder, 1));
        }
        if (deleteBtn != null) {
            ViewExtensions.setOnClick(deleteBtn, new TravelMemoClickAction(this, item, holder, 2));
        }
    }
}
