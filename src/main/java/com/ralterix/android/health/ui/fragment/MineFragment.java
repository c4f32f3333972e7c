/*
 * Drives the account page. initView wires each row, button and card to a MineFragmentClickHandler,
 * and the ad methods fill or clear the banner container. Data arrives in three ways: loadData
 * launches MineDataLoader in the fragment's lifecycle scope, onResume launches UserInfoRefresher
 * on an IO scope, and an EventBus subscriber writes the blood-pressure and blood-sugar counts on
 * the main thread. All of these use the binding set in onCreateView. The store, view models and
 * channel provider sit in synchronized lazy fields read through typed getters.
 */
package com.ralterix.android.health.ui.fragment;

import kotlin.LazyKt;
import com.gyf.immersionbar.ImmersionBar;
import callbacks.FragmentValueSupplier;
import app.health.tasks.MineFragmentClickHandler;
import callbacks.MineDataLoader;
import callbacks.UserInfoRefresher;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ralterix.android.channel.vasdolly.VasdollyChannelProvider;
import com.ralterix.android.health.veiwmodel.LoginViewModel;
import com.ralterix.android.health.veiwmodel.UserInfoViewModel;
import com.ralterix.android.health.veiwmodel.VipBenefitsViewModel;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.health.databinding.FragmentMineBinding;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.ui.activity.LoginActivity;
import com.ralterix.android.repository.datastore.UserDataStoreImpl;

import helper.PermissionDialogHelper;


import ext.ViewExtensions;

import org.greenrobot.eventbus.Subscribe;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import events.RefreshBloodPressureSugarEvent;
import events.TotalCountEvent;

import store.UserDataStore;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import org.greenrobot.eventbus.ThreadMode;

public final class MineFragment extends BaseFragment {
    public static final int DEFAULT_STATE = 0;
    /**
     * Set in onCreateView and read without null checks by initView, the ad methods and the event
     * handler, so these must run only while the view exists.
     */
    public FragmentMineBinding mDataBinding;
    /**
     * Each lazy is filled by FragmentValueSupplier with its own integer, and each getter casts the
     * value to the type it expects. If an integer and its getter disagree, the first access throws
     * ClassCastException.
     */
    public final Lazy delegate19;
    public final Lazy delegate20;
    public final Lazy delegate21;
    public final Lazy delegate22;
    public final Lazy delegate23;
    public final Lazy userStoreDelegate;

    public MineFragment() {
        // SYNCHRONIZED runs each supplier under a lock on first getValue, so concurrent first
        // reads still share one instance.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        LazyKt.lazy(mode, new FragmentValueSupplier(this, 18));
        delegate19 = LazyKt.lazy(mode, new FragmentValueSupplier(this, 19));
        delegate20 = LazyKt.lazy(mode, new FragmentValueSupplier(this, 20));
        delegate21 = LazyKt.lazy(mode, new FragmentValueSupplier(this, 21));
        delegate22 = LazyKt.lazy(mode, new FragmentValueSupplier(this, 22));
        delegate23 = LazyKt.lazy(mode, new FragmentValueSupplier(this, 23));
        userStoreDelegate = LazyKt.lazy(mode, new FragmentValueSupplier(this, 24));
    }

    /** Opens the login screen unless the stored state says no login is needed; returns whether it did. */
    public static final boolean startLoginIfNeeded(MineFragment fragment) {
        // isGuest returns a nullable Boolean, and only an explicit false skips the login screen.
        // For example, a null result starts LoginActivity and the method returns true. The cast
        // requires getUserStore to yield a UserDataStoreImpl.
        Boolean guest = ((UserDataStoreImpl) fragment.getUserStore()).isGuest();
        boolean started;
        if (guest != null && !guest) {
            started = false;
        } else {
            fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
            started = true;
        }
        return started;
    }

    public static final void refreshUserInfo(MineFragment fragment) {
        // The new IO scope is not tied to the fragment's lifecycle, and the returned Job is not
        // kept, so the refresh keeps running after the fragment or its view is gone.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserInfoRefresher(fragment, null));
    }

    @Override
    public final void initView() {
        FragmentMineBinding binding = this.mDataBinding;
        int statusBarHeight = ImmersionBar.getStatusBarHeight(requireContext());
        // Top padding equal to the status bar height keeps the top bar's content below the status
        // bar, and the other padding is set to 0.
        binding.topBar.setPadding(0, statusBarHeight, 0, 0);
        FragmentMineBinding binding1 = this.mDataBinding;
        // These two views are looked up by id and wired only when found, so layouts without them
        // still work. The binding fields below are wired without checks.
        View view = binding1.root.findViewById(2131296519);
        if (view != null) {
            ViewExtensions.setOnClick(view, new MineFragmentClickHandler(this, 21));
        }
        FragmentMineBinding binding2 = this.mDataBinding;
        View view1 = binding2.root.findViewById(2131296520);
        if (view1 != null) {
            ViewExtensions.setOnClick(view1, new MineFragmentClickHandler(this, 22));
        }
        LinearLayout llInfo = binding.llInfo;
        // Each target gets its own MineFragmentClickHandler instance with a different integer
        // argument.
        ViewExtensions.setOnClick(llInfo, new MineFragmentClickHandler(this, 12));
        ShapeConstraintLayout tvContactService = binding.tvContactService;
        ViewExtensions.setOnClick(tvContactService, new MineFragmentClickHandler(this, 14));
        TextView tvAccountSetting = binding.tvAccountSetting;
        ViewExtensions.setOnClick(tvAccountSetting, new MineFragmentClickHandler(this, 15));
        ShapeConstraintLayout tvFeedBack = binding.tvFeedBack;
        ViewExtensions.setOnClick(tvFeedBack, new MineFragmentClickHandler(this, 16));
        ShapeConstraintLayout tvAboutUs = binding.tvAboutUs;
        ViewExtensions.setOnClick(tvAboutUs, new MineFragmentClickHandler(this, 17));
        ShapeTextView btnVip = binding.btnVip;
        ViewExtensions.setOnClick(btnVip, new MineFragmentClickHandler(this, 18));
        ShapeRelativeLayout rlBloodPressure = binding.rlBloodPressure;
        ViewExtensions.setOnClick(rlBloodPressure, new MineFragmentClickHandler(this, 19));
        ShapeRelativeLayout rlBloodSugar = binding.rlBloodSugar;
        ViewExtensions.setOnClick(rlBloodSugar, new MineFragmentClickHandler(this, 20));
    }

    @Override
    public final void loadAd() {
        FragmentActivity activity = requireActivity();
        FragmentMineBinding binding = this.mDataBinding;
        FrameLayout flAd = binding.flAd;
        PermissionDialogHelper.loadBannerAd(activity, flAd, null, 28);
    }

    @Override
    public final void loadData() {
        // Uses the fragment's lifecycle scope rather than the view's, so the loader is cancelled
        // only when the fragment is destroyed and can outlive a destroyed view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MineDataLoader(this, null));
    }

    @Override
    public final void showAd() {
        FragmentMineBinding binding = this.mDataBinding;
        View flAd = binding.flAd;
        // The container is made visible (0 is View.VISIBLE) before a new banner is requested into
        // it.
        flAd.setVisibility(0);
        FragmentActivity activity = requireActivity();
        FragmentMineBinding binding1 = this.mDataBinding;
        FrameLayout flAd1 = binding1.flAd;
        PermissionDialogHelper.loadBannerAd(activity, flAd1, null, 28);
    }

    @Override
    public final void hideAd() {
        FragmentMineBinding binding = this.mDataBinding;
        FrameLayout flAd = binding.flAd;
        ViewExtensions.gone(flAd);
        FragmentMineBinding binding1 = this.mDataBinding;
        // Removing the children discards the current banner, so showAd later starts from an empty
        // container.
        binding1.flAd.removeAllViews();
    }

    @Override
    public final boolean useEventBus() {
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView root = (mDataBinding = FragmentMineBinding.inflate(inflater, container)).root;
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshBloodPressureSugarEvent(RefreshBloodPressureSugarEvent event) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Back from the login screen (or any other), the user row shows who is signed in now.
        refreshUserInfo(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void refreshTotalCountEvent(TotalCountEvent event) {
        // A negative count leaves its text view unchanged, so one event can update just one value.
        // For example, pressureCount 5 with sugarCount -1 sets the pressure text to "5" and leaves
        // the sugar text as it was. ThreadMode.MAIN delivers the event on the main thread, as
        // setText requires.
        if (event != null) {
            int pressureCount = event.pressureCount;
            if (pressureCount >= 0) {
                FragmentMineBinding binding = this.mDataBinding;
                String text = String.valueOf(pressureCount);
                binding.tvPressureCount.setText(text);
            }
            int sugarCount = event.sugarCount;
            if (sugarCount >= 0) {
                FragmentMineBinding binding = this.mDataBinding;
                String text = String.valueOf(sugarCount);
                binding.tvSugarCount.setText(text);
            }
        }
    }

    /**
     * Resolves the last lazy field, and startLoginIfNeeded casts the result to UserDataStoreImpl.
     */
    public final UserDataStore getUserStore() {
        return (UserDataStore) userStoreDelegate.getValue();
    }

    public final LoginViewModel getLoginViewModel() {
        return (LoginViewModel) delegate19.getValue();
    }

    public final VipBenefitsViewModel getVipViewModel() {
        return (VipBenefitsViewModel) delegate20.getValue();
    }

    public final UserInfoViewModel getAccountViewModel() {
        return (UserInfoViewModel) delegate21.getValue();
    }

    public final VasdollyChannelProvider getChannelProvider() {
        return (VasdollyChannelProvider) delegate22.getValue();
    }
}
