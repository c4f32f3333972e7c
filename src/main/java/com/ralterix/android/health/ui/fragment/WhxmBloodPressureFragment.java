/*
 * Builds the blood pressure screen. onCreateView resolves eighteen child views into binding,
 * initData writes today's month and day into the date label and starts the load, and bindListeners
 * wires three click targets. loadBloodPressureData starts two coroutines: one in the fragment's
 * lifecycle scope on the main dispatcher, and one in the scope of a lazily created view model.
 * Each RefreshBloodPressureSugarEvent from the event bus reruns that load but leaves the date
 * label alone. Two static helpers map a pressure type index to a solid or a translucent color,
 * with the same index order in both.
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
import tasks.LoadBloodPressureDateTask;
import tasks.LoadBloodPressureRecordsTask;
import tasks.PressureClickTask;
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
import com.ralterix.android.health.databinding.FragmentWhxmBloodPressureBinding;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel;


import org.greenrobot.eventbus.Subscribe;
import events.RefreshBloodPressureSugarEvent;

import ext.ViewExtensions;

import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shows today's blood pressure date and records. initData and every RefreshBloodPressureSugarEvent trigger the same
 * load. binding must be set by onCreateView before initData, bindListeners or loadAd run.
 */
public final class WhxmBloodPressureFragment extends BaseFragment {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Set only when every lookup in onCreateView succeeds. initData, bindListeners and loadAd
     * dereference it without a null check.
     */
    public FragmentWhxmBloodPressureBinding binding;

    /**
     * Created once, on the first getValue call in loadBloodPressureData. SYNCHRONIZED keeps
     * concurrent first calls from building two instances.
     */
    public final Lazy bloodPressureViewModel = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new ViewModelInitializer(this, 5)
    );

    public final Lazy unusedViewModel = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new ViewModelInitializer(this, 6)
    );

    @Override
    public final boolean useEventBus() {
        return true;
    }

    @Override
    public final void loadAd() {
        // requireActivity throws IllegalStateException if the fragment is not attached. The banner
        // is placed into mustAdFl with the same arguments used by the other fragments.
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        FrameLayout frameLayout = binding.mustAdFl;
        PermissionDialogHelper.loadBannerAd(activity, frameLayout, null, 28);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the coroutine launches in
     * loadBloodPressureData start there. Only the records load reruns; the date label keeps the
     * value set in initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onBloodPressureSugarEvent(RefreshBloodPressureSugarEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        loadBloodPressureData();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned root to
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_whxm_blood_pressure, container, false);

        // Before each search, i is set to the ID about to be looked up, so a missing view can be
        // named by the exception below. The nested checks stop at the first view not found.
        int i = R.id.must_ad_fl;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
        if (frameLayout != null) {
            i = R.id.must_add_blood_pressure_any;
            ShapeFrameLayout shapeFrameLayout = (ShapeFrameLayout) ViewBindings.findChildViewById(inflate, i);
            if (shapeFrameLayout != null) {
                i = 2131297742;
                // This child is fetched as a plain View without a cast and is passed to the
                // binding as one.
                View view = ViewBindings.findChildViewById(inflate, i);
                if (view != null) {
                    i = 2131297744;
                    // findChildViewById is generic, so the TextView type here comes from the
                    // assignment target, with no explicit cast.
                    TextView textView =  ViewBindings.findChildViewById(inflate, i);
                    if (textView != null) {
                        i = 2131297745;
                        TextView textView2 =  ViewBindings.findChildViewById(inflate, i);
                        if (textView2 != null) {
                            i = 2131297746;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                            if (textView3 != null) {
                                i = 2131297747;
                                // Six ImageView children are required in a row. A miss in any of
                                // them ends the chain with that ID in the message.
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                if (imageView != null) {
                                    i = 2131297748;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                    if (imageView2 != null) {
                                        i = 2131297749;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                        if (imageView3 != null) {
                                            i = 2131297750;
                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                            if (imageView4 != null) {
                                                i = 2131297751;
                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                                if (imageView5 != null) {
                                                    i = 2131297752;
                                                    ImageView imageView6 =  ViewBindings.findChildViewById(inflate, i);
                                                    if (imageView6 != null) {
                                                        i = 2131297753;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                        if (textView4 != null) {
                                                            i = 2131297754;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                            if (textView5 != null) {
                                                                i = 2131297755;
                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                if (textView6 != null) {
                                                                    i = R.id.must_blood_pressure_type_any;
                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                    if (textView7 != null) {
                                                                        i = R.id.must_test_blood_pressure_any;
                                                                        ShapeFrameLayout shapeFrameLayout2 = (ShapeFrameLayout) ViewBindings.findChildViewById(inflate, i);
                                                                        if (shapeFrameLayout2 != null) {
                                                                            i = 2131297875;
                                                                            TextView textView9 =  ViewBindings.findChildViewById(inflate, i);
                                                                            if (textView9 != null) {
                                                                                // Reached only after all eighteen lookups succeeded.
                                                                                // The root must be a NestedScrollView, or this cast
                                                                                // throws ClassCastException.
                                                                                NestedScrollView nestedScrollView = (NestedScrollView) inflate;
                                                                                // The constructor takes the root followed by the
                                                                                // eighteen views in lookup order. The arguments are
                                                                                // positional, so swapping two of the same type would
                                                                                // silently bind a field to the wrong view.
                                                                                binding = new FragmentWhxmBloodPressureBinding(nestedScrollView, frameLayout, shapeFrameLayout, view, textView, textView2, textView3, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, textView4, textView5, textView6, textView7, shapeFrameLayout2, textView9);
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
                            }
                        }
                    }
                }
            }
        }
        // i still holds the ID of the lookup that failed. For example, if
        // must_test_blood_pressure_any is absent, the message carries
        // R.id.must_test_blood_pressure_any turned into its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void initData() {
        // Reads binding directly, so this must run after onCreateView has assigned it.
        FragmentWhxmBloodPressureBinding fragmentWhxmBloodPressureBinding = binding;
        // Month and day are both zero-padded to two digits around the fixed characters: month 3,
        // day 5 renders as 03月05日. The device's default time zone decides which day counts as
        // today.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        // The long millisecond count is accepted because DateFormat.format(Object) takes any
        // Number as epoch milliseconds. The label is written only here, not on refresh.
        fragmentWhxmBloodPressureBinding.mustBloodPressureDate.setText(simpleDateFormat.format(System.currentTimeMillis()));
        loadBloodPressureData();
    }

    @Override
    public final void onResume() {
        // super.onResume must run first; Fragment throws SuperNotCalledException if it is skipped.
        super.onResume();
        // The status bar setup is reapplied on every resume, so it is restored after another
        // screen changed it. statusBarDarkFont(false) asks for light status bar content, and init
        // applies the collected settings, so init must come last.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
    }

    @Override
    public final void bindListeners() {
        // Read into a local once, and all three listeners attach to views from that binding.
        FragmentWhxmBloodPressureBinding fragmentWhxmBloodPressureBinding = binding;
        TextView textView = fragmentWhxmBloodPressureBinding.mustBloodPressureTypeAny;
        Intrinsics.checkNotNullExpressionValue(textView, "mustBloodPressureTypeAny");
        // The three targets get PressureClickTask indices 0, 1 and 2 in the order
        // mustBloodPressureTypeAny, mustAddBloodPressureAny, mustTestBloodPressureAny.
        ViewExtensions.setOnClick(textView, new PressureClickTask(this, 0));

        ShapeFrameLayout shapeFrameLayout = fragmentWhxmBloodPressureBinding.mustAddBloodPressureAny;
        Intrinsics.checkNotNullExpressionValue(shapeFrameLayout, "mustAddBloodPressureAny");
        ViewExtensions.setOnClick(shapeFrameLayout, new PressureClickTask(this, 1));

        ShapeFrameLayout shapeFrameLayout2 = fragmentWhxmBloodPressureBinding.mustTestBloodPressureAny;
        Intrinsics.checkNotNullExpressionValue(shapeFrameLayout2, "mustTestBloodPressureAny");
        ViewExtensions.setOnClick(shapeFrameLayout2, new PressureClickTask(this, 2));
    }

    public final void loadBloodPressureData() {
        // lifecycleScope belongs to the fragment rather than its view, so jobs launched here are
        // cancelled when the fragment is destroyed.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        // Read only; the value itself is not used
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new LoadBloodPressureDateTask(this, null));

        // This second job runs in the view model's scope and survives until that view model is
        // cleared. It does not wait for the first launch, so the two may finish in either order.
        BuildersKt.launch(ViewModelKt.getViewModelScope((BloodPressureViewModel) bloodPressureViewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LoadBloodPressureRecordsTask(this, null));
    }

    // Solid color for the given pressure type index
    public static final int getBloodPressureColor(WhxmBloodPressureFragment fragment, int pressureType) {

        // Indices 0 to 4 each get their own color. Any other value, including negatives, falls to
        // the default: pressureType 5 and -1 both return the color parsed from #A50000.
        switch (pressureType) {
            case 0:
                // parseColor reads the six-digit #RRGGBB form as fully opaque.
                return Color.parseColor("#F8BB6B");
            case 1:
                return Color.parseColor("#6579FF");
            case 2:
                return Color.parseColor("#3B55FF");
            case 3:
                return Color.parseColor("#FF2929");
            case 4:
                return Color.parseColor("#D60000");
            default:
                return Color.parseColor("#A50000");

        }
    }

    // Same colors as getBloodPressureColor with 80% alpha
    public static final int getBloodPressureTranslucentColor(WhxmBloodPressureFragment fragment, int pressureType) {

        // Case order must match getBloodPressureColor so the same index gives the same hue in both
        // helpers. A color changed in one switch needs the same change in the other.
        switch (pressureType) {
            case 0:
                // In the eight-digit #AARRGGBB form, the leading CC is the alpha byte and the
                // remaining six digits repeat the solid color.
                return Color.parseColor("#CCF8BB6B");
            case 1:
                return Color.parseColor("#CC6579FF");
            case 2:
                return Color.parseColor("#CC3B55FF");
            case 3:
                return Color.parseColor("#CCFF2929");
            case 4:
                return Color.parseColor("#CCD60000");
            default:
                return Color.parseColor("#CCA50000");

        }
    }
}
