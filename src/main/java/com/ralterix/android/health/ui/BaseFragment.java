package com.ralterix.android.health.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import vip.VipStateHolder;

/**
 * Base of the app's fragments. The subclass builds its view in onCreateView; once the view exists
 * this base registers the fragment on EventBus when useEventBus says so, then runs initView,
 * initData, bindListeners and loadData in that order. Users without VIP get the ad (loadAd), VIP
 * users get hideAd; a change of the VIP state is applied on resume through showAd or hideAd.
 */
public abstract class BaseFragment extends Fragment {
    private boolean adsHidden;

    public void initView() {
    }

    public void initData() {
    }

    public void bindListeners() {
    }

    public void loadData() {
    }

    public void loadAd() {
    }

    public void showAd() {
    }

    public void hideAd() {
    }

    /** True registers this fragment on EventBus while its view exists. */
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        bindListeners();
        loadData();
        adsHidden = VipStateHolder.isVip();
        if (adsHidden) {
            hideAd();
        } else {
            loadAd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean vip = VipStateHolder.isVip();
        if (getView() != null && vip != adsHidden) {
            adsHidden = vip;
            if (vip) {
                hideAd();
            } else {
                showAd();
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
