/*
 * Hosts two pages, WhyBloodPressureFragment and WhyBloodSugarFragment, in a ViewPager2 that the
 * user cannot swipe, with today's date shown above them. initView builds the page list and the
 * adapter and selects the first tab. The two tab TextViews get TabClickHandler instances with
 * indices 0 and 1, and selectTab restyles the tab strip and moves the pager to the given page. The
 * adapter reads the fragments list, so the order of that list decides which page sits at each
 * position.
 */
package com.ralterix.android.health.ui.fragment;

import kotlin.jvm.internal.Intrinsics;
import app.health.tasks.TabClickHandler;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.health.databinding.FragmentWhyBloodPressureSugarTabBinding;
import com.ralterix.android.health.ui.BaseFragment;


import ext.ViewExtensions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class WhyBloodPressureSugarTabFragment extends BaseFragment {
    /**
     * Holds one instance per page, in page order. The adapter uses them only for the page count
     * and for each page's class; the pages actually shown are new instances.
     */
    public final ArrayList fragments = new ArrayList<>();
    public FragmentWhyBloodPressureSugarTabBinding binding;
    public WhyBloodPressureSugarTabFragment.ViewPager2Adapter pagerAdapter;
    public static final int FIRST_TAB = 0;

    @Override
    public final void initView() {
        // Cleared first so that a second initView call, such as when the view is rebuilt, does not
        // append the pages again and make getItemCount report 4.
        this.fragments.clear();
        this.fragments.add(new WhyBloodPressureFragment());
        this.fragments.add(new WhyBloodSugarFragment());
        this.pagerAdapter = new WhyBloodPressureSugarTabFragment.ViewPager2Adapter();
        FragmentWhyBloodPressureSugarTabBinding fragmentWhyBloodPressureSugarTabBinding = binding;
        if (fragmentWhyBloodPressureSugarTabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        long currentTimeMillis = System.currentTimeMillis();
        String dateText;
        // An empty date is shown when formatting fails
        try {
            Date date = new Date(currentTimeMillis);
            // MM and dd are zero-padded, so month 3 and day 5 come out as 03 and 05; the pattern's
            // other characters are written literally between the fields.
            dateText = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5", Locale.getDefault()).format(date);
            Intrinsics.checkNotNullExpressionValue(dateText, "format(...)");
        } catch (Exception exception) {
            dateText = "";
        }
        fragmentWhyBloodPressureSugarTabBinding.tvHomeDate.setText(dateText);
        ViewPager2 pager2 = fragmentWhyBloodPressureSugarTabBinding.viewPagerTab;
        // With swiping off, the page can change only through setCurrentItem in selectTab.
        pager2.setUserInputEnabled(false);
        // The adapter must be set before selectTab runs below, since selectTab calls
        // setCurrentItem on this pager.
        pager2.setAdapter(this.pagerAdapter);
        pager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        // Starts on the blood-pressure page with its tab style.
        selectTab(FIRST_TAB);
    }


    @Override
    public final void loadAd() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The same hand binding as the blood-pressure screen: i tracks the id being looked up, so
        // the exception below names the first missing view.
        View inflate = inflater.inflate(2131493057, container, false);
        int i = 2131297595;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131297595);
        if (linearLayout != null) {
            i = 2131297596;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131297596);
            if (linearLayout2 != null) {
                i = 2131297576;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131297576);
                if (textView != null) {
                    i = 2131297577;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131297577);
                    if (textView2 != null) {
                        i = 2131298470;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131298470);
                        if (textView3 != null) {
                            i = 2131299555;
                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, 2131299555);
                            if (viewPager2 != null) {
                                // Set only when all six child views have been found.
                                this.binding = new FragmentWhyBloodPressureSugarTabBinding((ConstraintLayout) inflate, linearLayout, linearLayout2, textView, textView2, textView3, viewPager2);
                                Intrinsics.checkNotNullExpressionValue((ConstraintLayout) inflate, "getRoot(...)");
                                return (ConstraintLayout) inflate;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not only once, so the dark status-bar font is set again each time
        // this fragment returns to the foreground.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    @Override
    public final void bindListeners() {
        FragmentWhyBloodPressureSugarTabBinding fragmentWhyBloodPressureSugarTabBinding = binding;
        if (fragmentWhyBloodPressureSugarTabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // Index 0 goes with the blood-pressure tab and 1 with the blood-sugar tab, matching the
        // page order in fragments.
        final int i = FIRST_TAB;
        TextView llBloodPressureTab = fragmentWhyBloodPressureSugarTabBinding.llBloodPressureTab;
        Intrinsics.checkNotNullExpressionValue(llBloodPressureTab, "llBloodPressureTab");
        ViewExtensions.setOnClick(llBloodPressureTab, new TabClickHandler(this, i));
        final int i1 = 1;
        TextView llBloodSugarTab = fragmentWhyBloodPressureSugarTabBinding.llBloodSugarTab;
        Intrinsics.checkNotNullExpressionValue(llBloodSugarTab, "llBloodSugarTab");
        ViewExtensions.setOnClick(llBloodSugarTab, new TabClickHandler(this, i1));
    }


    public final void selectTab(int position) {
        FragmentWhyBloodPressureSugarTabBinding fragmentWhyBloodPressureSugarTabBinding = binding;
        if (fragmentWhyBloodPressureSugarTabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // Only 0 gets the first style; any other value, not just 1, gets the second. The two tabs
        // swap their text colours and their background drawables between the branches, so exactly
        // one tab looks selected.
        if (position == 0) {
            fragmentWhyBloodPressureSugarTabBinding.llBg.setBackgroundResource(2131099698);
            fragmentWhyBloodPressureSugarTabBinding.llBgTab.setBackgroundResource(2131231111);
            fragmentWhyBloodPressureSugarTabBinding.llBloodPressureTab.setTextColor(Color.parseColor("#FF2F5AFF"));
            fragmentWhyBloodPressureSugarTabBinding.llBloodSugarTab.setTextColor(Color.parseColor("#FFFFFFFF"));
            fragmentWhyBloodPressureSugarTabBinding.llBloodPressureTab.setBackgroundResource(2131231108);
            fragmentWhyBloodPressureSugarTabBinding.llBloodSugarTab.setBackgroundResource(2131231105);
        } else {
            fragmentWhyBloodPressureSugarTabBinding.llBg.setBackgroundResource(2131099837);
            fragmentWhyBloodPressureSugarTabBinding.llBgTab.setBackgroundResource(2131231112);
            fragmentWhyBloodPressureSugarTabBinding.llBloodPressureTab.setTextColor(Color.parseColor("#FFFFFFFF"));
            fragmentWhyBloodPressureSugarTabBinding.llBloodSugarTab.setTextColor(Color.parseColor("#FF00A297"));
            fragmentWhyBloodPressureSugarTabBinding.llBloodPressureTab.setBackgroundResource(2131231105);
            fragmentWhyBloodPressureSugarTabBinding.llBloodSugarTab.setBackgroundResource(2131231108);
        }
        // The style is applied before the page switch, and the two together keep the tab strip and
        // the pager in step.
        fragmentWhyBloodPressureSugarTabBinding.viewPagerTab.setCurrentItem(position);
    }

    public final class ViewPager2Adapter extends FragmentStateAdapter {
        public ViewPager2Adapter() {
            // Passing the fragment ties the adapter to that fragment's child FragmentManager and
            // lifecycle, the same manager createFragment instantiates pages through.
            super(WhyBloodPressureSugarTabFragment.this);
        }

        @Override
        public final int getItemCount() {
            // The count follows the list's size, so clearing and refilling the list in initView
            // changes it.
            return WhyBloodPressureSugarTabFragment.this.fragments.size();
        }

        @Override
        public final Fragment createFragment(int position) {
            // Returns a new instance of the stored page's class at that index; the position must be
            // below getItemCount().
            return getChildFragmentManager().getFragmentFactory().instantiate(requireContext().getClassLoader(),
                    WhyBloodPressureSugarTabFragment.this.fragments.get(position).getClass().getName());
        }
    }
}
