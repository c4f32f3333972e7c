/*
 * Shows a blood-pressure screen built around a month calendar. onCreateView inflates and binds the
 * views, initView writes the month label, and bindListeners attaches the click and
 * calendar-selection handlers. loadData starts three coroutine tasks (BloodPressureDataLoader,
 * BloodSugarCountsLoader and BloodPressureCalendarLoader) on two lazily created view models. Every
 * method shares the binding field, which only onCreateView sets, so any of them run earlier throws
 * UninitializedPropertyAccessException. The banner area flAd is filled by loadAd and showAd and
 * emptied by hideAd, and a RefreshBloodPressureSugarEvent reruns loadData just as reloadData does.
 */
package com.ralterix.android.health.ui.fragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.health.handler.WhyCalendarSelectListener;

import app.health.tasks.ViewModelProducer;
import app.health.tasks.BloodPressureCalendarLoader;
import app.health.tasks.BloodSugarCountsLoader;
import app.health.tasks.BloodPressureDataLoader;
import app.health.tasks.BloodPressureClickHandler;
import app.health.tasks.MonthSwitchHandler;

import utils.CalendarUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.haibin.calendarview.CalendarView;
import com.ralterix.android.health.databinding.FragmentWhyBloodPressureBinding;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel;
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel;

import helper.PermissionDialogHelper;

import events.RefreshBloodPressureSugarEvent;


import ext.ViewExtensions;

import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;



import org.greenrobot.eventbus.ThreadMode;


public final class WhyBloodPressureFragment extends BaseFragment {

    /**
     * Each view model is built on its first getValue through ViewModelProducer, which gets 9 or 10
     * unchanged; SYNCHRONIZED means that even concurrent first reads create only one instance per
     * Lazy.
     */
    public final Lazy sugarViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelProducer(this, 9));
    public final Lazy bloodPressureViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelProducer(this, 10));
    /**
     * Set only in onCreateView. Every method reads it behind a null check that throws
     * UninitializedPropertyAccessException naming mDataBinding, so none of them may run before the
     * view exists.
     */
    public FragmentWhyBloodPressureBinding binding;


    /**
     * Serves as View.VISIBLE (the value 0) in showAd and as the first handler index in
     * bindListeners.
     */
    public static final int DEFAULT_INT = 0;

    @Override
    public final void initView() {
        FragmentWhyBloodPressureBinding fragmentWhyBloodPressureBinding = binding;
        if (fragmentWhyBloodPressureBinding == null) {
            // That call always throws; the throw null after it is never reached and only closes
            // the branch.
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        fragmentWhyBloodPressureBinding.calendarView.getCurYear();
        FragmentWhyBloodPressureBinding fragmentWhyBloodPressureBinding2 = binding;
        if (fragmentWhyBloodPressureBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        fragmentWhyBloodPressureBinding2.calendarView.getCurMonth();
        FragmentWhyBloodPressureBinding fragmentWhyBloodPressureBinding3 = binding;
        if (fragmentWhyBloodPressureBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        fragmentWhyBloodPressureBinding3.calendarView.getCurDay();
        FragmentWhyBloodPressureBinding fragmentWhyBloodPressureBinding4 = binding;
        if (fragmentWhyBloodPressureBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        SimpleDateFormat dateFormat = CalendarUtils.dateFormat;
        // The month label starts at today's month, as the calendar does.
        String todayText = fragmentWhyBloodPressureBinding4.calendarView.getCurYear() + "年/" + CalendarUtils.formatMonth(fragmentWhyBloodPressureBinding4.calendarView.getCurMonth()) + "月";
        fragmentWhyBloodPressureBinding4.tvMonth.setText(todayText);
    }

    /**
     * Fills flAd through PermissionDialogHelper.loadBannerAd. The trailing 28 is passed unchanged; showAd
     * passes the same value.
     */
    @Override
    public final void loadAd() {
        // requireActivity throws when the fragment is not attached, so a banner is requested only
        // while an activity exists.
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        FragmentWhyBloodPressureBinding fragmentWhyBloodPressureBinding = binding;
        if (fragmentWhyBloodPressureBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        FrameLayout adContainer = fragmentWhyBloodPressureBinding.flAd;
        Intrinsics.checkNotNullExpressionValue(adContainer, "flAd");
        PermissionDialogHelper.loadBannerAd(activity, adContainer, null, 28);
    }

    /**
     * A public entry point that reruns the whole load and adds nothing to loadData.
     */
    public final void reloadData() {
        loadData();
    }

    @Override
    public final void showAd() {
        FragmentWhyBloodPressureBinding fragmentWhyBloodPressureBinding = binding;
        if (fragmentWhyBloodPressureBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        FrameLayout adContainer = fragmentWhyBloodPressureBinding.flAd;
        Intrinsics.checkNotNullExpressionValue(adContainer, "flAd");
        // Makes flAd visible again, undoing the gone state that hideAd leaves, before a new banner
        // goes into it.
        adContainer.setVisibility(DEFAULT_INT);
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        FragmentWhyBloodPressureBinding fragmentWhyBloodPressureBinding2 = binding;
        if (fragmentWhyBloodPressureBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        FrameLayout adContainer2 = fragmentWhyBloodPressureBinding2.flAd;
        Intrinsics.checkNotNullExpressionValue(adContainer2, "flAd");
        // A fresh load is needed here because hideAd removes every child view from this container.
        PermissionDialogHelper.loadBannerAd(activity, adContainer2, null, 28);
    }

    @Override
    public final void hideAd() {
        FragmentWhyBloodPressureBinding fragmentWhyBloodPressureBinding = binding;
        if (fragmentWhyBloodPressureBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        FrameLayout adContainer = fragmentWhyBloodPressureBinding.flAd;
        Intrinsics.checkNotNullExpressionValue(adContainer, "flAd");
        // Hides the container and then drops its children, so a later showAd starts from an empty
        // container.
        ViewExtensions.gone(adContainer);
        FragmentWhyBloodPressureBinding fragmentWhyBloodPressureBinding2 = binding;
        if (fragmentWhyBloodPressureBinding2 != null) {
            fragmentWhyBloodPressureBinding2.flAd.removeAllViews();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
    }

    @Override
    public final boolean useEventBus() {
        // The @Subscribe method below receives events only while this object is registered with
        // EventBus; answering true opts this fragment in to that.
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Views are bound by hand. Each required child id is looked up in turn, and i8 is set
        // before each lookup, so a missing view drops out of the nested ifs with i8 still holding
        // its id.
        View inflate = inflater.inflate(2131493056, container, false);
        int i8 = 2131296563;
        CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(inflate, 2131296563);
        if (calendarView != null) {
            i8 = 2131296672;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131296672);
            if (frameLayout != null) {
                i8 = 2131296795;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296795);
                if (imageView != null) {
                    i8 = 2131296797;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131296797);
                    if (imageView2 != null) {
                        i8 = 2131297581;
                        ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(inflate, 2131297581);
                        if (shapeLinearLayout != null) {
                            i8 = 2131298334;
                            // This view must be present, but the binding does not keep it.
                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131298334)) != null) {
                                i8 = 2131298387;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131298387);
                                if (textView != null) {
                                    i8 = 2131298392;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131298392);
                                    if (textView2 != null) {
                                        i8 = 2131298441;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131298441);
                                        if (textView3 != null) {
                                            i8 = 2131298455;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131298455);
                                            if (textView4 != null) {
                                                i8 = 2131298531;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131298531);
                                                if (textView5 != null) {
                                                    i8 = 2131298536;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131298536);
                                                    if (textView6 != null) {
                                                        i8 = 2131298568;
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, 2131298568);
                                                        if (textView7 != null) {
                                                            i8 = 2131299491;
                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, 2131299491);
                                                            if (textView8 != null) {
                                                                // The binding is stored only when every lookup has
                                                                // succeeded, so a failed lookup leaves binding
                                                                // unset.
                                                                this.binding = new FragmentWhyBloodPressureBinding((ConstraintLayout) inflate, calendarView, frameLayout, imageView, imageView2, shapeLinearLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
                                                                Intrinsics.checkNotNullExpressionValue((ConstraintLayout) inflate, "getRoot(...)");
                                                                return (ConstraintLayout) inflate;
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
                }
            }
        }
        // Reached only on the first missing view; getResourceName turns the id held in i8 into a
        // readable name for the message.
        String resourceName = inflate.getResources().getResourceName(i8);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Delivered on the main thread, so loadData reads the calendar view on the UI thread as
     * Android views require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshBloodPressureSugarEvent(RefreshBloodPressureSugarEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        loadData();
    }

    @Override
    public final void bindListeners() {
        FragmentWhyBloodPressureBinding fragmentWhyBloodPressureBinding = binding;
        if (fragmentWhyBloodPressureBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // Each view gets its own handler instance, told apart by the index: 0 for See more and
        // last month, 1 for Add and next month. MonthSwitchHandler receives the binding rather
        // than the fragment.
        final int i8 = DEFAULT_INT;
        TextView tvSeeMore = fragmentWhyBloodPressureBinding.tvSeeMore;
        Intrinsics.checkNotNullExpressionValue(tvSeeMore, "tvSeeMore");
        ViewExtensions.setOnClick(tvSeeMore, new BloodPressureClickHandler(this, i8));
        final int i9 = 1;
        ShapeLinearLayout llAdd = fragmentWhyBloodPressureBinding.llAdd;
        Intrinsics.checkNotNullExpressionValue(llAdd, "llAdd");
        ViewExtensions.setOnClick(llAdd, new BloodPressureClickHandler(this, i9));
        ImageView ivLastMonth = fragmentWhyBloodPressureBinding.ivBloodPressureLastMonth;
        Intrinsics.checkNotNullExpressionValue(ivLastMonth, "ivBloodPressureLastMonth");
        ViewExtensions.setOnClick(ivLastMonth, new MonthSwitchHandler(fragmentWhyBloodPressureBinding, i8));
        ImageView ivNextMonth = fragmentWhyBloodPressureBinding.ivBloodPressureNextMonth;
        Intrinsics.checkNotNullExpressionValue(ivNextMonth, "ivBloodPressureNextMonth");
        ViewExtensions.setOnClick(ivNextMonth, new MonthSwitchHandler(fragmentWhyBloodPressureBinding, i9));
        // 7 is passed unchanged to the listener to pick its branch for calendar selection.
        WhyCalendarSelectListener listener = new WhyCalendarSelectListener(this, 7);
        CalendarView calendarView = fragmentWhyBloodPressureBinding.calendarView;
        calendarView.setOnCalendarSelectListener(listener);
    }

    public final void loadData() {
        // The three launches are not awaited, so they run concurrently and may finish in any
        // order. Each one is tied to its view model's viewModelScope and is cancelled when that
        // view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope((BloodPressureSugarViewModel) sugarViewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BloodPressureDataLoader(this, null));

        // getRecentRange(7L) yields a pair of date strings; first and second are handed to
        // BloodSugarCountsLoader in that order as the range's start and end.
        Pair pair = CalendarUtils.getRecentRange(7L);
        final String weekStartDate = (String) pair.getFirst();
        final String weekEndDate = (String) pair.getSecond();

        // The same blood-pressure view model serves the last two launches; its Lazy is read twice
        // but creates the instance only once.
        Lazy deferredSugarRecentWeekly = this.bloodPressureViewModel;
        BuildersKt.launch(ViewModelKt.getViewModelScope((BloodPressureViewModel) deferredSugarRecentWeekly.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BloodSugarCountsLoader(this, weekStartDate, weekEndDate, null));

        FragmentWhyBloodPressureBinding fragmentWhyBloodPressureBinding = binding;
        if (fragmentWhyBloodPressureBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        int curYear = fragmentWhyBloodPressureBinding.calendarView.getCurYear();
        FragmentWhyBloodPressureBinding fragmentWhyBloodPressureBinding2 = binding;
        if (fragmentWhyBloodPressureBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // formatYearMonth combines the calendar's current year and month into the string handed to
        // BloodPressureCalendarLoader.
        final String monthString = CalendarUtils.formatYearMonth(curYear, fragmentWhyBloodPressureBinding2.calendarView.getCurMonth());

        // The false flag is passed to the loader unchanged.
        BuildersKt.launch(ViewModelKt.getViewModelScope((BloodPressureViewModel) deferredSugarRecentWeekly.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BloodPressureCalendarLoader(this, monthString, false, null));
    }

}
