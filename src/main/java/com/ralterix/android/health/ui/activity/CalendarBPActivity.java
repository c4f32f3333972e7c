/*
 * Shows a blood-pressure month calendar above a paged list of records, plus a banner ad area.
 * createContentView inflates the layout and builds the binding, which initViews then uses to wire
 * the back button, the month arrows, calendar selection, pull-to-refresh and load-more, and to
 * start both the month load and the first page load. loadRecords turns dateRange, statuses, page
 * and pageSize into a string query map and launches BpRecordsLoader in the view model's scope.
 * updateRecords and handleLoadState carry the results back into the adapter and the refresh
 * layout. The adapter is assigned in initViews, so these static helpers throw if they run before
 * it is set.
 */
package com.ralterix.android.health.ui.activity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Pair;
import java.text.SimpleDateFormat;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import providers.BpLazyProvider;

import callbacks.BpBackClickListener;
import callbacks.BpMonthLoader;
import callbacks.BpMonthNavListener;
import callbacks.BpRecordsLoader;
import app.health.handler.CalendarRefreshListener;
import app.health.handler.HealthCallbackAdapter;

import utils.CalendarUtils;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.CalendarView;
import com.ralterix.android.health.R;
import com.ralterix.android.health.adapter.BloodPressureRecordAdapter;
import com.ralterix.android.health.databinding.ActivityCalendarBpBinding;
import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import helper.PermissionDialogHelper;


import ext.ViewExtensions;

import java.util.ArrayList;
import java.util.HashMap;


import loadmore.LoadMoreUtils;

public final class CalendarBPActivity extends BaseActivity {
    public ActivityCalendarBpBinding binding;

    /**
     * Resolved on first getValue under a lock and then reused, so the month load and every page
     * load share one view model and its coroutine scope.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new BpLazyProvider(this, 28));

    public BloodPressureRecordAdapter adapter;

    /**
     * Status filters for the list query; when non-empty, its toString form (for example "[1, 2]")
     * is sent as the single "status" value.
     */
    public final ArrayList statuses;
    /**
     * One-based page number; updateRecords treats 1 as a fresh load that replaces the list, and
     * any other value as a page to append.
     */
    public int page;
    public final int pageSize;
    /**
     * Negative means no date filter; 0 selects the last 7 days, 1 the last 30, and any other
     * non-negative value the last 90.
     */
    public final int dateRange;
    public static final int INITIAL_STATE = 0;

    public CalendarBPActivity() {
        // A second lazy initializer whose result is not kept.
        LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new BpLazyProvider(this, 29));
        // Starting at page 1 makes the first loadRecords result replace the list instead of
        // appending to it.
        this.page = 1;
        this.statuses = new ArrayList();
        this.pageSize = 10;
        this.dateRange = -1;
    }

    /**
     * Page 1 calls setList, so a refresh drops old rows; later pages call addData, so with
     * pageSize 10 a second page grows the list from 10 to 20 rows. A null adapter throws
     * UninitializedPropertyAccessException instead of losing the records silently.
     */
    public static final void updateRecords(CalendarBPActivity activity, ArrayList records) {
        if (activity.page == 1) {
            BloodPressureRecordAdapter bloodPressureRecordAdapter = activity.adapter;
            if (bloodPressureRecordAdapter != null) {
                bloodPressureRecordAdapter.setList(records);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
        }
        BloodPressureRecordAdapter bloodPressureRecordAdapter2 = activity.adapter;
        if (bloodPressureRecordAdapter2 != null) {
            bloodPressureRecordAdapter2.addData(records);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
    }

    /**
     * Ends any pull-to-refresh in progress before acting, so the spinner stops whatever the state
     * is. Then "loadMoreComplete", "loadMoreEnd" and "loadMoreFail" drive the adapter's load-more
     * footer. Any other string only stops the refresh, and if refresh_layout is absent nothing
     * happens at all.
     */
    public static final void handleLoadState(CalendarBPActivity activity, String state) {
        SmartRefreshLayout smartRefreshLayout2 = (SmartRefreshLayout) activity.findViewById(R.id.refresh_layout);
        if (smartRefreshLayout2 != null) {
            if (smartRefreshLayout2.isRefreshing()) {
                smartRefreshLayout2.finishRefresh();
            }
            // A string switch: the hash check narrows the state to one candidate literal, and
            // equals confirms it, so a different string with the same hash falls through
            // harmlessly.
            int iHashCode = state.hashCode();
            if (iHashCode != -414147660) {
                if (iHashCode != 727072128) {
                    if (iHashCode == 1064417049 && state.equals("loadMoreFail")) {
                        BloodPressureRecordAdapter bloodPressureRecordAdapter = activity.adapter;
                        if (bloodPressureRecordAdapter != null) {
                            bloodPressureRecordAdapter.getLoadMoreModule().loadMoreFail();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                    }
                    return;
                }
                if (state.equals("loadMoreEnd")) {
                    BloodPressureRecordAdapter bloodPressureRecordAdapter2 = activity.adapter;
                    if (bloodPressureRecordAdapter2 != null) {
                        // The end-of-data case goes through LoadMoreUtils rather than calling the
                        // module directly, unlike the complete and fail cases.
                        LoadMoreUtils.showLoadMoreEnd(bloodPressureRecordAdapter2.getLoadMoreModule());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                }
                return;
            }
            if (state.equals("loadMoreComplete")) {
                BloodPressureRecordAdapter bloodPressureRecordAdapter3 = activity.adapter;
                if (bloodPressureRecordAdapter3 != null) {
                    bloodPressureRecordAdapter3.getLoadMoreModule().loadMoreComplete();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
            }
        }
    }

    /**
     * All values go into the map as strings. For example, with dateRange 1, no statuses and page
     * 1, it holds beginDate and endDate for the last 30 days, page "1" and pageSize "10". The
     * request runs asynchronously, so this returns before any records arrive.
     */
    public final void loadRecords() {
        HashMap map = new HashMap();
        if (this.dateRange >= 0) {
            // Maps the range code to a day count (0 → 7, 1 → 30, otherwise 90); getRecentRange
            // returns the begin and end date strings as a Pair.
            Pair dateRangeOf = CalendarUtils.getRecentRange(this.dateRange == 0 ? 7L : this.dateRange == 1 ? 30L : 90L);
            String str = (String) dateRangeOf.getFirst();
            String str2 = (String) dateRangeOf.getSecond();
            map.put("beginDate", str);
            map.put("endDate", str2);
        }
        ArrayList arrayList = this.statuses;
        if (!arrayList.isEmpty()) {
            map.put("status", arrayList.toString());
        }
        map.put("page", String.valueOf(this.page));
        map.put("pageSize", String.valueOf(this.pageSize));
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared
        // rather than being tied to one view.
        BuildersKt.launch(ViewModelKt.getViewModelScope((BloodPressureViewModel) this.viewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BpRecordsLoader(this, map, null));
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public View createContentView() {
        // Inflated with no parent; the root is returned to BaseActivity to attach. i3 always holds
        // the id being checked, so the exception names the first missing view.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_calendar_bp, (ViewGroup) null, false);
        int i3 = R.id.calendar_blood_pressure;
        CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(viewInflate, R.id.calendar_blood_pressure);
        if (calendarView != null) {
            i3 = R.id.fl_ad;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, R.id.fl_ad);
            if (frameLayout != null) {
                i3 = R.id.iv_back;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_back);
                if (imageView != null) {
                    i3 = R.id.iv_back_menu;
                    // iv_back_menu must exist, but it is only checked for presence and is not
                    // stored in the binding.
                    if (((ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_back_menu)) != null) {
                        i3 = R.id.iv_blood_sugar_last_month;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_blood_sugar_last_month);
                        if (imageView2 != null) {
                            i3 = R.id.iv_blood_sugar_next_month;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_blood_sugar_next_month);
                            if (imageView3 != null) {
                                i3 = R.id.toolbar;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, R.id.toolbar);
                                if (relativeLayout != null) {
                                    i3 = R.id.tv_title;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_title);
                                    if (textView != null) {
                                        // The cast assumes the layout's root is a
                                        // ConstraintLayout; the binding keeps that root plus the
                                        // seven child views found above.
                                        ConstraintLayout root = (ConstraintLayout) viewInflate;
                                        this.binding = new ActivityCalendarBpBinding(root, calendarView, frameLayout, imageView, imageView2, imageView3, relativeLayout, textView);
                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i3)));
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public void initData() {
        super.initData();
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public void initViews() {
        super.initViews();
        PermissionDialogHelper.request(14, this, null, null);
        // createContentView must have run first; otherwise the binding is null and this throws.
        ActivityCalendarBpBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        FrameLayout flAd = binding.flAd;
        Intrinsics.checkNotNullExpressionValue(flAd, "flAd");
        // The banner is loaded once here; showAd loads it again when ads are turned back on.
        PermissionDialogHelper.loadBannerAd(this, flAd, null, 28);
        // The toolbar is kept clear of the status bar, and the bar gets the background color with
        // dark icons to suit the light background.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(R.color.background);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        ImageView ivBack = binding.ivBack;
        Intrinsics.checkNotNullExpressionValue(ivBack, "ivBack");
        ViewExtensions.setOnClick(ivBack, new BpBackClickListener(this));
        SimpleDateFormat format = CalendarUtils.dateFormat;
        int curYear = binding.calendarBloodPressure.getCurYear();
        int curMonth = binding.calendarBloodPressure.getCurMonth();
        // Fetches the calendar data for the month the calendar is currently showing; the year and
        // month are formatted by CalendarUtils.formatYearMonth and passed together with the flag
        // true.
        BuildersKt.launch(ViewModelKt.getViewModelScope((BloodPressureViewModel) this.viewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BpMonthLoader(this, CalendarUtils.formatYearMonth(curYear, curMonth), true, null));
        int curYear2 = binding.calendarBloodPressure.getCurYear();
        int curMonth2 = binding.calendarBloodPressure.getCurMonth();
        int curDay = binding.calendarBloodPressure.getCurDay();
        // Builds the header from the current year and month, as year + "年/" + formatMonth(month) +
        // "月".
        binding.tvTitle.setText(curYear2 + "年/" + CalendarUtils.formatMonth(curMonth2) + "月");
        ImageView ivLastMonth = binding.ivBloodSugarLastMonth;
        Intrinsics.checkNotNullExpressionValue(ivLastMonth, "ivBloodSugarLastMonth");
        // Both arrows use the same listener type on the binding, told apart by 0 and 1.
        ViewExtensions.setOnClick(ivLastMonth, new BpMonthNavListener(binding, 0));
        ImageView ivNextMonth = binding.ivBloodSugarNextMonth;
        Intrinsics.checkNotNullExpressionValue(ivNextMonth, "ivBloodSugarNextMonth");
        ViewExtensions.setOnClick(ivNextMonth, new BpMonthNavListener(binding, 1));
        // The same adapter class serves the blood-sugar screen, which passes 1 instead of 0.
        binding.calendarBloodPressure.setOnCalendarSelectListener(new HealthCallbackAdapter(this, 0));
        // The list is looked up on the activity, because the binding holds no recycler. If
        // recycler_view is missing, the adapter stays unset and no records are ever requested.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        if (recyclerView != null) {
            this.adapter = new BloodPressureRecordAdapter(0);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            BloodPressureRecordAdapter bloodPressureRecordAdapter = this.adapter;
            if (bloodPressureRecordAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            recyclerView.setAdapter(bloodPressureRecordAdapter);
            // The recycler is passed as the parent only for layout params, and attachToRoot is
            // false because the adapter shows the view itself when the list is empty.
            View viewInflate = LayoutInflater.from(this).inflate(R.layout.layout_empty_common, (ViewGroup) recyclerView, false);
            Intrinsics.checkNotNullExpressionValue(viewInflate, "inflate(...)");
            ((TextView) viewInflate.findViewById(R.id.tvHint)).setText("暂无血压记录");
            BloodPressureRecordAdapter bloodPressureRecordAdapter2 = this.adapter;
            if (bloodPressureRecordAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            bloodPressureRecordAdapter2.setEmptyView(viewInflate);
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
            if (smartRefreshLayout != null) {
                // Pull-to-refresh and load-more get separate instances of the same listener type
                // built with the same arguments.
                smartRefreshLayout.setOnRefreshListener(new CalendarRefreshListener(this, 0));
            }
            BloodPressureRecordAdapter bloodPressureRecordAdapter3 = this.adapter;
            if (bloodPressureRecordAdapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            bloodPressureRecordAdapter3.getLoadMoreModule().setOnLoadMoreListener(new CalendarRefreshListener(this, 0));
            // The first page is requested only after the adapter, empty view and listeners exist,
            // because its results are written into the adapter.
            loadRecords();
        }
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public boolean showTitleBar() {
        // The base title bar is hidden because this layout draws its own toolbar.
        return false;
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public void releaseResources() {
    }

    /**
     * The container is made visible (0 is View.VISIBLE) before a fresh banner is loaded into it,
     * which undoes hideAd.
     */
    @Override // com.ralterix.android.health.ui.BaseActivity
    public void showAd() {
        ActivityCalendarBpBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        FrameLayout flAd = binding.flAd;
        Intrinsics.checkNotNullExpressionValue(flAd, "flAd");
        flAd.setVisibility(0);
        FrameLayout flAd2 = binding.flAd;
        Intrinsics.checkNotNullExpressionValue(flAd2, "flAd");
        PermissionDialogHelper.loadBannerAd(this, flAd2, null, 28);
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public void hideAd() {
        ActivityCalendarBpBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        FrameLayout flAd = binding.flAd;
        Intrinsics.checkNotNullExpressionValue(flAd, "flAd");
        ViewExtensions.gone(flAd);
        binding.flAd.removeAllViews();
    }
}
