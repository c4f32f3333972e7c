/*
 * rangeType is the page's one piece of state. It indexes RANGE_NAMES for the picker text and is
 * passed to FreeBloodSugarCountLoader. Changing it through setRangeType relabels the picker and,
 * once the view exists, reloads the counts. Each clickable view goes to FreeBloodSugarClickHandler
 * with its own code, 0 to 4. Counts load on loadData and on every RefreshBloodPressureSugarEvent.
 * loadAd and showAd load a banner into flAd; hideAd empties it.
 */
package com.ralterix.android.health.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.FragmentFreeBloodSugarBinding;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel;
import com.ralterix.android.repository.datastore.UserDataStoreImpl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.health.tasks.FreeBloodSugarClickHandler;
import app.health.tasks.FreeBloodSugarCountLoader;
import events.RefreshBloodPressureSugarEvent;
import ext.ViewExtensions;
import helper.PermissionDialogHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import tasks.ViewModelInitializer;

/**
 * The free blood sugar page: the counts of a chosen range (0 today, 1 this week, 2 this month,
 * picked from the range pop-up), the record list in that range, the calendar, add record and the
 * VIP entry (login for guests), and a banner ad.
 */
public final class FreeBloodSugarFragment extends BaseFragment {
    /**
     * The indices 0, 1 and 2 match rangeType. Any other value makes the setText lookups throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] RANGE_NAMES = {"今天", "本周", "本月"};

    public FragmentFreeBloodSugarBinding binding;
    public final Lazy bloodSugarViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, 4));
    public final Lazy<UserDataStoreImpl> userDataStore = LazyKt.lazy(UserDataStoreImpl::new);
    /**
     * Starts at 0, so the picker first shows RANGE_NAMES[0].
     */
    private int rangeType;

    public final int getRangeType() {
        return rangeType;
    }

    /** A new range relabels the picker and reloads the counts. */
    public final void setRangeType(int rangeType) {
        this.rangeType = rangeType;
        // Before onCreateView the value is only stored. initView then shows it, and the next
        // loadData uses it.
        if (binding != null) {
            binding.tvFreeRange.setText(RANGE_NAMES[rangeType]);
            // The field is set first because loadCounts reads rangeType when it launches.
            loadCounts();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_free_blood_sugar, container, false);
        // The root must be a NestedScrollView. findChildViewById gives null for an id that is not
        // in the layout.
        binding = new FragmentFreeBloodSugarBinding((NestedScrollView) inflate,
                (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_free_range),
                (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_total_count),
                (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_normal_count),
                (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_warning_count),
                (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_see_more),
                (ShapeLinearLayout) ViewBindings.findChildViewById(inflate, R.id.sll_calendar),
                (ShapeLinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_add),
                (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_free_vip),
                (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fl_ad));
        return inflate;
    }

    @Override
    public final void initView() {
        // Reads the stored rangeType, so a range set before the view existed is shown here.
        binding.tvFreeRange.setText(RANGE_NAMES[rangeType]);
    }

    @Override
    public final void bindListeners() {
        // Codes: 0 the range picker, 1 the calendar, 2 the VIP entry, 3 add record, 4 see more.
        ViewExtensions.setOnClick(binding.tvFreeRange, new FreeBloodSugarClickHandler(this, 0));
        ViewExtensions.setOnClick(binding.sllCalendar, new FreeBloodSugarClickHandler(this, 1));
        ViewExtensions.setOnClick(binding.tvFreeVip, new FreeBloodSugarClickHandler(this, 2));
        ViewExtensions.setOnClick(binding.llAdd, new FreeBloodSugarClickHandler(this, 3));
        ViewExtensions.setOnClick(binding.tvSeeMore, new FreeBloodSugarClickHandler(this, 4));
    }

    @Override
    public final void loadData() {
        loadCounts();
    }

    @Override
    public final boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshBloodPressureSugarEvent(RefreshBloodPressureSugarEvent event) {
        // MAIN mode delivers the event on the main thread, and the reload uses the current
        // rangeType.
        loadCounts();
    }

    @Override
    public final void loadAd() {
        // Unlike showAd, this does not change the container's visibility.
        PermissionDialogHelper.loadBannerAd(requireActivity(), binding.flAd, null, 28);
    }

    @Override
    public final void showAd() {
        binding.flAd.setVisibility(View.VISIBLE);
        // The container is made visible first, then the banner is loaded into it.
        PermissionDialogHelper.loadBannerAd(requireActivity(), binding.flAd, null, 28);
    }

    @Override
    public final void hideAd() {
        ViewExtensions.gone(binding.flAd);
        // Hiding alone would keep the ad view; removing the children drops it from the container.
        binding.flAd.removeAllViews();
    }

    public final void loadCounts() {
        // rangeType is read when the loader is built. Each range change launches a separate
        // coroutine in the view model's scope, and their completion order is not fixed by this
        // code.
        BuildersKt.launch(ViewModelKt.getViewModelScope((BloodSugarViewModel) bloodSugarViewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FreeBloodSugarCountLoader(this, rangeType, null));
    }
}
