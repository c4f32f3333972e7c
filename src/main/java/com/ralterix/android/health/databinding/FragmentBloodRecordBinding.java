/*
 * Binds a fragment layout with a ConstraintLayout root: a TextView, an ImageView, a LinearLayout,
 * two RecyclerViews, a SmartRefreshLayout and an AppCompatImageView. inflate inflates the layout
 * against a parent and looks up all seven children in a fixed order. It either builds the binding
 * with every child or throws NullPointerException naming the first one that is missing.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBloodRecordBinding implements ViewBinding {
    public final AppCompatImageView filterIcon;
    public final ConstraintLayout rootView;
    public final LinearLayout emptyContainer;
    public final ImageView imageView;
    public final RecyclerView recordList;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView trendList;
    public final TextView titleText;

    /**
     * The argument order (title, image, empty container, record list, trend list, refresh layout,
     * filter icon) follows the lookup order in inflate, not the field order. recordList and
     * trendList share a type, so swapping them still compiles.
     */
    public FragmentBloodRecordBinding(ConstraintLayout rootView, TextView titleText, ImageView imageView, LinearLayout emptyContainer, RecyclerView recordList, RecyclerView trendList, SmartRefreshLayout refreshLayout, AppCompatImageView filterIcon) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.imageView = imageView;
        this.emptyContainer = emptyContainer;
        this.recordList = recordList;
        this.trendList = trendList;
        this.refreshLayout = refreshLayout;
        this.filterIcon = filterIcon;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static FragmentBloodRecordBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent supplies layout params for the root, but with attachToRoot false the root is
        // not added to it, so the caller must add it.
        View root = inflater.inflate(2131493019, parent, false);
        int id = 2131296417;
        TextView titleText = (TextView) ViewBindings.findChildViewById(root, 2131296417);
        if (titleText != null) {
            id = 2131296828;
            // 2131296828 is bound here as an ImageView, while ActivityBloodPressureRecordBinding
            // binds the same id as a ShapeLinearLayout in its own layout.
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, 2131296828);
            if (imageView != null) {
                id = 2131297621;
                LinearLayout emptyContainer = (LinearLayout) ViewBindings.findChildViewById(root, 2131297621);
                if (emptyContainer != null) {
                    id = 2131298040;
                    RecyclerView recordList = (RecyclerView) ViewBindings.findChildViewById(root, 2131298040);
                    if (recordList != null) {
                        id = 2131298045;
                        // This binding takes 2131298045 as trendList and 2131298040 as recordList,
                        // whereas ActivityBloodPressureRecordBinding binds 2131298045 as its
                        // recordList.
                        RecyclerView trendList = (RecyclerView) ViewBindings.findChildViewById(root, 2131298045);
                        if (trendList != null) {
                            id = 2131298175;
                            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(root, 2131298175);
                            if (refreshLayout != null) {
                                id = 2131299552;
                                AppCompatImageView filterIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131299552);
                                if (filterIcon != null) {
                                    // The root cast throws ClassCastException if the layout's root
                                    // is not a ConstraintLayout.
                                    return new FragmentBloodRecordBinding((ConstraintLayout) root, titleText, imageView, emptyContainer, recordList, trendList, refreshLayout, filterIcon);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
