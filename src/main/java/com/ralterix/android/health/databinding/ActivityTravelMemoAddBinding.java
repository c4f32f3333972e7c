/*
 * Holds the memo editor's title and content inputs, save button, back image and header text under
 * a LinearLayout root. Each field is set once from a view the caller supplies. Nothing in this
 * class reads or checks the entered text.
 */
package com.ralterix.android.health.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;

/**
 * Binding of activity_travel_memo_add, built by TravelMemoAddActivity. The save handler reads the
 * two inputs as titleInput and contentInput: the same views as etTitle and etContent.
 */
public final class ActivityTravelMemoAddBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatEditText etContent;
    public final AppCompatEditText etTitle;
    public final ImageView ivBack;
    public final ShapeTextView tvMemoSave;
    public final TextView tvTitle;

    /**
     * etContent comes before etTitle in the parameter list, and both are AppCompatEditText, so a
     * swap at the call site compiles without notice.
     */
    public ActivityTravelMemoAddBinding(LinearLayout rootView, AppCompatEditText etContent, AppCompatEditText etTitle,
                                        ImageView ivBack, ShapeTextView tvMemoSave, TextView tvTitle) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.etTitle = etTitle;
        this.ivBack = ivBack;
        this.tvMemoSave = tvMemoSave;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the field itself, with no copy and no extra state.
     */
    public AppCompatEditText getTitleInput() {
        return etTitle;
    }

    public AppCompatEditText getContentInput() {
        return etContent;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
