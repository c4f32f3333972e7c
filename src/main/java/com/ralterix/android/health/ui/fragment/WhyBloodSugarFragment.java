/*
 * Shows a blood sugar screen with a month calendar, a year/month label, an add button, a see-more
 * link, month arrows and a banner ad slot. onCreateView inflates the layout and builds the
 * binding, and most other methods read that binding and throw if it is still unset. All data
 * loading goes through refreshData, which both loadData and the refresh event call. refreshData
 * starts three coroutines on the scopes of two lazily created view models: one with no range, one
 * over a recent seven-day range, and one for the calendar's current year and month. showAd, hideAd
 * and loadAd switch ad display, and all three act on the same container.
 */
package com.ralterix.android.health.ui.fragment;


import app.health.handler.WhyCalendarSelectListener;

import app.health.tasks.BloodSugarCalendarLoader;
import app.health.tasks.BloodSugarCountLoader;
import tasks.ViewModelInitializer;
import app.health.tasks.WhyBloodSugarBindingHandler;
import app.health.tasks.WhyBloodSugarClickHandler;
import app.health.tasks.WhyBloodSugarMmolLoader;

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
import com.ralterix.android.health.databinding.FragmentWhyBloodSugarBinding;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel;
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel;

import helper.PermissionDialogHelper;

import ext.ViewExtensions;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;

import events.RefreshBloodPressureSugarEvent;

public final class WhyBloodSugarFragment extends BaseFragment {
    public static final int DEFAULT_POSITION = 0;

    /**
     * Created on the first getValue() in refreshData and then cached. SYNCHRONIZED mode makes that
     * first creation happen once even when two threads ask at the same moment. The two fields
     * differ only in the index passed to the initializer alongside the fragment.
     */
    public final Lazy bloodPressureSugarViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, 11));
    public final Lazy bloodSugarViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, 12));

    /**
     * Null until onCreateView succeeds. Every reader copies it to a local and throws
     * UninitializedPropertyAccessException naming "mDataBinding" while it is still null, so those
     * methods must run only after the view has been created.
     */
    public FragmentWhyBloodSugarBinding binding;

    @Override
    public final void hideAd() {
        // Hides the container first and then drops its children, so a banner already placed there
        // is discarded rather than just hidden.
        FragmentWhyBloodSugarBinding mDataBinding = binding;
        if (mDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        FrameLayout adContainer = mDataBinding.flAd;
        Intrinsics.checkNotNullExpressionValue(adContainer, "flAd");
        ViewExtensions.gone(adContainer);
        FragmentWhyBloodSugarBinding mDataBinding2 = binding;
        if (mDataBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        mDataBinding2.flAd.removeAllViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshBloodPressureSugarEvent(final RefreshBloodPressureSugarEvent event) {
        // The event's contents are never read; it only has to be non-null, and any such event
        // reloads everything refreshData covers. ThreadMode.MAIN delivers it on the main thread,
        // where refreshData can touch the binding's views.
        Intrinsics.checkNotNullParameter(event, "event");
        refreshData();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false inflates without attaching to container; the returned root is what the
        // fragment shows.
        View view = inflater.inflate(2131493058, container, false);
        // Each required child is looked up in turn; the first missing one is reported by its id
        int id = 2131296564;
        CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(view, 2131296564);
        if (calendarView != null) {
            id = 2131296672;
            FrameLayout flAd = (FrameLayout) ViewBindings.findChildViewById(view, 2131296672);
            if (flAd != null) {
                id = 2131296806;
                ImageView ivBloodSugarLastMonth = (ImageView) ViewBindings.findChildViewById(view, 2131296806);
                if (ivBloodSugarLastMonth != null) {
                    id = 2131296807;
                    ImageView ivBloodSugarNextMonth = (ImageView) ViewBindings.findChildViewById(view, 2131296807);
                    if (ivBloodSugarNextMonth != null) {
                        id = 2131297581;
                        ShapeLinearLayout llAdd = (ShapeLinearLayout) ViewBindings.findChildViewById(view, 2131297581);
                        if (llAdd != null) {
                            id = 2131298334;
                            // This view is only checked for presence and is not stored in the
                            // binding, yet a layout lacking it still fails here.
                            if ((TextView) ViewBindings.findChildViewById(view, 2131298334) != null) {
                                id = 2131298401;
                                TextView tvFirst = (TextView) ViewBindings.findChildViewById(view, 2131298401);
                                if (tvFirst != null) {
                                    id = 2131298402;
                                    TextView tvDate = (TextView) ViewBindings.findChildViewById(view, 2131298402);
                                    if (tvDate != null) {
                                        id = 2131298441;
                                        TextView tvThird = (TextView) ViewBindings.findChildViewById(view, 2131298441);
                                        if (tvThird != null) {
                                            id = 2131298455;
                                            TextView tvFourth = (TextView) ViewBindings.findChildViewById(view, 2131298455);
                                            if (tvFourth != null) {
                                                id = 2131298536;
                                                TextView tvFifth = (TextView) ViewBindings.findChildViewById(view, 2131298536);
                                                if (tvFifth != null) {
                                                    id = 2131298568;
                                                    TextView tvSeeMore = (TextView) ViewBindings.findChildViewById(view, 2131298568);
                                                    if (tvSeeMore != null) {
                                                        id = 2131299487;
                                                        TextView tvSeventh = (TextView) ViewBindings.findChildViewById(view, 2131299487);
                                                        if (tvSeventh != null) {
                                                            id = 2131299491;
                                                            TextView tvEighth = (TextView) ViewBindings.findChildViewById(view, 2131299491);
                                                            if (tvEighth != null) {
                                                                // The cast assumes the layout's root is a
                                                                // ConstraintLayout; any other root type throws
                                                                // ClassCastException.
                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                this.binding = new FragmentWhyBloodSugarBinding(root,
                                                                        calendarView, flAd, ivBloodSugarLastMonth,
                                                                        ivBloodSugarNextMonth, llAdd, tvFirst, tvDate,
                                                                        tvThird, tvFourth, tvFifth, tvSeeMore,
                                                                        tvSeventh, tvEighth);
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
                            }
                        }
                    }
                }
            }
        }
        // id always holds the id of the last lookup tried, which is the first one that returned
        // null. For example, if the calendar is found but flAd is not, id was set to flAd's id
        // just before that lookup, so the message names flAd's resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        final FragmentWhyBloodSugarBinding mDataBinding = binding;
        if (mDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        mDataBinding.calendarView.getCurYear();
        mDataBinding.calendarView.getCurMonth();
        mDataBinding.calendarView.getCurDay();
        SimpleDateFormat dateFormat = CalendarUtils.dateFormat;
        // The label is the calendar's current year followed by "年/", then the month passed through
        // CalendarUtils.formatMonth, then "月". Both values come from getCurYear and getCurMonth,
        // not from any selection.
        final String dateText = mDataBinding.calendarView.getCurYear() + "年/" + CalendarUtils.formatMonth(mDataBinding.calendarView.getCurMonth()) + "月";
        mDataBinding.tvDate.setText(dateText);
    }

    @Override
    public final void bindListeners() {
        final FragmentWhyBloodSugarBinding mDataBinding = binding;
        if (mDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        final TextView tvSeeMore = mDataBinding.tvSeeMore;
        Intrinsics.checkNotNullExpressionValue(tvSeeMore, "tvSeeMore");
        // Handlers 0 and 1 share one class and receive the fragment, while the two month arrows
        // below receive only the binding.
        ViewExtensions.setOnClick(tvSeeMore, new WhyBloodSugarClickHandler(this, 0));
        final ShapeLinearLayout llAdd2 = mDataBinding.llAdd;
        Intrinsics.checkNotNullExpressionValue(llAdd2, "llAdd");
        ViewExtensions.setOnClick(llAdd2, new WhyBloodSugarClickHandler(this, 1));
        final ImageView ivBloodSugarLastMonth = mDataBinding.ivBloodSugarLastMonth;
        Intrinsics.checkNotNullExpressionValue(ivBloodSugarLastMonth, "ivBloodSugarLastMonth");
        ViewExtensions.setOnClick(ivBloodSugarLastMonth, new WhyBloodSugarBindingHandler(mDataBinding, 0));
        final ImageView ivBloodSugarNextMonth = mDataBinding.ivBloodSugarNextMonth;
        Intrinsics.checkNotNullExpressionValue(ivBloodSugarNextMonth, "ivBloodSugarNextMonth");
        ViewExtensions.setOnClick(ivBloodSugarNextMonth, new WhyBloodSugarBindingHandler(mDataBinding, 1));
        // Calendar selection changes go to a listener that holds the fragment and index 8.
        WhyCalendarSelectListener listener = new WhyCalendarSelectListener(this, 8);
        mDataBinding.calendarView.setOnCalendarSelectListener(listener);
    }

    @Override
    public final void loadAd() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // loadAd must run while it is attached.
        final FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        FragmentWhyBloodSugarBinding mDataBinding = binding;
        if (mDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        FrameLayout adContainer = mDataBinding.flAd;
        Intrinsics.checkNotNullExpressionValue(adContainer, "flAd");
        // Unlike showAd, this leaves the container's visibility as it is, so a container hidden by
        // hideAd stays hidden after this call.
        PermissionDialogHelper.loadBannerAd(requireActivity, adContainer, null, 28);
    }

    @Override
    public final void loadData() {
        // Initial loading and event-driven refresh share this one path.
        refreshData();
    }

    public final void refreshData() {
        // Each launch returns at once. The loaders run on the view models' scopes with default
        // start and no extra context, so the three can finish in any order. They are tied to the
        // view models' lifetimes rather than to the fragment's view.
        BuildersKt.launch(ViewModelKt.getViewModelScope((BloodPressureSugarViewModel) bloodPressureSugarViewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WhyBloodSugarMmolLoader(this, null));
        // The pair's first element is passed as fromDate and its second as toDate to the count
        // loader.
        Pair<String, String> weeklyDateRange = CalendarUtils.getRecentRange(7L);
        String fromDate = weeklyDateRange.getFirst();
        String toDate = weeklyDateRange.getSecond();
        BuildersKt.launch(ViewModelKt.getViewModelScope((BloodSugarViewModel) bloodSugarViewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BloodSugarCountLoader(this, fromDate, toDate, null));
        FragmentWhyBloodSugarBinding mDataBinding = binding;
        if (mDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        CalendarView calendarView = mDataBinding.calendarView;
        // Uses the same getCurYear and getCurMonth values that initView shows, so the calendar
        // load matches the label set there.
        String selectedDate = CalendarUtils.formatYearMonth(calendarView.getCurYear(), calendarView.getCurMonth());
        BuildersKt.launch(ViewModelKt.getViewModelScope((BloodSugarViewModel) bloodSugarViewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BloodSugarCalendarLoader(this, selectedDate, false, null));
    }

    @Override
    public final void showAd() {
        FragmentWhyBloodSugarBinding mDataBinding = binding;
        if (mDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        View adContainer = mDataBinding.flAd;
        Intrinsics.checkNotNullExpressionValue(adContainer, "flAd");
        // Made visible before loading, so a container hidden by hideAd shows again. loadBannerAd
        // then gets the same arguments as in loadAd.
        adContainer.setVisibility(View.VISIBLE);
        final FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        FragmentWhyBloodSugarBinding mDataBinding2 = binding;
        if (mDataBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        FrameLayout adContainer2 = mDataBinding2.flAd;
        Intrinsics.checkNotNullExpressionValue(adContainer2, "flAd");
        PermissionDialogHelper.loadBannerAd(requireActivity, adContainer2, null, 28);
    }

    @Override
    public final boolean useEventBus() {
        return true;
    }
}
