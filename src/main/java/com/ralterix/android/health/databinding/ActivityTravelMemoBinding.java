/*
 * Binds the memo list screen in one pass: inflate produces the LinearLayout tree with no parent,
 * then the constructor resolves the back image, the add text and the list through require. If any
 * of the three ids is absent, inflate throws before the activity ever receives a binding.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.health.R;

/** Binding of activity_travel_memo (the memo list), built by TravelMemoActivity. */
public final class ActivityTravelMemoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final TextView tvMemoAdd;
    /**
     * Holds the view only; the caller owns the adapter and layout manager.
     */
    public final RecyclerView rvMemo;

    private ActivityTravelMemoBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ivBack = require(rootView, R.id.iv_back);
        this.tvMemoAdd = require(rootView, R.id.tv_memo_add);
        this.rvMemo = require(rootView, R.id.rv_memo);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityTravelMemoBinding inflate(LayoutInflater inflater) {
        // The cast assumes the root of activity_travel_memo is a LinearLayout.
        return new ActivityTravelMemoBinding((LinearLayout) inflater.inflate(R.layout.activity_travel_memo, null, false));
    }

    /**
     * Returns the found view, typed by the receiving field, or throws with a message naming the
     * id; a missing list gives a message ending in id/rv_memo.
     */
    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
