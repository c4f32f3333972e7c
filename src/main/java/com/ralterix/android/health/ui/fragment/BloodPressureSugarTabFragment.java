/*
 * Shows a two-tab screen that switches between a blood pressure page and a blood sugar page held
 * in a ViewPager2. onCreateView inflates the layout, finds every required child view and stores
 * them in mDataBinding. initView, selectTab and bindListeners all read mDataBinding, so they throw
 * until onCreateView has set it. initView fills the page list, attaches the adapter, shows today's
 * date and starts on tab 0. The two tab rows get click listeners carrying index 0 or 1, and
 * selectTab restyles both tabs and moves the pager.
 */
package com.ralterix.android.health.ui.fragment;

import kotlin.jvm.internal.Intrinsics;
import tasks.TabClickListener;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeFrameLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.health.databinding.FragmentBloodPressureSugarTabBinding;
import com.ralterix.android.health.ui.BaseFragment;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class BloodPressureSugarTabFragment extends BaseFragment {
    /**
     * Assigned only in onCreateView. Every method that reads it checks for null first and throws
     * UninitializedPropertyAccessException naming this field.
     */
    public FragmentBloodPressureSugarTabBinding mDataBinding;
    /**
     * The adapter takes its page count from this list and the class of each entry when it builds a
     * page. The stored instances themselves are never put on screen.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Replaced with a new adapter on every initView call.
     */
    public ViewPager2Adapter pagerAdapter;

    /**
     * Index 0 is the blood pressure tab in both selectTab and the page list order.
     */
    public static final int DEFAULT_TAB_INDEX = 0;

    /**
     * Resets both tabs to the unselected look, then highlights one and moves the pager. For
     * example, index 1 clears both tabs, then makes the sugar background and indicator visible,
     * sets its text to #1C1C1C and shows page 1.
     */
    public final void selectTab(int index) {
        FragmentBloodPressureSugarTabBinding binding = this.mDataBinding;
        if (binding == null) {
            // Kotlin's runtime throws here, so the following throw null is never reached; it only
            // ends the branch.
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // Hide blood pressure tab background and indicator
        ImageView imageView = binding.ivBloodPressureTabBg;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivBloodPressureTabBg");
        ext.ViewExtensions.gone(imageView);
        binding.tvBloodPressureTab.setTextColor(Color.parseColor("#978C92"));
        ShapeFrameLayout shapeFrameLayout2 = binding.sflBloodPressureTabIndicator;
        Intrinsics.checkNotNullExpressionValue(shapeFrameLayout2, "sflBloodPressureTabIndicator");
        // 4 is View.INVISIBLE, so the indicator keeps its layout space while hidden.
        shapeFrameLayout2.setVisibility(4);
        // Hide blood sugar tab background and indicator
        ImageView imageView2 = binding.ivBloodSugarTabBg;
        Intrinsics.checkNotNullExpressionValue(imageView2, "ivBloodSugarTabBg");
        ext.ViewExtensions.gone(imageView2);
        binding.tvBloodSugarTab.setTextColor(Color.parseColor("#978C92"));
        ShapeFrameLayout shapeFrameLayout4 = binding.sflBloodSugarTabIndicator;
        Intrinsics.checkNotNullExpressionValue(shapeFrameLayout4, "sflBloodSugarTabIndicator");
        shapeFrameLayout4.setVisibility(4);

        // Only 0 picks the pressure tab; 1 and every other value, including negatives, highlight
        // the sugar tab.
        if (index == 0) {
            // Show blood pressure tab background and indicator
            imageView.setVisibility(View.VISIBLE);
            binding.tvBloodPressureTab.setTextColor(Color.parseColor("#1C1C1C"));
            shapeFrameLayout2.setVisibility(View.VISIBLE);
        } else {
            // Show blood sugar tab background and indicator
            imageView2.setVisibility(View.VISIBLE);
            binding.tvBloodSugarTab.setTextColor(Color.parseColor("#1C1C1C"));
            shapeFrameLayout4.setVisibility(View.VISIBLE);
        }

        // Set current selected item of ViewPager2
        binding.viewPager.setCurrentItem(index);
    }

    @Override
    public final void loadAd() {
    }

    @Override
    public final void initView() {
        // The status bar height becomes the title bar's top padding, so the title is drawn below
        // the status bar.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(requireContext());
        FragmentBloodPressureSugarTabBinding binding = this.mDataBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        ConstraintLayout constraintLayout = binding.clTitle;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "clTitle");
        ext.ViewExtensions.setTopPadding(statusBarHeight, constraintLayout);
        // Add fragments to the list
        this.fragments.clear();
        this.fragments.add(new WhctBloodPressureFragment());
        this.fragments.add(new WhctBloodSugarFragment());
        // Initialize the ViewPager2 adapter
        this.pagerAdapter = new ViewPager2Adapter();
        // Show today's date, or nothing if it cannot be formatted
        String today;
        try {
            Date date = new Date(System.currentTimeMillis());
            // The pattern gives a four-digit year and two-digit month and day with literal
            // characters between them, using the device's default locale.
            today = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(date);
            Intrinsics.checkNotNullExpressionValue(today, "format(...)");
        } catch (Exception e) {
            // Any formatting failure leaves the date view empty instead of crashing the screen.
            today = "";
        }
        binding.tvDate.setText(today);
        ViewPager2 viewPager2 = binding.viewPager;
        // Disables swiping, so page changes go through selectTab.
        viewPager2.setUserInputEnabled(false);
        viewPager2.setAdapter(this.pagerAdapter);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {});
        // Runs after the adapter is attached so setCurrentItem has pages to move to.
        selectTab(DEFAULT_TAB_INDEX);
    }

    @Override
    public final void loadData() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131493016, group, false);
        // Holds the id of the most recent lookup, so after a break it names the view that was
        // missing.
        int id;
        missingId:
        {
            id = 2131296510;
            ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (clTitle == null) {
                break missingId;
            }
            id = 2131296802;
            ImageView ivBloodPressureTabBg = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivBloodPressureTabBg == null) {
                break missingId;
            }
            id = 2131296808;
            ImageView ivBloodSugarTabBg = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivBloodSugarTabBg == null) {
                break missingId;
            }
            id = 2131297599;
            LinearLayout llBloodPressureTab = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llBloodPressureTab == null) {
                break missingId;
            }
            id = 2131297602;
            LinearLayout llBloodSugarTab = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llBloodSugarTab == null) {
                break missingId;
            }
            id = 2131298136;
            ShapeFrameLayout sflBloodPressureTabIndicator = (ShapeFrameLayout) ViewBindings.findChildViewById(view, id);
            if (sflBloodPressureTabIndicator == null) {
                break missingId;
            }
            id = 2131298137;
            ShapeFrameLayout sflBloodSugarTabIndicator = (ShapeFrameLayout) ViewBindings.findChildViewById(view, id);
            if (sflBloodSugarTabIndicator == null) {
                break missingId;
            }
            id = 2131298395;
            TextView tvBloodPressureTab = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvBloodPressureTab == null) {
                break missingId;
            }
            id = 2131298406;
            TextView tvBloodSugarTab = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvBloodSugarTab == null) {
                break missingId;
            }
            id = 2131298470;
            AppCompatTextView tvDate = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (tvDate == null) {
                break missingId;
            }
            id = 2131299555;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }
            // Assumes the layout's root is a ConstraintLayout; any other root type would throw
            // ClassCastException here.
            ConstraintLayout root = (ConstraintLayout) view;
            mDataBinding = new FragmentBloodPressureSugarTabBinding(root, clTitle, ivBloodPressureTabBg,
                    ivBloodSugarTabBg, llBloodPressureTab, llBloodSugarTab, sflBloodPressureTabIndicator,
                    sflBloodSugarTabIndicator, tvBloodPressureTab, tvBloodSugarTab, tvDate, viewPager);
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }
        // Converts the failing id into its resource name so the exception message names the
        // missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindListeners() {
        // Needs onCreateView to have run first, like the other binding readers.
        FragmentBloodPressureSugarTabBinding binding = this.mDataBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // Set click listeners for tabs
        LinearLayout linearLayout = binding.llBloodPressureTab;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "llBloodPressureTab");
        // Each listener gets this fragment and a tab index: 0 for the pressure row and 1 for the
        // sugar row, matching selectTab.
        ext.ViewExtensions.setOnClick(linearLayout, new TabClickListener(this, 0));
        LinearLayout linearLayout2 = binding.llBloodSugarTab;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "llBloodSugarTab");
        ext.ViewExtensions.setOnClick(linearLayout2, new TabClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Dark status bar text and icons are set again every time the fragment resumes, not only
        // on creation.
        ImmersionBar with = ImmersionBar.with(this);
        with.statusBarDarkFont(true);
        with.init();
    }

    /**
     * Inner class so it can read the outer fragment's list and its child fragment manager.
     */
    public final class ViewPager2Adapter extends FragmentStateAdapter {
        public ViewPager2Adapter() {
            super(BloodPressureSugarTabFragment.this);
        }

        @Override
        public final int getItemCount() {
            // Returns 0 until initView fills the list, so an attached pager shows no pages before
            // then.
            return BloodPressureSugarTabFragment.this.fragments.size();
        }

        @Override
        public final Fragment createFragment(int position) {
            // Returns a new instance of the class held in fragments at that position.
            return getChildFragmentManager().getFragmentFactory().instantiate(requireContext().getClassLoader(),
                    fragments.get(position).getClass().getName());
        }
    }
}
