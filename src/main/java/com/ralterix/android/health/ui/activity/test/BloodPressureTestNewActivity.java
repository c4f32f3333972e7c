/*
 * Builds a screen from a layout with three required views (mustBackAny, mustDescAny and
 * mustStartAny) and attaches a click listener to each. createContentView inflates the layout,
 * checks that each view exists and stores them in binding. initListener reads binding, so it must
 * run after createContentView; otherwise Kotlin's uninitialized-property exception is thrown.
 * initViews only sets the status bar to dark text and icons, and initData does nothing.
 */
package com.ralterix.android.health.ui.activity.test;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.health.databinding.ActivityBloodPressureTestNewBinding;
import com.ralterix.android.health.ui.BaseActivity;

import listener.ActivityClickListener;


import ext.ViewExtensions;

public final class BloodPressureTestNewActivity extends BaseActivity {
    /**
     * Assigned only by createContentView and null until then; initListener checks it before use.
     */
    public ActivityBloodPressureTestNewBinding binding;

    @Override // com.ralterix.android.health.ui.BaseActivity
    public boolean showTitleBar() {
        return false;
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public View createContentView() {
        // Inflated without a parent, so the root gets no parent layout params; it is returned as
        // the activity's content.
        View view = getLayoutInflater().inflate(2131492902, null, false);
        // Id of the child view that was looked up last, reported if it is missing
        int missingId = 2131297740;
        ImageView mustBackAny = ViewBindings.findChildViewById(view, 2131297740);
        // The lookups are nested so the first absent view ends the chain; e.g. if mustBackAny
        // exists but mustDescAny does not, missingId is 2131297819 when the exception below is
        // built.
        if (mustBackAny != null) {
            missingId = 2131297819;
            TextView mustDescAny = ViewBindings.findChildViewById(view, 2131297819);
            if (mustDescAny != null) {
                missingId = 2131297861;
                ShapeTextView mustStartAny = ViewBindings.findChildViewById(view, 2131297861);
                if (mustStartAny != null) {
                    // The cast requires the layout root to be a LinearLayout; any other root type
                    // fails here with ClassCastException.
                    LinearLayout root = (LinearLayout) view;
                    this.binding = new ActivityBloodPressureTestNewBinding(root, mustBackAny, mustDescAny, mustStartAny);
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        // Reached only when a lookup returned null; the resource name makes the message point at
        // the first missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public void initData() {
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public void initViews() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // Dark status bar text and icons; nothing changes until init() applies the settings
        // collected on this ImmersionBar.
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public void initListener() {
        int i = 2;
        int i2 = 0;

        ActivityBloodPressureTestNewBinding activityBloodPressureTestNewBinding = this.binding;
        if (activityBloodPressureTestNewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        ImageView mustBackAny = activityBloodPressureTestNewBinding.mustBackAny;
        Intrinsics.checkNotNullExpressionValue(mustBackAny, "mustBackAny");
        // The three views share one listener class and differ only by the index passed with the
        // activity: 0 for mustBackAny, 1 for mustDescAny and 2 for mustStartAny.
        ViewExtensions.setOnClick(mustBackAny, new ActivityClickListener(this, i2));
        TextView mustDescAny = activityBloodPressureTestNewBinding.mustDescAny;
        Intrinsics.checkNotNullExpressionValue(mustDescAny, "mustDescAny");
        ViewExtensions.setOnClick(mustDescAny, new ActivityClickListener(this, 1));
        ShapeTextView mustStartAny = activityBloodPressureTestNewBinding.mustStartAny;
        Intrinsics.checkNotNullExpressionValue(mustStartAny, "mustStartAny");
        ViewExtensions.setOnClick(mustStartAny, new ActivityClickListener(this, i));
    }
}
