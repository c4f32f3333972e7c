/*
 * Manages only a banner-ad slot in its layout: loadAd and showAd load a banner into the container,
 * hideAd hides and empties it, and initView does nothing.
 */
package com.ralterix.android.health.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.ralterix.android.health.databinding.FragmentSportBinding;
import com.ralterix.android.health.ui.BaseFragment;

import helper.PermissionDialogHelper;

import ext.ViewExtensions;

public final class MemoFragment extends BaseFragment {
    /**
     * Assigned in onCreateView, and the ad methods read it without null checks, so they depend on
     * the view already existing.
     */
    public FragmentSportBinding mDataBinding;

    @Override
    public final void initView() {}

    @Override
    public final void loadAd() {
        FragmentActivity activity = requireActivity();
        FragmentSportBinding binding = this.mDataBinding;
        FrameLayout flAd = binding.flAd;
        PermissionDialogHelper.loadBannerAd(activity, flAd, null, 28);
    }

    @Override
    public final void showAd() {
        FragmentSportBinding binding = this.mDataBinding;
        View flAd = binding.flAd;
        // Visibility 0 is View.VISIBLE, so the container becomes visible before the new banner is
        // loaded into it.
        flAd.setVisibility(0);
        FragmentActivity activity = requireActivity();
        FragmentSportBinding binding1 = this.mDataBinding;
        FrameLayout flAd1 = binding1.flAd;
        PermissionDialogHelper.loadBannerAd(activity, flAd1, null, 28);
    }

    @Override
    public final void hideAd() {
        FragmentSportBinding binding = this.mDataBinding;
        FrameLayout flAd = binding.flAd;
        ViewExtensions.gone(flAd);
        FragmentSportBinding binding1 = this.mDataBinding;
        // Clearing the children drops the previously loaded banner, so the next showAd loads into
        // an empty container.
        binding1.flAd.removeAllViews();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (mDataBinding = FragmentSportBinding.inflate(inflater, container)).root;
    }
}
