/*
 * Shows a blood pressure test screen with a start view, a result view, a reload button and a
 * banner ad slot. onCreateView finds every required child view and stores them in mDataBinding,
 * which the other methods need before they can run. initView starts a data-loading coroutine.
 * bindListeners wires three buttons to listeners carrying indices 0, 1 and 2. The static
 * showResultState swaps the start view for the result view and starts a background load of the
 * result.
 */
package com.ralterix.android.health.ui.fragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import tasks.LoadDataAction;
import tasks.ButtonClickListener;
import tasks.LoadResultAction;
import tasks.ViewModelInitializer;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.health.databinding.FragmentBloodPressureTestBinding;
import com.ralterix.android.health.ui.BaseFragment;

import helper.PermissionDialogHelper;





public final class BloodPressureTestFragment extends BaseFragment {
    public static final int DEFAULT_TAB_INDEX = 0;
    /**
     * Set only by onCreateView; readers throw UninitializedPropertyAccessException while it is
     * null.
     */
    public FragmentBloodPressureTestBinding mDataBinding;
    /**
     * The view model is created on first access. SYNCHRONIZED mode guards creation with a lock, so
     * threads racing on first use share one instance.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, 6));

    // Switches from the start view to the result view and loads the result in the background
    public static final void showResultState(BloodPressureTestFragment fragment) {
        // Static, so callers pass the fragment. Its binding must already exist.
        FragmentBloodPressureTestBinding binding = fragment.mDataBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        LinearLayout linearLayout = binding.mustStartViewAny;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "mustStartViewAny");
        ext.ViewExtensions.gone(linearLayout);
        View view = binding.mustResultViewAny;
        Intrinsics.checkNotNullExpressionValue(view, "mustResultViewAny");
        // 0 is View.VISIBLE. The result view is shown before the load starts, so it is already on
        // screen while loading runs.
        view.setVisibility(0);
        ShapeTextView shapeTextView = binding.mustReloadAny;
        Intrinsics.checkNotNullExpressionValue(shapeTextView, "mustReloadAny");
        ext.ViewExtensions.gone(shapeTextView);
        // Runs on the IO dispatcher within the fragment's lifecycle scope, so it is cancelled when
        // that lifecycle is destroyed. The action receives the binding, not the fragment.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadResultAction(binding, null));
    }

    @Override
    public final void initView() {
        // lifecycleScope runs on the main dispatcher by default, so with an empty extra context
        // the load action starts on the main thread.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDataAction(this, null));
    }

    @Override
    public final void loadAd() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        FragmentActivity activityExt = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activityExt, "requireActivity(...)");
        FragmentBloodPressureTestBinding binding = this.mDataBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        FrameLayout frameLayout = binding.flAd;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "flAd");
        // Loads a banner into the flAd container, using the host activity as context.
        PermissionDialogHelper.loadBannerAd(activityExt, frameLayout, null, 28);
    }

    @Override
    public final void loadData() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131493017, group, false);
        int id;
        missingId:
        {
            id = 2131296672;
            FrameLayout flAd = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (flAd == null) {
                break missingId;
            }
            id = 2131297765;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (firstImage == null) {
                break missingId;
            }
            id = 2131297766;
            TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
            if (firstText == null) {
                break missingId;
            }
            id = 2131297768;
            ShapeTextView firstButton = (ShapeTextView) ViewBindings.findChildViewById(view, id);
            if (firstButton == null) {
                break missingId;
            }
            id = 2131297780;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (secondImage == null) {
                break missingId;
            }
            id = 2131297781;
            TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
            if (secondText == null) {
                break missingId;
            }
            id = 2131297782;
            ShapeTextView secondButton = (ShapeTextView) ViewBindings.findChildViewById(view, id);
            if (secondButton == null) {
                break missingId;
            }
            id = 2131297790;
            ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (thirdImage == null) {
                break missingId;
            }
            id = 2131297791;
            TextView thirdText = (TextView) ViewBindings.findChildViewById(view, id);
            if (thirdText == null) {
                break missingId;
            }
            id = 2131297792;
            ShapeTextView thirdButton = (ShapeTextView) ViewBindings.findChildViewById(view, id);
            if (thirdButton == null) {
                break missingId;
            }
            id = 2131297818;
            TextView hintText = (TextView) ViewBindings.findChildViewById(view, id);
            if (hintText == null) {
                break missingId;
            }
            id = 2131297819;
            ImageView mustDescAny = (ImageView) ViewBindings.findChildViewById(view, id);
            if (mustDescAny == null) {
                break missingId;
            }
            id = 2131297851;
            ShapeTextView mustReloadAny = (ShapeTextView) ViewBindings.findChildViewById(view, id);
            if (mustReloadAny == null) {
                break missingId;
            }
            id = 2131297853;
            ImageView resultImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (resultImage == null) {
                break missingId;
            }
            id = 2131297854;
            TextView resultText = (TextView) ViewBindings.findChildViewById(view, id);
            if (resultText == null) {
                break missingId;
            }
            id = 2131297855;
            LinearLayout mustResultViewAny = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (mustResultViewAny == null) {
                break missingId;
            }
            id = 2131297861;
            ShapeTextView mustStartAny = (ShapeTextView) ViewBindings.findChildViewById(view, id);
            if (mustStartAny == null) {
                break missingId;
            }
            id = 2131297864;
            LinearLayout mustStartViewAny = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (mustStartViewAny == null) {
                break missingId;
            }
            // The layout root must be a ConstraintLayout, or this cast throws.
            ConstraintLayout root = (ConstraintLayout) view;
            mDataBinding = new FragmentBloodPressureTestBinding(root, flAd, firstImage, firstText, firstButton,
                    secondImage, secondText, secondButton, thirdImage, thirdText, thirdButton, hintText,
                    mustDescAny, mustReloadAny, resultImage, resultText, mustResultViewAny, mustStartAny,
                    mustStartViewAny);
            return root;
        }
        // Names the missing view by its resource name in the exception message.
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(s);
    }

    @Override
    public final void bindListeners() {
        // Throws if called before onCreateView has stored the binding.
        FragmentBloodPressureTestBinding binding = this.mDataBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // Set click listeners
        ImageView imageView = binding.mustDescAny;
        Intrinsics.checkNotNullExpressionValue(imageView, "mustDescAny");
        // The index tells the shared listener type which button fired: 0 is the description icon,
        // 1 is start and 2 is reload.
        ext.ViewExtensions.setOnClick(imageView, new ButtonClickListener(this, 0));
        ShapeTextView shapeTextView = binding.mustStartAny;
        Intrinsics.checkNotNullExpressionValue(shapeTextView, "mustStartAny");
        ext.ViewExtensions.setOnClick(shapeTextView, new ButtonClickListener(this, 1));
        ShapeTextView shapeTextView2 = binding.mustReloadAny;
        Intrinsics.checkNotNullExpressionValue(shapeTextView2, "mustReloadAny");
        ext.ViewExtensions.setOnClick(shapeTextView2, new ButtonClickListener(this, 2));
    }
}
