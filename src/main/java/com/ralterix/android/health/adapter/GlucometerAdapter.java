/*
 * Binds each GlucometerBean's name and icon and attaches a ViewClickListener to each of two
 * buttons; the two GlucometerLinkClick handlers passed in are kept as Function2 fields.
 */
package com.ralterix.android.health.adapter;

import android.widget.ImageView;

import com.allen.library.shape.ShapeTextView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.functions.Function2;

import entity.GlucometerBean;

import ext.ViewExtensions;

import app.health.handler.GlucometerLinkClick;

import listener.ViewClickListener;

import module.AdapterModule;

public final class GlucometerAdapter extends BaseQuickAdapter<GlucometerBean, BaseViewHolder> implements AdapterModule {
    public final Function2 leftProvider;
    public final Function2 rightProvider;


    public GlucometerAdapter(GlucometerLinkClick glucometerProvider, GlucometerLinkClick examReportProvider) {
        super(2131493082, null);
        this.leftProvider = glucometerProvider;
        this.rightProvider = examReportProvider;

    }

    @Override
    public final void convert(BaseViewHolder holder, GlucometerBean item) {
        holder.setText(2131298503, item.name);
        final ImageView imageIcon = holder.getView(2131296849);
        final ShapeTextView leftButton = holder.getView(2131298234);
        final ShapeTextView rightButton = holder.getView(2131298233);
        // Glide loads iconResId into the icon and shows the error drawable if loading fails;
        // binding to the view ties the request to it and replaces any earlier request when the row
        // is reused.
        Glide.with(imageIcon)
                .load(item.iconResId)
                .error(2131231420)
                .into(imageIcon);
        // Each listener gets the adapter, bean and holder; the last argument is 0 for the left
        // button and 1 for the right.
        ViewExtensions.setOnClick(leftButton, new ViewClickListener(this, item, holder, 0));
        ViewExtensions.setOnClick(rightButton, new ViewClickListener(this, item, holder, 1));
    }
}
