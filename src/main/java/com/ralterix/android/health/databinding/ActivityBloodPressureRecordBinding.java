/*
 * Holds typed references to a layout with a ConstraintLayout root, a ShapeLinearLayout, a
 * RecyclerView and a SmartRefreshLayout. inflate builds the view tree and looks up each child by
 * id in a fixed order. It constructs the binding only when all three are found; getRoot then
 * returns the root.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBloodPressureRecordBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ShapeLinearLayout listContainer;
    public final RecyclerView recordList;
    public final SmartRefreshLayout refreshLayout;

    public ActivityBloodPressureRecordBinding(ConstraintLayout rootView, ShapeLinearLayout listContainer, RecyclerView recordList, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.listContainer = listContainer;
        this.recordList = recordList;
        this.refreshLayout = refreshLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static ActivityBloodPressureRecordBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root stays unattached, so the caller must
        // add it to a container.
        View root = inflater.inflate(2131492899, null, false);
        // id always names the child currently being looked up, so when a lookup returns null the
        // message below names that child. A missing recordList, for example, reports the entry
        // name of 2131298045.
        int id = 2131296828;
        ShapeLinearLayout listContainer = (ShapeLinearLayout) ViewBindings.findChildViewById(root, 2131296828);
        if (listContainer != null) {
            id = 2131298045;
            RecyclerView recordList = (RecyclerView) ViewBindings.findChildViewById(root, 2131298045);
            if (recordList != null) {
                id = 2131298175;
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(root, 2131298175);
                if (refreshLayout != null) {
                    // The root is cast to ConstraintLayout, so a layout with a different root type
                    // throws ClassCastException here.
                    return new ActivityBloodPressureRecordBinding((ConstraintLayout) root, listContainer, recordList, refreshLayout);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
