/*
 * Holds the memo viewer's back image, header text and two ShapeTextViews for a memo's title and
 * content. All of them are handed in by the caller.
 */
package com.ralterix.android.health.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;

/** Binding of activity_travel_memo_query, built by TravelMemoQueryActivity. */
public final class ActivityTravelMemoQueryBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final ShapeTextView tvMemoContent;
    public final ShapeTextView tvMemoTitle;
    public final TextView tvTitle;

    /**
     * tvMemoContent comes before tvMemoTitle, and the two share a type, so argument order alone
     * decides which view holds which text.
     */
    public ActivityTravelMemoQueryBinding(LinearLayout rootView, ImageView ivBack, ShapeTextView tvMemoContent,
                                          ShapeTextView tvMemoTitle, TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvMemoContent = tvMemoContent;
        this.tvMemoTitle = tvMemoTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
