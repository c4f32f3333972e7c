/*
 * Shows one centred text view holding the app name, and titles the bar in bold with "关于我们".
 */
package com.ralterix.android.health.ui.activity;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ralterix.android.health.R;
import com.ralterix.android.health.ui.BaseActivity;

/** About us (Mine code 17): the app's name under the title bar. */
public final class AboutUsActivity extends BaseActivity {

    @Override
    public final View createContentView() {
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(R.string.app_name);
        return text;
    }

    @Override
    public final void initViews() {
        // The base setup runs first, so the title set after it is not overwritten by that setup.
        super.initViews();
        initTitle(Typeface.DEFAULT_BOLD, "关于我们");
    }
}
