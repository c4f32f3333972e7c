/*
 * Shows a month calendar of blood-oxygen readings with an ad slot, and loads the month's data in
 * the background. onCreateView inflates the layout, checks that each required view exists and
 * stores the views in mDataBinding. Every other method reads that binding, so all of them depend
 * on onCreateView having run first. loadData and the refresh-event handler both build a year-month
 * key from the calendar's current year and month. Each then launches LoadBloodOxygenTask in the
 * view model's coroutine scope, so a greenrobot EventBus refresh event reloads the same month the
 * calendar shows.
 */
package com.ralterix.android.health.ui.fragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import java.text.SimpleDateFormat;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import events.RefreshBloodPressureOxygenEvent;

import handler.FragmentLazyInitializer;
import app.health.handler.HealthCallbackAdapter;

import tasks.FragmentClickHandler;
import tasks.LoadBloodOxygenTask;
import tasks.MonthSwitchClickHandler;

import utils.CalendarUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.haibin.calendarview.CalendarView;
import com.ralterix.android.health.databinding.FragmentBloodOxygenBinding;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.veiwmodel.BloodOxygenViewModel;

import helper.PermissionDialogHelper;


import ext.ViewExtensions;

import org.greenrobot.eventbus.Subscribe;

import kotlin.LazyThreadSafetyMode;

import org.greenrobot.eventbus.ThreadMode;

public final class BloodOxygenFragment extends BaseFragment {
    public static final int DEFAULT_STATE = 0;
    /**
     * Resolved on its first getValue call and cast to BloodOxygenViewModel; its viewModelScope
     * runs the load coroutines, so they are cancelled when that view model is cleared, not when
     * this view is destroyed.
     */
    public final Lazy viewModel;
    public final Lazy pageModel;
    /**
     * Assigned only at the end of onCreateView, once every required view lookup has succeeded; a
     * failed lookup throws first, leaving this null.
     */
    public FragmentBloodOxygenBinding mDataBinding;

    public BloodOxygenFragment() {
        // SYNCHRONIZED makes each initializer run at most once even if several threads read a
        // delegate for the first time together; no initializer runs inside this constructor.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        viewModel = LazyKt.lazy(mode, new FragmentLazyInitializer(this, 20));
        // Lazy delegate that is created but never read
        LazyKt.lazy(mode, new FragmentLazyInitializer(this, 21));
        pageModel = LazyKt.lazy(mode, new FragmentLazyInitializer(this, 22));
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void loadAd() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // method is only usable while attached.
        FragmentActivity fragmentActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity(...)");
        // A null binding means onCreateView has not run; the else branch throws with the field
        // name instead of dereferencing null.
        FragmentBloodOxygenBinding fragmentBloodOxygenBinding = this.mDataBinding;
        if (fragmentBloodOxygenBinding != null) {
            FrameLayout frameLayout = fragmentBloodOxygenBinding.flBloodOxygenFeedad;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "flBloodOxygenFeedad");
            // Loads the feed ad into the ad container using the host activity.
            PermissionDialogHelper.loadFeedAd(fragmentActivity, frameLayout, null, 28);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
    }

    @Override
    public final void loadData() {
        FragmentBloodOxygenBinding fragmentBloodOxygenBinding = this.mDataBinding;
        // Every method that reads mDataBinding needs onCreateView to have finished. When it is
        // null, Intrinsics throws UninitializedPropertyAccessException with the field name.
        if (fragmentBloodOxygenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // Year and month come from the calendar's own current-date values, not from any date the
        // user has selected.
        int curYear = fragmentBloodOxygenBinding.calendarView.getCurYear();
        FragmentBloodOxygenBinding fragmentBloodOxygenBinding2 = this.mDataBinding;
        if (fragmentBloodOxygenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        int curMonth = fragmentBloodOxygenBinding2.calendarView.getCurMonth();
        FragmentBloodOxygenBinding fragmentBloodOxygenBinding3 = this.mDataBinding;
        if (fragmentBloodOxygenBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        fragmentBloodOxygenBinding3.calendarView.getCurDay();
        FragmentBloodOxygenBinding fragmentBloodOxygenBinding4 = this.mDataBinding;
        if (fragmentBloodOxygenBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // Title is the year followed by "年/", the month as formatted by CalendarUtils, then "月".
        String title = curYear + "年/" + CalendarUtils.formatMonth(curMonth) + "月";
        fragmentBloodOxygenBinding4.tvAllBloodOxygenDay.setText(title);
        FragmentBloodOxygenBinding fragmentBloodOxygenBinding5 = this.mDataBinding;
        if (fragmentBloodOxygenBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        CalendarView calendarView = fragmentBloodOxygenBinding5.calendarView;
        // The key is rebuilt from the calendar's current year and month, so it matches the month
        // shown in the title above.
        String monthKey = CalendarUtils.formatYearMonth(calendarView.getCurYear(), calendarView.getCurMonth());
        // CoroutineStart.DEFAULT schedules the task at once; the task receives this fragment and
        // the month key.
        BuildersKt.launch(ViewModelKt.getViewModelScope((BloodOxygenViewModel) viewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBloodOxygenTask(this, monthKey, false, null));
    }

    @Override
    public final void showAd() {
        FragmentBloodOxygenBinding fragmentBloodOxygenBinding = this.mDataBinding;
        if (fragmentBloodOxygenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        FrameLayout frameLayout = fragmentBloodOxygenBinding.flBloodOxygenFeedad;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "flBloodOxygenFeedad");
        // 0 is View.VISIBLE; the container is made visible before the ad loads because hideAd
        // leaves it GONE.
        frameLayout.setVisibility(0);
        FragmentActivity fragmentActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity(...)");
        FragmentBloodOxygenBinding fragmentBloodOxygenBinding2 = this.mDataBinding;
        if (fragmentBloodOxygenBinding2 != null) {
            FrameLayout frameLayout2 = fragmentBloodOxygenBinding2.flBloodOxygenFeedad;
            Intrinsics.checkNotNullExpressionValue(frameLayout2, "flBloodOxygenFeedad");
            PermissionDialogHelper.loadFeedAd(fragmentActivity, frameLayout2, null, 28);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
    }

    @Override
    public final void hideAd() {
        FragmentBloodOxygenBinding fragmentBloodOxygenBinding = this.mDataBinding;
        if (fragmentBloodOxygenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        FrameLayout frameLayout = fragmentBloodOxygenBinding.flBloodOxygenFeedad;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "flBloodOxygenFeedad");
        // The container is hidden and then emptied, so a later showAd starts with no leftover ad
        // views.
        ViewExtensions.gone(frameLayout);
        FragmentBloodOxygenBinding fragmentBloodOxygenBinding2 = this.mDataBinding;
        if (fragmentBloodOxygenBinding2 != null) {
            fragmentBloodOxygenBinding2.flBloodOxygenFeedad.removeAllViews();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the caller attaches the returned view; the root is later
        // cast to LinearLayout, so the layout's root must be one.
        View rootView = inflater.inflate(2131493013, container, false);
        // i always holds the ID currently being looked up, so if a lookup fails, the exception
        // below names that missing view.
        int i = 2131296562;
        // Each lookup runs only after the previous view was found; the first null drops straight
        // to the exception.
        CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(rootView, 2131296562);
        if (calendarView != null) {
            i = 2131296673;
            FrameLayout flBloodOxygenFeedad = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131296673);
            if (flBloodOxygenFeedad != null) {
                i = 2131296746;
                ImageView imageHead = (ImageView) ViewBindings.findChildViewById(rootView, 2131296746);
                if (imageHead != null) {
                    i = 2131296789;
                    ImageView ivBloodOxygenLastMonth = (ImageView) ViewBindings.findChildViewById(rootView, 2131296789);
                    if (ivBloodOxygenLastMonth != null) {
                        i = 2131296790;
                        ImageView ivBloodOxygenNextMonth = (ImageView) ViewBindings.findChildViewById(rootView, 2131296790);
                        if (ivBloodOxygenNextMonth != null) {
                            i = 2131296832;
                            AppCompatImageView ivTime = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131296832);
                            if (ivTime != null) {
                                i = 2131298168;
                                ShapeLinearLayout llTime = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, 2131298168);
                                if (llTime != null) {
                                    i = 2131298377;
                                    TextView tvAllBloodOxygenDay = (TextView) ViewBindings.findChildViewById(rootView, 2131298377);
                                    if (tvAllBloodOxygenDay != null) {
                                        i = 2131298378;
                                        TextView tvAllBloodOxygenMonth = (TextView) ViewBindings.findChildViewById(rootView, 2131298378);
                                        if (tvAllBloodOxygenMonth != null) {
                                            i = 2131298381;
                                            TextView tvAllBloodOxygenWeek = (TextView) ViewBindings.findChildViewById(rootView, 2131298381);
                                            if (tvAllBloodOxygenWeek != null) {
                                                i = 2131298465;
                                                TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, 2131298465);
                                                if (tvTime != null) {
                                                    // The binding holds the root and seven of the found
                                                    // views; bindListeners later finds the time icon
                                                    // again by its ID on the root view.
                                                    this.mDataBinding = new FragmentBloodOxygenBinding((LinearLayout) rootView, calendarView, flBloodOxygenFeedad, ivBloodOxygenLastMonth, ivBloodOxygenNextMonth, tvAllBloodOxygenDay, tvAllBloodOxygenMonth, tvAllBloodOxygenWeek);
                                                    return rootView;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into its full resource name for the message.
        String s = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(i));
        throw new NullPointerException(s);
    }

    @Override
    public final void onDestroyView() {
        // Only defers to super; mDataBinding keeps the old binding until the next onCreateView
        // replaces it.
        super.onDestroyView();
    }

    @Override
    public final boolean useEventBus() {
        // Returns true; the @Subscribe method below receives events only while this fragment is
        // registered with EventBus.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(26)
    public final void onRefreshBloodPressureOxygenEvent(RefreshBloodPressureOxygenEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The event can arrive while the view is absent; a null binding then throws rather than
        // being skipped.
        FragmentBloodOxygenBinding fragmentBloodOxygenBinding = this.mDataBinding;
        if (fragmentBloodOxygenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        SimpleDateFormat holder = CalendarUtils.dateFormat;
        CalendarView calendarView = fragmentBloodOxygenBinding.calendarView;
        // Same key and launch as loadData, but the title text is left as it was.
        String monthKey = CalendarUtils.formatYearMonth(calendarView.getCurYear(), calendarView.getCurMonth());
        BuildersKt.launch(ViewModelKt.getViewModelScope((BloodOxygenViewModel) viewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBloodOxygenTask(this, monthKey, false, null));
    }

    @Override
    public final void bindListeners() {
        FragmentBloodOxygenBinding fragmentBloodOxygenBinding = this.mDataBinding;
        if (fragmentBloodOxygenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // This view is not held by the binding, and findViewById can return null, so a click
        // handler is attached only when the layout contains it.
        View viewFindViewById = fragmentBloodOxygenBinding.rootView.findViewById(2131298158);
        if (viewFindViewById != null) {
            ViewExtensions.setOnClick(viewFindViewById, new FragmentClickHandler(this, 0));
        }
        ImageView ivBloodOxygenLastMonth = fragmentBloodOxygenBinding.ivBloodOxygenLastMonth;
        Intrinsics.checkNotNullExpressionValue(ivBloodOxygenLastMonth, "ivBloodOxygenLastMonth");
        // Both arrows use the same handler class with the binding; only the integer argument
        // differs between the previous-month and next-month arrows.
        ViewExtensions.setOnClick(ivBloodOxygenLastMonth, new MonthSwitchClickHandler(fragmentBloodOxygenBinding, 0));
        ImageView ivBloodOxygenNextMonth = fragmentBloodOxygenBinding.ivBloodOxygenNextMonth;
        Intrinsics.checkNotNullExpressionValue(ivBloodOxygenNextMonth, "ivBloodOxygenNextMonth");
        ViewExtensions.setOnClick(ivBloodOxygenNextMonth, new MonthSwitchClickHandler(fragmentBloodOxygenBinding, 1));
        FragmentBloodOxygenBinding fragmentBloodOxygenBinding2 = this.mDataBinding;
        if (fragmentBloodOxygenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // This ID is the same one onCreateView checked for the time icon, so the icon is found
        // again here.
        View viewFindViewById2 = fragmentBloodOxygenBinding2.rootView.findViewById(2131296832);
        if (viewFindViewById2 != null) {
            ViewExtensions.setOnClick(viewFindViewById2, new FragmentClickHandler(this, 1));
        }
        // Calendar date selections go to HealthCallbackAdapter, which is built with this fragment
        // and the integer 2.
        HealthCallbackAdapter calendarSelectListener = new HealthCallbackAdapter(this, 2);
        fragmentBloodOxygenBinding.calendarView.setOnCalendarSelectListener(calendarSelectListener);
    }
}
