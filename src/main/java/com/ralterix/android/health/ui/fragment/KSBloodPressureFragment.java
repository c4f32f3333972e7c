/*
 * Shows a month calendar for blood pressure readings. onCreateView inflates the binding into
 * mDataBinding, which initView and loadData both read, so both must run after the view exists.
 * initView sets the header text once from the calendar's current year and month, passes day
 * selection to a HealthCallbackAdapter, and wires the two arrow images to page the calendar.
 * loadData launches a KsBloodPressureCalendarLoader for that same year and month in the view
 * model's scope, so the load is cancelled when the view model is cleared rather than when the view
 * goes.
 */
package com.ralterix.android.health.ui.fragment;

import app.health.handler.HealthCallbackAdapter;
import app.health.tasks.KsBloodPressureCalendarLoader;

import utils.CalendarUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelKt;

import com.haibin.calendarview.CalendarView;
import com.ralterix.android.health.databinding.FragmentKsBloodPressureBinding;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import tasks.ViewModelInitializer;

/**
 * Blood pressure month calendar page of the KS flavour (HealthCallbackAdapter kind 5): the month
 * label, the arrows that page the calendar, the days with a reading marked, and a tapped marked
 * day's dialog. A month change relabels the header and loads that month's marks.
 */
public final class KSBloodPressureFragment extends BaseFragment {
    /**
     * Built on the first getViewModel call, under a lock, by ViewModelInitializer with this
     * fragment and 5; later calls return the same instance.
     */
    private final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, 5));
    public FragmentKsBloodPressureBinding mDataBinding;

    public final BloodPressureViewModel getViewModel() {
        return (BloodPressureViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Until this runs mDataBinding is null, and initView and loadData dereference it without a
        // check.
        mDataBinding = FragmentKsBloodPressureBinding.inflate(inflater, container);
        return mDataBinding.getRoot();
    }

    @Override
    public void initView() {
        CalendarView calendarView = mDataBinding.calendarView;
        // The label is the year, "年/", CalendarUtils.formatMonth of the month, then "月"; nothing
        // in this class sets it again.
        mDataBinding.tvMonth.setText(calendarView.getCurYear() + "年/" + CalendarUtils.formatMonth(calendarView.getCurMonth()) + "月");
        calendarView.setOnCalendarSelectListener(new HealthCallbackAdapter(this, 5));
        // The arrows only page the calendar and do not touch tvMonth.
        mDataBinding.ivLastMonth.setOnClickListener(v -> calendarView.scrollToPre());
        mDataBinding.ivNextMonth.setOnClickListener(v -> calendarView.scrollToNext());
    }

    @Override
    public void loadData() {
        CalendarView calendarView = mDataBinding.calendarView;
        // Built from the same getCurYear and getCurMonth pair as the header, so the label and the
        // requested month agree.
        String yearMonth = CalendarUtils.formatYearMonth(calendarView.getCurYear(), calendarView.getCurMonth());
        BuildersKt.launch(ViewModelKt.getViewModelScope(getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KsBloodPressureCalendarLoader(this, yearMonth, false, null));
    }
}
