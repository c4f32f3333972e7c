package com.ralterix.android.health.ui.activity;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ralterix.android.health.databinding.ActivityBloodSugarDeviceBinding;
import com.ralterix.android.health.ui.BaseActivity;

import app.health.handler.BloodSugarDeviceStateUpdater;
import device.GlucometerScanner;
import ext.ViewExtensions;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Connects a blood-sugar meter: searches for one, and when the search ends with none shows the
 * no-device state (BloodSugarDeviceStateUpdater), with "重新连接" to search again while attempts
 * remain, then the no-device panel.
 */
public final class BloodSugarDeviceActivity extends BaseActivity {
    public ActivityBloodSugarDeviceBinding mDataBinding;
    public int connectAttempts;
    public final int maxConnectAttempts = 3;

    @Override
    public View createContentView() {
        mDataBinding = ActivityBloodSugarDeviceBinding.inflate(getLayoutInflater());
        return mDataBinding.getRoot();
    }

    @Override
    public void initViews() {
        ViewExtensions.setOnClick(mDataBinding.ivBack, view -> {
            finish();
            return Unit.INSTANCE;
        });
        ViewExtensions.setOnClick(mDataBinding.stvBsDeviceConnect, view -> {
            searchDevice();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void initData() {
        searchDevice();
    }

    /** Shows the search under way, then the result of the search. */
    public void searchDevice() {
        mDataBinding.emptyText.setText("正在搜索设备");
        mDataBinding.llLoadingDot.setVisibility(View.VISIBLE);
        mDataBinding.stvBsDeviceConnect.setEnabled(false);
        GlucometerScanner.search(this::onSearchDone);
    }

    private void onSearchDone(List<String> devices) {
        if (devices.isEmpty() && !isFinishing()) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new BloodSugarDeviceStateUpdater(this, null));
        }
    }
}
