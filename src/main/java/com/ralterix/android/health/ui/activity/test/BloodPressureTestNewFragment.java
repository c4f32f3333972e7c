/*
 * Builds a fragment screen with a start button and an ic_music view. onCreateView inflates the
 * layout into the container, checks four views and keeps the root and the button in binding.
 * initView pads content_root by the status bar height, and onResume applies dark status bar icons
 * each time the fragment resumes. loadAd fills banner_container with a banner ad, and
 * bindListeners attaches click listeners. The BaseFragment hooks all read binding, so they depend
 * on onCreateView having completed without throwing.
 */
package com.ralterix.android.health.ui.activity.test;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.FragmentBloodPressureTestNewBinding;
import com.ralterix.android.health.ui.BaseFragment;

import helper.PermissionDialogHelper;

import listener.FragmentClickListener;


import ext.ViewExtensions;

public final class BloodPressureTestNewFragment extends BaseFragment {
    /**
     * Assigned only in onCreateView; the other methods throw Kotlin's uninitialized-property
     * exception while it is null.
     */
    public FragmentBloodPressureTestNewBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Throws before any inflation if the framework passes a null inflater.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The container supplies layout params, but attachToRoot is false because the fragment
        // framework adds the returned view itself.
        View view = layoutInflater.inflate(2131493018, viewGroup, false);
        // Id of the child view that was looked up last, reported if it is missing
        int missingId = R.id.content_root;
        // The first null lookup ends the chain; e.g. with content_root, banner_container and
        // ic_music present but 2131297861 absent, missingId is 2131297861 and the exception names
        // that resource.
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.content_root) != null) {
            missingId = R.id.banner_container;
            if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.banner_container) != null) {
                missingId = R.id.ic_music;
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.ic_music) != null) {
                    missingId = 2131297861;
                    ShapeTextView mustStartAny = ViewBindings.findChildViewById(view, 2131297861);
                    if (mustStartAny != null) {
                        // The cast requires the layout root to be a LinearLayout; any other root
                        // type fails with ClassCastException.
                        LinearLayout linearLayoutRoot = (LinearLayout) view;
                        this.binding = new FragmentBloodPressureTestNewBinding(linearLayoutRoot, mustStartAny);
                        Intrinsics.checkNotNullExpressionValue(linearLayoutRoot, "getRoot(...)");
                        return linearLayoutRoot;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // com.ralterix.android.health.ui.BaseFragment
    public void initView() {
        FragmentBloodPressureTestNewBinding fragmentBloodPressureTestNewBinding = this.binding;
        if (fragmentBloodPressureTestNewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        View contentRoot = fragmentBloodPressureTestNewBinding.rootView.findViewById(R.id.content_root);
        // requireContext throws if the fragment is not attached, so this must run while it is
        // attached.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(requireContext());
        if (contentRoot != null) {
            ViewExtensions.setTopPadding(statusBarHeight, contentRoot);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the dark status bar setting is applied again each time the
        // fragment returns to the foreground.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    @Override // com.ralterix.android.health.ui.BaseFragment
    public void loadAd() {
        FragmentBloodPressureTestNewBinding fragmentBloodPressureTestNewBinding = this.binding;
        if (fragmentBloodPressureTestNewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // banner_container is found by id each time; if it is absent, no ad is requested and
        // requireActivity is not called.
        FrameLayout bannerContainer = (FrameLayout) fragmentBloodPressureTestNewBinding.rootView.findViewById(R.id.banner_container);
        if (bannerContainer != null) {
            FragmentActivity fragmentActivityRequireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
            PermissionDialogHelper.loadBannerAd(fragmentActivityRequireActivity, bannerContainer, null, 28);
        }
    }

    @Override // com.ralterix.android.health.ui.BaseFragment
    public void bindListeners() {
        int i = 0;
        int i2 = 1;
        FragmentBloodPressureTestNewBinding fragmentBloodPressureTestNewBinding = this.binding;
        if (fragmentBloodPressureTestNewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        ShapeTextView mustStartAny = fragmentBloodPressureTestNewBinding.submitButton;
        Intrinsics.checkNotNullExpressionValue(mustStartAny, "mustStartAny");
        // FragmentClickListener gets index 0 for the submitButton view and 1 for ic_music, which
        // is wired only when the layout contains it.
        ViewExtensions.setOnClick(mustStartAny, new FragmentClickListener(this, i));

        View musicBookingAny = fragmentBloodPressureTestNewBinding.rootView.findViewById(R.id.ic_music);
        if (musicBookingAny != null) {
            ViewExtensions.setOnClick(musicBookingAny, new FragmentClickListener(this, i2));
        }
    }
}
