/*
 * Builds the blood sugar detail screen. onCreateView resolves twelve child views into binding,
 * initData writes today's month and day into the date label and starts the load, and bindListeners
 * wires two click targets. loadBloodSugarData starts two coroutines: one in the fragment's
 * lifecycle scope on the main dispatcher, and one in a lazily created view model's scope. A
 * RefreshBloodPressureSugarEvent reruns only those loads. Two static helpers map a sugar type
 * index to a solid or translucent color, keeping the two mappings in step.
 */
package com.ralterix.android.health.ui.fragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import tasks.LoadBloodSugarDateTask;
import tasks.LoadBloodSugarRecordsTask;
import tasks.SugarClickTask;
import tasks.ViewModelInitializer;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import helper.PermissionDialogHelper;
import com.allen.library.shape.ShapeFrameLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.FragmentWhxmBloodSugarBinding;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel;


import org.greenrobot.eventbus.Subscribe;
import events.RefreshBloodPressureSugarEvent;

import ext.ViewExtensions;

import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shows today's blood sugar date and records, reloaded by initData and by every RefreshBloodPressureSugarEvent.
 * binding must be assigned in onCreateView before any other member reads it.
 */
public final class WhxmBloodSugarFragment extends BaseFragment {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned only when every lookup in onCreateView succeeds, and read without a null check by
     * initData, bindListeners and loadAd.
     */
    public FragmentWhxmBloodSugarBinding binding;

    /**
     * Built on the first getValue call in loadBloodSugarData and reused after that. SYNCHRONIZED
     * guarantees a single instance even under concurrent first access.
     */
    public final Lazy bloodSugarViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, 7));
    public final Lazy unusedViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, 8));

    /**
     * Returns true, which allows onBloodPressureSugarEvent to take part in EventBus delivery.
     */
    @Override
    public final boolean useEventBus() {
        return true;
    }

    @Override
    public final void loadAd() {
        // requireActivity throws IllegalStateException when the fragment is detached. The banner
        // goes into mustAdFl.
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        FrameLayout frameLayout = this.binding.mustAdFl;
        PermissionDialogHelper.loadBannerAd(activity, frameLayout, null, 28);
    }

    /**
     * EventBus calls this on the main thread whatever thread posted the event. It reloads records
     * but does not rewrite the date label.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onBloodPressureSugarEvent(RefreshBloodPressureSugarEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        loadBloodSugarData();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false; the fragment manager attaches the returned root to container.
        View inflate = inflater.inflate(R.layout.fragment_whxm_blood_sugar, container, false);

        // Before each search, i is set to the ID about to be looked up, so the exception below can
        // name whichever view is missing. The first miss ends the chain.
        int i = R.id.must_ad_fl;
        FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(inflate, i);
        if (frameLayout != null) {
            i = R.id.must_add_blood_sugar_any;
            ShapeFrameLayout shapeFrameLayout = (ShapeFrameLayout)ViewBindings.findChildViewById(inflate, i);
            if (shapeFrameLayout != null) {
                i = 2131297742;
                // Fetched as a plain View without a cast and handed to the binding as one.
                View view = ViewBindings.findChildViewById(inflate, i);
                if (view != null) {
                    i = 2131297759;
                    TextView textView = (TextView)ViewBindings.findChildViewById(inflate, i);
                    if (textView != null) {
                        i = 2131297761;
                        // Three ImageView lookups follow in a row, and each must succeed before
                        // the next runs.
                        ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, i);
                        if (imageView != null) {
                            i = 2131297762;
                            ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(inflate, i);
                            if (imageView2 != null) {
                                i = 2131297763;
                                ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(inflate, i);
                                if (imageView3 != null) {
                                    i = 2131297764;
                                    TextView textView2 = (TextView)ViewBindings.findChildViewById(inflate, i);
                                    if (textView2 != null) {
                                        i = 2131297767;
                                        TextView textView3 = (TextView)ViewBindings.findChildViewById(inflate, i);
                                        if (textView3 != null) {
                                            i = 2131297768;
                                            TextView textView4 =(TextView)ViewBindings.findChildViewById(inflate, i);
                                            if (textView4 != null) {
                                                i = R.id.must_blood_sugar_type_any;
                                                TextView textView5 = (TextView)ViewBindings.findChildViewById(inflate, i);
                                                if (textView5 != null) {
                                                    i = 2131297875;
                                                    TextView textView6 = (TextView)ViewBindings.findChildViewById(inflate, i);
                                                    if (textView6 != null) {
                                                        // Reached only after all twelve lookups succeeded.
                                                        // The layout root must be a NestedScrollView, or
                                                        // this cast throws ClassCastException.
                                                        NestedScrollView nestedScrollView = (NestedScrollView)inflate;
                                                        // Arguments are positional: the root, then the
                                                        // twelve views in lookup order. Reordering views of
                                                        // the same type would bind fields to the wrong views
                                                        // without any error.
                                                        this.binding = new FragmentWhxmBloodSugarBinding(nestedScrollView, frameLayout, shapeFrameLayout, view, textView, imageView, imageView2, imageView3, textView2, textView3, textView4, textView5, textView6);
                                                        Intrinsics.checkNotNullExpressionValue(nestedScrollView, "getRoot(...)");
                                                        return nestedScrollView;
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
        // i holds the ID of the failed lookup. For example, a missing must_blood_sugar_type_any
        // leaves i at R.id.must_blood_sugar_type_any, whose resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void initData() {
        // Dereferences binding, so this must follow onCreateView.
        FragmentWhxmBloodSugarBinding fragmentWhxmBloodSugarBinding = this.binding;
        // Two-digit month and day around fixed characters: month 11, day 7 renders as 11月07日. The
        // device's default time zone decides the day shown.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        // The long millisecond value works because DateFormat.format(Object) accepts a Number as
        // epoch milliseconds. This is the only place the label is set.
        fragmentWhxmBloodSugarBinding.mustBloodSugarDate.setText(simpleDateFormat.format(System.currentTimeMillis()));
        this.loadBloodSugarData();
    }

    @Override
    public final void onResume() {
        // Fragment requires super.onResume to run, or it throws SuperNotCalledException.
        super.onResume();
        // Reapplied on every resume so the status bar look returns after another screen altered
        // it. init applies the preceding settings, so it must stay last.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
    }

    @Override
    public final void bindListeners() {
        // Two targets are wired with SugarClickTask indices 0 for mustBloodSugarTypeAny and 1 for
        // mustAddBloodSugarAny.
        FragmentWhxmBloodSugarBinding fragmentWhxmBloodSugarBinding = this.binding;
        TextView textView = fragmentWhxmBloodSugarBinding.mustBloodSugarTypeAny;
        Intrinsics.checkNotNullExpressionValue(textView, "mustBloodSugarTypeAny");
        ViewExtensions.setOnClick(textView, new SugarClickTask(this, 0));

        ShapeFrameLayout shapeFrameLayout = fragmentWhxmBloodSugarBinding.mustAddBloodSugarAny;
        Intrinsics.checkNotNullExpressionValue(shapeFrameLayout, "mustAddBloodSugarAny");
        ViewExtensions.setOnClick(shapeFrameLayout, new SugarClickTask(this, 1));
    }

    public final void loadBloodSugarData() {
        // The fragment's lifecycleScope cancels its jobs when the fragment is destroyed, not when
        // only its view is.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        // Read only; the value itself is not used
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new LoadBloodSugarDateTask(this, null));
        // This job lives in the view model's scope until that view model is cleared. It is
        // launched without waiting for the first job, so completion order is not fixed.
        BuildersKt.launch(ViewModelKt.getViewModelScope((BloodSugarViewModel)this.bloodSugarViewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LoadBloodSugarRecordsTask(this, null));
    }

    // Solid color for the given sugar type index; 0 and 1 share a color
    public static final int getBloodSugarColor(WhxmBloodSugarFragment fragment, int sugarType) {
        // Index 2 has its own color, and every other value, such as 3 or -1, gets the color parsed
        // from #D9011C.
        switch (sugarType) {
            case 0:
            case 1:
                return Color.parseColor("#F8BB6B");
            case 2:
                return Color.parseColor("#6579FF");
            default:
                return Color.parseColor("#D9011C");
        }
    }

    // Same colors as getBloodSugarColor with 80% alpha
    public static final int getBloodSugarTranslucentColor(WhxmBloodSugarFragment fragment, int sugarType) {
        // Mirrors getBloodSugarColor case for case, including the shared return for 0 and 1, with
        // a CC alpha byte in front of each color. A change in one switch needs the same change in
        // the other.
        switch (sugarType) {
            case 0:
            case 1:
                return Color.parseColor("#CCF8BB6B");
            case 2:
                return Color.parseColor("#CC6579FF");
            default:
                return Color.parseColor("#CCD9011C");
        }
    }

}
