/*
 * Binds a fragment layout whose root is itself a SmartRefreshLayout holding a Banner, a
 * CircleIndicator, a RecyclerView and a TextView. inflate requires all four children but keeps
 * only the RecyclerView. It stores the root twice, as both rootView and refreshLayout.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public final class FragmentDiscoverBinding implements ViewBinding {
    public final SmartRefreshLayout rootView;
    public final RecyclerView contentList;
    public final SmartRefreshLayout refreshLayout;

    public FragmentDiscoverBinding(SmartRefreshLayout rootView, RecyclerView contentList, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.contentList = contentList;
        this.refreshLayout = refreshLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static FragmentDiscoverBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent only provides layout params; with attachToRoot false the root stays
        // unattached.
        View root = inflater.inflate(2131493024, parent, false);
        int id = 2131296363;
        if ((Banner) ViewBindings.findChildViewById(root, 2131296363) != null) {
            id = 2131296366;
            if ((CircleIndicator) ViewBindings.findChildViewById(root, 2131296366) != null) {
                id = 2131298039;
                RecyclerView contentList = (RecyclerView) ViewBindings.findChildViewById(root, 2131298039);
                if (contentList != null) {
                    // The root is cast before the TextView check, so a root that is not a
                    // SmartRefreshLayout throws ClassCastException even when the TextView exists.
                    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) root;
                    if ((TextView) ViewBindings.findChildViewById(root, 2131299486) != null) {
                        return new FragmentDiscoverBinding(refreshLayout, contentList, refreshLayout);
                    }
                    // Unlike the earlier steps, id is set after the failed lookup; the message
                    // still names the entry of 2131299486 when the TextView is missing.
                    id = 2131299486;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
