package com.ralterix.android.health.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.health.R;

import vip.VipStateHolder;

/**
 * Base of the app's screens. onCreate builds the content through createContentView, puts a title
 * bar (back arrow and title) above it when showTitleBar says so (screens with their own header in
 * the layout leave it off), sets up the status bar, then runs
 * initViews, initListener and initData in that order. Ads are shown for users without VIP and
 * hidden for VIP users; a change of the VIP state is applied when the screen resumes.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** The title view of a title bar, the base's own or one in the screen's layout. */
    private static final int TITLE_VIEW_ID = R.id.must_title_any;

    private TextView titleView;
    private boolean adsHidden;

    /** The screen's content view, usually the root of its view binding. */
    public abstract View createContentView();

    /** True puts the base title bar (back arrow and title) above the content. */
    public boolean showTitleBar() {
        return false;
    }

    /** True lets the content run under the status bar; false keeps it below. */
    public boolean isImmersiveEnabled() {
        return false;
    }

    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    public void initViews() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    public void showAd() {
    }

    public void hideAd() {
    }

    public void releaseResources() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = createContentView();
        if (showTitleBar()) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(createTitleBar(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            content = root;
        }
        if (!isImmersiveEnabled()) {
            content.setFitsSystemWindows(true);
        }
        setContentView(content);
        initImmersionBar();
        initViews();
        initListener();
        initData();
        adsHidden = VipStateHolder.isVip();
        if (adsHidden) {
            hideAd();
        } else {
            showAd();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean vip = VipStateHolder.isVip();
        if (vip != adsHidden) {
            adsHidden = vip;
            if (vip) {
                hideAd();
            } else {
                showAd();
            }
        }
    }

    @Override
    protected void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    /** Sets the screen's title on its title view (must_title_any: the base bar's or the layout's own header's) in the given typeface. */
    public void initTitle(Typeface typeface, String title) {
        setTitle(title);
        View view = findViewById(TITLE_VIEW_ID);
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
            ((TextView) view).setText(title);
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    private View createTitleBar() {
        FrameLayout bar = new FrameLayout(this);
        bar.setBackgroundColor(Color.WHITE);
        ImageView back = new ImageView(this);
        back.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        back.setScaleType(ImageView.ScaleType.CENTER);
        back.setOnClickListener(v -> finish());
        bar.addView(back, new FrameLayout.LayoutParams(dp(48), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        titleView = new TextView(this);
        titleView.setId(TITLE_VIEW_ID);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        bar.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return bar;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
