/*
 * Shows a blood pressure summary screen fed by two view models. onCreateView builds the binding by
 * hand, and every other method reaches its views through it. loadBloodPressureData starts two
 * independent coroutines: one loads through the BloodPressureSugarViewModel, and the other loads
 * the recent seven-day range through the BloodPressureViewModel. They run with no order between
 * them, and the same method runs from loadData and from each refresh event. The ad methods load a
 * banner into flAd, or empty it.
 */
package com.ralterix.android.health.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.FragmentWhctBloodPressureBinding;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel;
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel;
import com.ralterix.android.health.views.floatview.CustomFloatView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import display.DensityUtils;
import events.RefreshBloodPressureSugarEvent;
import ext.ViewExtensions;
import helper.PermissionDialogHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import listeners.FloatViewClickTask;
import tasks.FragmentClickTask;
import tasks.LoadBloodPressureTask;
import tasks.LoadPressureSugarTask;
import tasks.ViewModelInitializer;
import utils.CalendarUtils;

/**
 * The blood pressure summary, page 0 of BloodPressureSugarTabFragment (WhctBloodSugarFragment is
 * page 1): the latest reading, the last 7 days' normal and warning counts, see more, calendar, add
 * record, the floating button and a banner ad. Loads on loadData and on every
 * RefreshBloodPressureSugarEvent.
 */
public final class WhctBloodPressureFragment extends BaseFragment {
    /**
     * Assigned in onCreateView; every other method reads its views through it.
     */
    public FragmentWhctBloodPressureBinding binding;

    /**
     * Each Lazy builds its view model on the first getValue, under a lock, through
     * ViewModelInitializer with this fragment and 3 or 5.
     */
    public final Lazy bloodPressureSugarViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, 3));
    public final Lazy bloodPressureViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, 5));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.fragment_whct_blood_pressure, container, false);
        // The constructor takes its views by position, so this argument order must match the
        // binding's constructor. findChildViewById returns null for an id it cannot find, and
        // nothing here checks for null.
        binding = new FragmentWhctBloodPressureBinding((ConstraintLayout) inflate,
                (CustomFloatView) ViewBindings.findChildViewById(inflate, R.id.cfv_float),
                (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fl_ad),
                (ShapeLinearLayout) ViewBindings.findChildViewById(inflate, R.id.sll_calendar),
                (ShapeLinearLayout) ViewBindings.findChildViewById(inflate, R.id.sll_record),
                (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_blood_pressure_last),
                (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_normal_count),
                (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_see_more),
                (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_warning_count));
        return inflate;
    }

    @Override
    public final boolean useEventBus() {
        return true;
    }

    @Override
    public final void loadAd() {
        // Loads a banner into flAd without changing its visibility.
        PermissionDialogHelper.loadBannerAd(requireActivity(), binding.flAd, null, 28);
    }

    @Override
    public final void showAd() {
        binding.flAd.setVisibility(View.VISIBLE);
        // Makes the container visible first, then loads a fresh banner into it.
        PermissionDialogHelper.loadBannerAd(requireActivity(), binding.flAd, null, 28);
    }

    @Override
    public final void hideAd() {
        // Releases the current ad's views, then empties the container; the container keeps its
        // visibility, so it stays visible but blank until showAd.
        ViewExtensions.recycle(binding.flAd);
        binding.flAd.removeAllViews();
    }

    @Override
    public final void bindListeners() {
        // The three entries share FragmentClickTask and differ only by the number 3, 4 or 5.
        ViewExtensions.setOnClick(binding.tvSeeMore, new FragmentClickTask(this, 3));
        ViewExtensions.setOnClick(binding.sllCalendar, new FragmentClickTask(this, 4));
        ViewExtensions.setOnClick(binding.sllRecord, new FragmentClickTask(this, 5));
        CustomFloatView floatView = binding.floatView;
        // Pixel margins that CustomFloatView uses to clamp its drag: 16dp from the left, top and
        // right and 32dp from the bottom.
        floatView.touchRegionLeft = DensityUtils.dp(16);
        floatView.touchRegionTop = DensityUtils.dp(16);
        floatView.touchRegionRight = DensityUtils.dp(16);
        floatView.touchRegionBottom = DensityUtils.dp(32);
        floatView.setOnClickListener(new FloatViewClickTask(this, 21));
    }

    @Override
    public final void loadData() {
        loadBloodPressureData();
    }

    /**
     * MAIN delivers the event on the main thread, whichever thread posted it, so both launches
     * start from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshBloodPressureSugarEvent(RefreshBloodPressureSugarEvent event) {
        loadBloodPressureData();
    }

    public final void loadBloodPressureData() {
        // Starts without waiting and without cancelling any load already in flight, so repeated
        // events can overlap.
        BuildersKt.launch(ViewModelKt.getViewModelScope((BloodPressureSugarViewModel) bloodPressureSugarViewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPressureSugarTask(this, null));
        // Records of the last 7 days
        Pair<String, String> range = CalendarUtils.getRecentRange(7L);
        // The pair's first and second values are passed in that order as the range's two ends to
        // LoadBloodPressureTask.
        BuildersKt.launch(ViewModelKt.getViewModelScope((BloodPressureViewModel) bloodPressureViewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBloodPressureTask(this, range.getFirst(), range.getSecond(), null));
    }
}
