/*
 * Runs a blood pressure screen. It inflates and binds its layout, sets up the status list and
 * range tabs, attaches click and calendar listeners, shows or hides a feed ad, and starts
 * coroutine tasks that fetch the calendar month's records, statistics for a recent range of days,
 * and header data. Every method reads the binding through a check that throws while it is still
 * null. In the shown code, only onCreateView sets the binding, so it must run before any of them.
 * selectedRangeIndex is the state shared between the tab listeners and loadRangeStatistics. A
 * sugar refresh event reruns the month and range fetches on the main thread.
 */
package com.ralterix.android.health.ui.fragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import java.text.SimpleDateFormat;
import app.health.handler.HealthCallbackAdapter;
import handler.LazyInitializer;

import tasks.BindingClickListener;
import tasks.BloodPressureClickListener;
import tasks.FetchRangeStatisticsTask;
import tasks.FetchRecordsTask;
import tasks.RefreshHeaderTask;
import tasks.SetupDataTask;

import utils.CalendarUtils;

import events.RefreshBloodPressureOxygenEvent;
import events.RefreshBloodPressureSugarEvent;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.CalendarView;
import com.ralterix.android.channel.vasdolly.VasdollyChannelProvider;
import com.ralterix.android.health.adapter.BloodPressureStatusAdapter;
import com.ralterix.android.health.databinding.FragmentBloodPressureBinding;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel;
import com.ralterix.android.health.views.BloodTopView;

import helper.PermissionDialogHelper;

import ext.ViewExtensions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class BloodPressureFragment extends BaseFragment {

    public static final int DEFAULT_TYPE = 0;

    /**
     * Stays null until onCreateView builds it. Each accessor below first checks it and throws
     * UninitializedPropertyAccessException when it is still null, instead of failing later with a
     * NullPointerException.
     */
    public FragmentBloodPressureBinding binding;
    /** The same binding, under the name HealthCallbackAdapter reads. */
    public FragmentBloodPressureBinding mDataBinding;
    /**
     * Created in initView and attached to the status RecyclerView. The later null checks throw
     * under the name mAdapter if initView has not run.
     */
    public BloodPressureStatusAdapter adapter;
    public String selectedDate = "";
    /**
     * Chooses the day span for loadRangeStatistics: 0 gives 7 days, 1 gives 30, and any other
     * non-negative value gives 90. A negative value skips the fetch. It starts at 0 and
     * resetTypeTabs sets it back to 0.
     */
    public int selectedRangeIndex;

    /**
     * Each delegate runs its LazyInitializer on the first getValue call and then returns the same
     * cached object.
     */
    public final Lazy viewModel$delegate;
    public final Lazy sharedPrefs$delegate;
    public final Lazy userInfoHolder$delegate;
    public final Lazy channelProvider$delegate;

    public BloodPressureFragment() {
        // SYNCHRONIZED makes each initializer run at most once, under a lock, even if getValue is
        // first called from more than one thread at the same time.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.viewModel$delegate = LazyKt.lazy(lazyThreadSafetyMode, new LazyInitializer(this, 23));
        LazyKt.lazy(lazyThreadSafetyMode, new LazyInitializer(this, 24));
        LazyKt.lazy(lazyThreadSafetyMode, new LazyInitializer(this, 25));
        this.sharedPrefs$delegate = LazyKt.lazy(lazyThreadSafetyMode, new LazyInitializer(this, 26));
        this.userInfoHolder$delegate = LazyKt.lazy(lazyThreadSafetyMode, new LazyInitializer(this, 27));
        this.channelProvider$delegate = LazyKt.lazy(lazyThreadSafetyMode, new LazyInitializer(this, 28));
    }

    // Bit 8 of the mask falls back to an empty status text.
    public static void updateTopView(BloodPressureFragment fragment, int type, String value, String label, String status, int defaultsMask) {
        // Only the value-8 bit is tested here, so other bits pass through. A mask of 9 (binary
        // 1001) clears the status because 9 & 8 = 8. A mask of 7 (binary 0111) keeps it because 7
        // & 8 = 0.
        String topStatus = (defaultsMask & 8) != 0 ? "" : status;
        FragmentBloodPressureBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            binding = null;
        }
        // The top view is looked up by id on the root rather than taken from a binding field, so
        // it may be absent. When it is absent, the update is skipped silently.
        BloodTopView bloodTopView = (BloodTopView) binding.rootView.findViewById(2131296377);
        if (bloodTopView != null) {
            // The value, type, label and chosen status go straight to the view, with 0L as the
            // last argument.
            bloodTopView.setData(value, type, label, topStatus, 0L);
        }
    }

    public final BloodPressureViewModel getViewModel() {
        // The first call creates the ViewModel through the lazy delegate. Later calls return the
        // same instance, so all tasks launched in its scope share it.
        return (BloodPressureViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is inflated without attaching it to the container, because the fragment
        // framework attaches the returned root itself.
        View view = inflater.inflate(2131493014, container, false);
        // id is updated before each lookup. When a lookup returns null, the break leaves the block
        // with id still holding the missing view's id, and the exception after the block reports
        // that id's resource name.
        int id = 2131296563;
        missingId:
        {
            CalendarView calendarView = ViewBindings.findChildViewById(view, id);
            if (calendarView == null) {
                break missingId;
            }
            id = 2131296674;
            FrameLayout flBloodPressureFeedad = ViewBindings.findChildViewById(view, id);
            if (flBloodPressureFeedad == null) {
                break missingId;
            }
            id = 2131296785;
            ImageView ivBanner = ViewBindings.findChildViewById(view, id);
            if (ivBanner == null) {
                break missingId;
            }
            id = 2131296791;
            ImageView ivBloodPressureCloseVipWindow = ViewBindings.findChildViewById(view, id);
            if (ivBloodPressureCloseVipWindow == null) {
                break missingId;
            }
            id = 2131296795;
            ImageView ivBloodPressureLastMonth = ViewBindings.findChildViewById(view, id);
            if (ivBloodPressureLastMonth == null) {
                break missingId;
            }
            id = 2131296797;
            ImageView ivBloodPressureNextMonth = ViewBindings.findChildViewById(view, id);
            if (ivBloodPressureNextMonth == null) {
                break missingId;
            }
            id = 2131297600;
            LinearLayout llBloodPressureTypeContainer = ViewBindings.findChildViewById(view, id);
            if (llBloodPressureTypeContainer == null) {
                break missingId;
            }
            id = 2131297601;
            LinearLayout llBloodPressureVipContainer = ViewBindings.findChildViewById(view, id);
            if (llBloodPressureVipContainer == null) {
                break missingId;
            }
            id = 2131298035;
            RecyclerView rvBloodPressureStatus = ViewBindings.findChildViewById(view, id);
            if (rvBloodPressureStatus == null) {
                break missingId;
            }
            id = 2131298068;
            // This child is only checked for presence and is not passed to the binding. A layout
            // without it still fails with the missing-view error.
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131298163;
            ShapeLinearLayout sllBloodPressureAddRecordContainer = ViewBindings.findChildViewById(view, id);
            if (sllBloodPressureAddRecordContainer == null) {
                break missingId;
            }
            id = 2131298222;
            TextView stvBloodPressureNearlyAMonth = ViewBindings.findChildViewById(view, id);
            if (stvBloodPressureNearlyAMonth == null) {
                break missingId;
            }
            id = 2131298223;
            TextView stvBloodPressureNearlyAWeek = ViewBindings.findChildViewById(view, id);
            if (stvBloodPressureNearlyAWeek == null) {
                break missingId;
            }
            id = 2131298224;
            TextView stvBloodPressureNearlyThreeMonths = ViewBindings.findChildViewById(view, id);
            if (stvBloodPressureNearlyThreeMonths == null) {
                break missingId;
            }
            id = 2131298383;
            TextView tvBloodPressureDate = ViewBindings.findChildViewById(view, id);
            if (tvBloodPressureDate == null) {
                break missingId;
            }
            id = 2131298384;
            TextView tvBloodPressureYear = ViewBindings.findChildViewById(view, id);
            if (tvBloodPressureYear == null) {
                break missingId;
            }
            id = 2131298385;
            TextView tvBloodPressureTitle = ViewBindings.findChildViewById(view, id);
            if (tvBloodPressureTitle == null) {
                break missingId;
            }
            id = 2131298386;
            TextView tvBloodPressureSubtitle = ViewBindings.findChildViewById(view, id);
            if (tvBloodPressureSubtitle == null) {
                break missingId;
            }
            id = 2131298387;
            TextView tvBloodPressureYearMonth = ViewBindings.findChildViewById(view, id);
            if (tvBloodPressureYearMonth == null) {
                break missingId;
            }
            id = 2131298388;
            TextView tvBloodPressureHint = ViewBindings.findChildViewById(view, id);
            if (tvBloodPressureHint == null) {
                break missingId;
            }
            id = 2131298389;
            TextView tvBloodPressureTip = ViewBindings.findChildViewById(view, id);
            if (tvBloodPressureTip == null) {
                break missingId;
            }
            id = 2131298392;
            TextView tvBloodPressureValue = ViewBindings.findChildViewById(view, id);
            if (tvBloodPressureValue == null) {
                break missingId;
            }
            id = 2131298394;
            TextView tvBloodPressureUnit = ViewBindings.findChildViewById(view, id);
            if (tvBloodPressureUnit == null) {
                break missingId;
            }
            id = 2131298396;
            TextView tvBloodPressureViewDetails = ViewBindings.findChildViewById(view, id);
            if (tvBloodPressureViewDetails == null) {
                break missingId;
            }
            // The cast requires the inflated root to be a RelativeLayout. Any other root type
            // throws ClassCastException here.
            RelativeLayout root = (RelativeLayout) view;
            this.binding = new FragmentBloodPressureBinding(root, calendarView, flBloodPressureFeedad, ivBanner,
                    ivBloodPressureCloseVipWindow, ivBloodPressureLastMonth, ivBloodPressureNextMonth,
                    llBloodPressureTypeContainer, llBloodPressureVipContainer, rvBloodPressureStatus,
                    sllBloodPressureAddRecordContainer, stvBloodPressureNearlyAMonth, stvBloodPressureNearlyAWeek,
                    stvBloodPressureNearlyThreeMonths, tvBloodPressureDate, tvBloodPressureYear,
                    tvBloodPressureTitle, tvBloodPressureSubtitle, tvBloodPressureYearMonth, tvBloodPressureHint,
                    tvBloodPressureTip, tvBloodPressureValue, tvBloodPressureUnit, tvBloodPressureViewDetails);
            // Both fields hold the same binding object, so code that reads either name sees the
            // same views.
            this.mDataBinding = this.binding;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean useEventBus() {
        return true;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void initView() {
        // This runs before the adapter setup. It reads the binding, so onCreateView must already
        // have completed.
        resetTypeTabs();
        
        FragmentBloodPressureBinding binding = this.binding;
        FragmentBloodPressureBinding fragmentBloodPressureBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            binding = null;
        }
        this.adapter = new BloodPressureStatusAdapter();
        Context context = requireContext();
        BloodPressureLayoutManager layoutManager = new BloodPressureLayoutManager(context);
        RecyclerView recyclerView = binding.rvBloodPressureStatus;
        // BloodPressureLayoutManager is built from the fragment's context.
        recyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off and a fixed size set, the list does not take scroll gestures
        // from its parent, and adapter changes do not make it re-measure itself.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // The list is made non-focusable.
        recyclerView.setFocusable(false);
        BloodPressureStatusAdapter bloodPressureStatusAdapter = this.adapter;
        if (bloodPressureStatusAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            bloodPressureStatusAdapter = null;
        }

        recyclerView.setAdapter(bloodPressureStatusAdapter);

        // The layout is inflated with the RecyclerView as parent, so its layout params are
        // resolved, but it is not attached. The adapter places it as the empty view shown while
        // the list has no items.
        View header = LayoutInflater.from(requireContext()).inflate(2131493076, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(header, "inflate(...)");
        BaseQuickAdapter bloodPressureStatusAdapter2 = this.adapter;
        if (bloodPressureStatusAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            bloodPressureStatusAdapter2 = null;
        }
        bloodPressureStatusAdapter2.setEmptyView(header);
        FragmentBloodPressureBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
        } else {
            fragmentBloodPressureBinding = binding2;
        }
        // The VIP window is an optional view found by id, so it may be null.
        View vipWindow = fragmentBloodPressureBinding.rootView.findViewById(2131297811);
        VasdollyChannelProvider channelProvider = (VasdollyChannelProvider) this.channelProvider$delegate.getValue();
        // It is hidden only when both conditions hold: the channel string read from the provider
        // equals "003" and the view exists. For any other channel it keeps its layout visibility.
        if (Intrinsics.areEqual(channelProvider.readChannel(), "003") && vipWindow != null) {
            ViewExtensions.gone(vipWindow);
        }
    }

    @Override
    public final void initData() {
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        FragmentBloodPressureBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            binding = null;
        }
        FrameLayout flBloodPressureFeedad = binding.flBloodPressureFeedad;
        Intrinsics.checkNotNullExpressionValue(flBloodPressureFeedad, "flBloodPressureFeedad");
        // The ad request targets the feed container, with null and 28 as the remaining arguments.
        PermissionDialogHelper.loadFeedAd(activity, flBloodPressureFeedad, null, 28);
        // SetupDataTask runs in the fragment's lifecycle scope, so it is cancelled when the
        // fragment's lifecycle is destroyed. The fetches in loadData run in the ViewModel's scope
        // instead.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetupDataTask(this, null));
    }

    @Override
    public final void loadData() {
        FragmentBloodPressureBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            binding = null;
        }
        // The year, month and day all come from the calendar's current date, not from a selected
        // day.
        int curYear = binding.calendarView.getCurYear();
        FragmentBloodPressureBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            binding2 = null;
        }

        int curMonth = binding2.calendarView.getCurMonth();
        FragmentBloodPressureBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            binding3 = null;
        }
        int curDay = binding3.calendarView.getCurDay();
        FragmentBloodPressureBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            binding4 = null;
        }
        // The month and day are formatted by CalendarUtils and joined with the 月 and 日 suffix
        // characters. The year label and the year/month label are built the same way below.
        String dateText = CalendarUtils.formatMonth(curMonth) + "月" + CalendarUtils.formatDay(curDay) + "日";
        binding4.tvBloodPressureDate.setText(dateText);
        String str = curYear + "年";
        binding4.tvBloodPressureYear.setText(str);
        String yearMonth = curYear + "年/" + CalendarUtils.formatMonth(curMonth) + "月";
        binding4.tvBloodPressureYearMonth.setText(yearMonth);
        
        // The labels are filled first. This call then starts the month-records and
        // range-statistics fetches, and the header refresh is launched after it.
        loadBloodPressureData();
        
        // RefreshHeaderTask runs in the ViewModel's scope, so it is not cancelled when the
        // fragment's view is destroyed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshHeaderTask(this, null));
    }

    @Override
    public final void showAd() {
        FragmentBloodPressureBinding binding = this.binding;
        FragmentBloodPressureBinding fragmentBloodPressureBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            binding = null;
        }
        FrameLayout flBloodPressureFeedad = binding.flBloodPressureFeedad;
        Intrinsics.checkNotNullExpressionValue(flBloodPressureFeedad, "flBloodPressureFeedad");
        // Visibility 0 is View.VISIBLE. The container is shown before the ad is requested,
        // reversing the GONE state that hideAd leaves.
        flBloodPressureFeedad.setVisibility(0);
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        FragmentBloodPressureBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
        } else {
            fragmentBloodPressureBinding = binding2;
        }
        FrameLayout flBloodPressureFeedad2 = fragmentBloodPressureBinding.flBloodPressureFeedad;
        Intrinsics.checkNotNullExpressionValue(flBloodPressureFeedad2, "flBloodPressureFeedad");
        PermissionDialogHelper.loadFeedAd(activity, flBloodPressureFeedad2, null, 28);
    }

    @Override
    public final void hideAd() {
        FragmentBloodPressureBinding binding = this.binding;
        FragmentBloodPressureBinding fragmentBloodPressureBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            binding = null;
        }
        FrameLayout flBloodPressureFeedad = binding.flBloodPressureFeedad;
        Intrinsics.checkNotNullExpressionValue(flBloodPressureFeedad, "flBloodPressureFeedad");
        // The container is set to GONE, and its child views are removed on the next step. A later
        // showAd then loads a new ad into an empty container instead of stacking on the old one.
        ViewExtensions.gone(flBloodPressureFeedad);
        FragmentBloodPressureBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
        } else {
            fragmentBloodPressureBinding = binding2;
        }
        fragmentBloodPressureBinding.flBloodPressureFeedad.removeAllViews();
    }

    @Override
    public final void bindListeners() {
        FragmentBloodPressureBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            binding = null;
        }
        LinearLayout llBloodPressureVipContainer = binding.llBloodPressureVipContainer;
        Intrinsics.checkNotNullExpressionValue(llBloodPressureVipContainer, "llBloodPressureVipContainer");
        // Each BloodPressureClickListener receives the fragment and an index, and one listener
        // class serves many views, told apart by that index.
        ViewExtensions.setOnClick(llBloodPressureVipContainer, new BloodPressureClickListener(this, 4));
        FragmentBloodPressureBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            binding2 = null;
        }
        // This view and the one wired at the end are looked up by id and may be absent. A click
        // handler is attached only when the view exists.
        View vipWindow = binding2.rootView.findViewById(2131298158);
        if (vipWindow != null) {
            ViewExtensions.setOnClick(vipWindow, new BloodPressureClickListener(this, 5));
        }
        ImageView ivBloodPressureCloseVipWindow = binding.ivBloodPressureCloseVipWindow;
        Intrinsics.checkNotNullExpressionValue(ivBloodPressureCloseVipWindow, "ivBloodPressureCloseVipWindow");
        // BindingClickListener receives the binding rather than the fragment. Both this close
        // button and the month arrows below use it.
        ViewExtensions.setOnClick(ivBloodPressureCloseVipWindow, new BindingClickListener(binding, 0));
        LinearLayout llBloodPressureTypeContainer = binding.llBloodPressureTypeContainer;
        Intrinsics.checkNotNullExpressionValue(llBloodPressureTypeContainer, "llBloodPressureTypeContainer");
        ViewExtensions.setOnClick(llBloodPressureTypeContainer, new BloodPressureClickListener(this, 6));
        ShapeLinearLayout sllBloodPressureAddRecordContainer = binding.sllBloodPressureAddRecordContainer;
        Intrinsics.checkNotNullExpressionValue(sllBloodPressureAddRecordContainer, "sllBloodPressureAddRecordContainer");
        ViewExtensions.setOnClick(sllBloodPressureAddRecordContainer, new BloodPressureClickListener(this, 7));
        TextView tvBloodPressureViewDetails = binding.tvBloodPressureViewDetails;
        Intrinsics.checkNotNullExpressionValue(tvBloodPressureViewDetails, "tvBloodPressureViewDetails");
        ViewExtensions.setOnClick(tvBloodPressureViewDetails, new BloodPressureClickListener(this, 8));
        ImageView ivBloodPressureLastMonth = binding.ivBloodPressureLastMonth;
        Intrinsics.checkNotNullExpressionValue(ivBloodPressureLastMonth, "ivBloodPressureLastMonth");
        ViewExtensions.setOnClick(ivBloodPressureLastMonth, new BindingClickListener(binding, 1));
        ImageView ivBloodPressureNextMonth = binding.ivBloodPressureNextMonth;
        Intrinsics.checkNotNullExpressionValue(ivBloodPressureNextMonth, "ivBloodPressureNextMonth");
        ViewExtensions.setOnClick(ivBloodPressureNextMonth, new BindingClickListener(binding, 2));
        // Calendar selections go to HealthCallbackAdapter with index 3, which is built with this
        // fragment.
        HealthCallbackAdapter calendarSelectListener = new HealthCallbackAdapter(this, 3);
        binding.calendarView.setOnCalendarSelectListener(calendarSelectListener);
        TextView stvBloodPressureNearlyAWeek = binding.stvBloodPressureNearlyAWeek;
        Intrinsics.checkNotNullExpressionValue(stvBloodPressureNearlyAWeek, "stvBloodPressureNearlyAWeek");
        // The three range tabs use indexes 0, 1 and 2, the same values that loadRangeStatistics
        // maps to 7, 30 and 90 days.
        ViewExtensions.setOnClick(stvBloodPressureNearlyAWeek, new BloodPressureClickListener(this, 0));
        TextView stvBloodPressureNearlyAMonth = binding.stvBloodPressureNearlyAMonth;
        Intrinsics.checkNotNullExpressionValue(stvBloodPressureNearlyAMonth, "stvBloodPressureNearlyAMonth");
        ViewExtensions.setOnClick(stvBloodPressureNearlyAMonth, new BloodPressureClickListener(this, 1));
        TextView stvBloodPressureNearlyThreeMonths = binding.stvBloodPressureNearlyThreeMonths;
        Intrinsics.checkNotNullExpressionValue(stvBloodPressureNearlyThreeMonths, "stvBloodPressureNearlyThreeMonths");
        ViewExtensions.setOnClick(stvBloodPressureNearlyThreeMonths, new BloodPressureClickListener(this, 2));

        ImageView ivBanner = binding.ivBanner;
        Intrinsics.checkNotNullExpressionValue(ivBanner, "ivBanner");
        ViewExtensions.setOnClick(ivBanner, new BloodPressureClickListener(this, 3));

        FragmentBloodPressureBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            binding3 = null;
        }
        View clBloodPressureVipWindow = binding3.rootView.findViewById(2131297614);
        if (clBloodPressureVipWindow != null) {
            ViewExtensions.setOnClick(clBloodPressureVipWindow, new BloodPressureClickListener(this, 15));
        }
    }

    public final void loadBloodPressureData() {
        FragmentBloodPressureBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            binding = null;
        }
        SimpleDateFormat sharedState = CalendarUtils.dateFormat;
        // The month key is built from the calendar's current year and month, so the records
        // fetched follow the calendar's position, not a selected day.
        String yearMonth = CalendarUtils.formatYearMonth(binding.calendarView.getCurYear(), binding.calendarView.getCurMonth());
        // FetchRecordsTask receives this month key and false. Each call launches a new coroutine,
        // and earlier fetches are not cancelled.
        BuildersKt.launch(ViewModelKt.getViewModelScope(getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchRecordsTask(this, yearMonth, false, null));
        // The range fetch is launched right after the records fetch. The two coroutines run
        // independently, with no order between their results.
        loadRangeStatistics();
    }

    public final void loadRangeStatistics() {
        // Worked example: index 0 gives 7 days, index 1 gives 30, index 2 (or any higher value)
        // gives 90, and index -1 gives -1, which returns without a fetch.
        long days = this.selectedRangeIndex < 0 ? -1L : selectedRangeIndex == 0 ? 7L : this.selectedRangeIndex == 1 ? 30L : 90L;
        if (days < 0) {
            return;
        }
        // CalendarUtils turns the day count into a pair of strings, and the pair is passed as the
        // first and second bounds of the statistics query.
        Pair pair = CalendarUtils.getRecentRange(days);
        BuildersKt.launch(ViewModelKt.getViewModelScope(getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchRangeStatisticsTask(this, (String) pair.getFirst(), (String) pair.getSecond(), null));
    }

    // Highlights the one-week tab and resets the other two.
    public final void resetTypeTabs() {
        // The index is set before the tabs are restyled, so a range fetch started afterward uses
        // the 7-day span.
        this.selectedRangeIndex = 0;
        FragmentBloodPressureBinding fragmentBloodPressureBinding = this.binding;
        if (fragmentBloodPressureBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            fragmentBloodPressureBinding = null;
        }
        // The week tab gets the selected color and background. The month and three-month tabs
        // below both get the normal color and the same normal background.
        int selectedColor = ContextCompat.getColor(requireContext(), 2131099689);
        TextView stvBloodPressureNearlyAWeek = fragmentBloodPressureBinding.stvBloodPressureNearlyAWeek;
        stvBloodPressureNearlyAWeek.setTextColor(selectedColor);
        stvBloodPressureNearlyAWeek.setBackgroundResource(2131231109);
        int normalColor = ContextCompat.getColor(requireContext(), 2131099739);
        TextView stvBloodPressureNearlyAMonth = fragmentBloodPressureBinding.stvBloodPressureNearlyAMonth;
        stvBloodPressureNearlyAMonth.setTextColor(normalColor);
        stvBloodPressureNearlyAMonth.setBackgroundResource(2131231088);
        int normalColor2 = ContextCompat.getColor(requireContext(), 2131099739);
        TextView stvBloodPressureNearlyThreeMonths = fragmentBloodPressureBinding.stvBloodPressureNearlyThreeMonths;
        stvBloodPressureNearlyThreeMonths.setTextColor(normalColor2);
        stvBloodPressureNearlyThreeMonths.setBackgroundResource(2131231088);
    }

    @RequiresApi(api = 26)
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void onRefreshBloodOxygenEvent(RefreshBloodPressureOxygenEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    @RequiresApi(api = 26)
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void onRefreshBloodPressureSugarEvent(RefreshBloodPressureSugarEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The month records and the range statistics are reloaded. The header refresh that
        // loadData also launches is not repeated here.
        loadBloodPressureData();
    }
}
