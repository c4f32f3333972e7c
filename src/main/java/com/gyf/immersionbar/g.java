package com.gyf.immersionbar;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * ImmersionBar under its shrunk name, as the filter dialogs call it: a = the activity, k = the bar
 * settings (k.b = navigation-bar colour), m = titleBar, i = statusBarColor, k(dark) = statusBarDarkFont,
 * e = init.
 */
public final class g {
    public final Activity a;
    public final Params k = new Params();
    private final ImmersionBar bar;

    private g(Activity activity, ImmersionBar bar) {
        this.a = activity;
        this.bar = bar;
    }

    public static g with(Activity activity, Dialog dialog) {
        return new g(activity, ImmersionBar.with(activity, dialog));
    }

    public void m(View titleBar) {
        bar.titleBar(titleBar);
    }

    public void i(int colorRes) {
        bar.statusBarColor(colorRes);
    }

    public void k(boolean darkFont) {
        bar.statusBarDarkFont(darkFont);
    }

    public void e() {
        bar.navigationBarColorInt(k.b);
        bar.init();
    }

    /** The settings the callers write directly: b = navigation-bar colour (an ARGB int). */
    public static final class Params {
        public int b;
    }
}
