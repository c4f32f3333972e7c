package com.ralterix.android.health.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_setting, built by SettingActivity. The header views (avatar and name) are
 * looked up from userInfoLayout, which is the root that holds them.
 */
public final class ActivitySettingBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final RelativeLayout tvExit;
    public final RelativeLayout tvLogout;
    public final View userInfoLayout;

    public ActivitySettingBinding(RelativeLayout rootView, RelativeLayout tvExit, RelativeLayout tvLogout) {
        this.rootView = rootView;
        this.tvExit = tvExit;
        this.tvLogout = tvLogout;
        this.userInfoLayout = rootView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
