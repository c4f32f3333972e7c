/*
 * Builds the blood sugar summary screen, wires its click targets and floating view, and shows a
 * banner ad in the fl_ad container. onCreateView resolves every child view by ID and stores them
 * in binding, which the ad, listener and load methods then read. Each load goes through
 * loadBloodPressureSugarData, which starts two independent coroutines in the scopes of two lazily
 * created view models: one launch with a start and end date string for a recent range, one
 * without. Both coroutines start on the main thread, because the event handler is delivered there.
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
import tasks.FragmentClickTask;
import tasks.LoadBloodSugarTask;
import tasks.LoadPressureSugarTask;
import tasks.ViewModelInitializer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import helper.PermissionDialogHelper;
import com.allen.library.shape.ShapeLinearLayout;
import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.FragmentWhctBloodSugarBinding;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel;
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel;
import com.ralterix.android.health.views.floatview.CustomFloatView;



import utils.CalendarUtils;
import display.DensityUtils;
import org.greenrobot.eventbus.Subscribe;
import events.RefreshBloodPressureSugarEvent;
import listeners.FloatViewClickTask;

import ext.ViewExtensions;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the blood sugar summary. Its loads start from loadData and from RefreshBloodPressureSugarEvent, not from
 * initData. Every ad and listener method reads binding, so none of them may run before
 * onCreateView has assigned it.
 */
public final class WhctBloodSugarFragment extends BaseFragment {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned only at the end of a successful onCreateView. It holds the views found there so
     * later methods read fields instead of searching the layout again.
     */
    public FragmentWhctBloodSugarBinding binding;

    /**
     * Created on the first getValue call and reused after that. SYNCHRONIZED means concurrent
     * first calls still build only one instance. Nothing in this class touches it until
     * loadBloodPressureSugarData runs.
     */
    public final Lazy bloodPressureSugarViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, 3));
    /**
     * Same lazy pattern as bloodPressureSugarViewModel but with its own initializer index. Its
     * scope runs the date-range load.
     */
    public final Lazy bloodSugarViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, 4));

    @Override
    public final void loadAd() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // method must run while attached.
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        FrameLayout frameLayout = binding.flAd;
        PermissionDialogHelper.loadBannerAd(activity, frameLayout, null, 28);
    }

    @Override
    public final boolean useEventBus() {
        return true;
    }

    @Override
    public final void showAd() {
        // flAd is made visible before the banner load so the ad goes into a shown container. The
        // load call itself is the same as in loadAd.
        View view = binding.flAd;
        Intrinsics.checkNotNullExpressionValue(view, "flAd");
        view.setVisibility(View.VISIBLE);
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        FrameLayout frameLayout = binding.flAd;
        PermissionDialogHelper.loadBannerAd(activity, frameLayout, null, 28);
    }

    @Override
    public final void hideAd() {
        // recycle runs on the container first, and then its children are detached. Visibility is
        // left as it was, so only showAd's VISIBLE call changes it again.
        FrameLayout frameLayout = binding.flAd;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "flAd");
        ViewExtensions.recycle(frameLayout);
        binding.flAd.removeAllViews();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself. Inflating into the container here would add the root twice.
        View inflate = inflater.inflate(R.layout.fragment_whct_blood_sugar, container, false);

        // Before each search, i is set to the ID about to be looked up, so a missing view can be
        // named by the exception below. The lookups run in a fixed order and stop at the first
        // view not found.
        int i = 2131296467;
        CustomFloatView customFloatView = (CustomFloatView) ViewBindings.findChildViewById(inflate, i);
        if (customFloatView != null) {
            i = R.id.fl_ad;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
            if (frameLayout != null) {
                i = R.id.sll_calendar;
                ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(inflate, i);
                if (shapeLinearLayout != null) {
                    i = R.id.sll_record;
                    ShapeLinearLayout shapeLinearLayout2 = (ShapeLinearLayout) ViewBindings.findChildViewById(inflate, i);
                    if (shapeLinearLayout2 != null) {
                        i = 2131298397;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                        if (textView != null) {
                            i = 2131298455;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                            if (textView2 != null) {
                                i = 2131298536;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (textView3 != null) {
                                    i = R.id.tv_see_more;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                    if (textView4 != null) {
                                        i = 2131299491;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                        if (textView5 != null) {
                                            // Reached only when all nine children were found. The
                                            // layout root must be a ConstraintLayout, or this cast
                                            // throws ClassCastException.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                            // binding is assigned only here, so if any lookup
                                            // fails it stays unset.
                                            binding = new FragmentWhctBloodSugarBinding(constraintLayout, customFloatView, frameLayout, shapeLinearLayout, shapeLinearLayout2, textView, textView2, textView3, textView4, textView5);
                                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                            return constraintLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i still holds the ID of the failed lookup. For example, if sll_record is absent, i
        // equals R.id.sll_record, and getResourceName turns it into that resource's name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * ThreadMode.MAIN makes EventBus call this on the main thread even when the event is posted
     * from another thread. The load it starts therefore always begins on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshBloodPressureSugarEvent(RefreshBloodPressureSugarEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        loadBloodPressureSugarData();
    }

    @Override
    public final void bindListeners() {
        // Read into a local once. All the listeners below attach to views from that single
        // binding.
        FragmentWhctBloodSugarBinding fragmentWhctBloodSugarBinding = binding;
        TextView textView = fragmentWhctBloodSugarBinding.tvSeeMore;
        Intrinsics.checkNotNullExpressionValue(textView, "tvSeeMore");
        // Each click target gets its own FragmentClickTask index: 0 for tvSeeMore, 1 for
        // sllCalendar and 2 for sllRecord.
        ViewExtensions.setOnClick(textView, new FragmentClickTask(this, 0));

        ShapeLinearLayout shapeLinearLayout = fragmentWhctBloodSugarBinding.sllCalendar;
        Intrinsics.checkNotNullExpressionValue(shapeLinearLayout, "sllCalendar");
        ViewExtensions.setOnClick(shapeLinearLayout, new FragmentClickTask(this, 1));

        ShapeLinearLayout shapeLinearLayout2 = fragmentWhctBloodSugarBinding.sllRecord;
        Intrinsics.checkNotNullExpressionValue(shapeLinearLayout2, "sllRecord");
        ViewExtensions.setOnClick(shapeLinearLayout2, new FragmentClickTask(this, 2));
        // The float view's four touchRegion fields take values passed through DensityUtils.dp: 16
        // for left, top and right, and 32 for bottom. They are set before the click listener is
        // attached.
        float dp = DensityUtils.dp(16);
        float dp2 = DensityUtils.dp(16);
        float dp3 = DensityUtils.dp(16);
        float dp4 = DensityUtils.dp(32);
        CustomFloatView customFloatView = fragmentWhctBloodSugarBinding.floatView;
        customFloatView.touchRegionLeft = dp;
        customFloatView.touchRegionTop = dp2;
        customFloatView.touchRegionRight = dp3;
        customFloatView.touchRegionBottom = dp4;
        // The float view gets its listener through setOnClickListener directly, not through
        // ViewExtensions.setOnClick like the other three targets.
        customFloatView.setOnClickListener(new FloatViewClickTask(this, 22));
    }

    /**
     * Intentionally empty. Data for this screen is loaded by loadData and the refresh event
     * instead.
     */
    @Override
    public final void initData() {

    }

    @Override
    public final void loadData() {
        // Delegates so that loadData and the refresh event run exactly the same pair of loads.
        loadBloodPressureSugarData();
    }

    public final void loadBloodPressureSugarData() {
        // getValue creates the view model on its first call. The job lives in that view model's
        // scope, so it is cancelled when the view model is cleared, not when this fragment's view
        // goes away. EmptyCoroutineContext adds nothing, so the scope's own dispatcher applies.
        BuildersKt.launch(ViewModelKt.getViewModelScope((BloodPressureSugarViewModel) this.bloodPressureSugarViewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPressureSugarTask(this, null));
        // Records of the last 7 days
        Pair dateRange1 = CalendarUtils.getRecentRange(7L);
        // Both casts assume getRecentRange returns String elements; any other type throws
        // ClassCastException here. The first element is used as the start and the second as the
        // end.
        String startDate1 = (String) dateRange1.getFirst();
        String endDate1 = (String) dateRange1.getSecond();
        // Launched right after the first job without waiting for it. The two loads are independent
        // and may finish in either order.
        BuildersKt.launch(ViewModelKt.getViewModelScope((BloodSugarViewModel) this.bloodSugarViewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBloodSugarTask(this, startDate1, endDate1, null));
    }
}
