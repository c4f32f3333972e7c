/*
 * Displays a single travel memo read-only. createContentView requires a back image, two memo text
 * views and a title. initViews fills these from the TravelMemoBean passed under key_data and gives
 * the back image ActivityClickListener with index 19.
 */
package com.ralterix.android.health.ui.activity;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.health.bean.TravelMemoBean;
import com.ralterix.android.health.databinding.ActivityTravelMemoQueryBinding;
import com.ralterix.android.health.ui.BaseActivity;


import ext.ViewExtensions;

import java.io.Serializable;

import listener.ActivityClickListener;

public final class TravelMemoQueryActivity extends BaseActivity {
    public ActivityTravelMemoQueryBinding binding;

    public static final int defaultValue = 0;

    @Override // com.ralterix.android.health.ui.BaseActivity
    public final View createContentView() {
        View view = getLayoutInflater().inflate(2131492934, null, false);
        // i follows each lookup so the exception names the first missing view.
        int i = 2131296783;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, 2131296783);
        if (ivBack != null) {
            i = 2131298525;
            ShapeTextView tvMemoContent = (ShapeTextView) ViewBindings.findChildViewById(view, 2131298525);
            if (tvMemoContent != null) {
                i = 2131298528;
                ShapeTextView tvMemoTitle = (ShapeTextView) ViewBindings.findChildViewById(view, 2131298528);
                if (tvMemoTitle != null) {
                    i = 2131299486;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, 2131299486);
                    if (tvTitle != null) {
                        LinearLayout rootLayout = (LinearLayout) view;
                        this.binding = new ActivityTravelMemoQueryBinding(rootLayout, ivBack, tvMemoContent,
                                tvMemoTitle, tvTitle);
                        Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                        return rootLayout;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public final void initViews() {
        // Same extraction as the add screen: anything that is not a TravelMemoBean, including a
        // missing extra, yields null.
        Serializable serializableExtra = getIntent().getSerializableExtra("key_data");
        TravelMemoBean travelMemoBean = serializableExtra instanceof TravelMemoBean ? (TravelMemoBean) serializableExtra : null;
        ActivityTravelMemoQueryBinding mDataBinding = this.binding;
        if (mDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // A fixed title, whatever the intent carries.
        mDataBinding.tvTitle.setText("查看备忘录");
        ImageView ivBack = mDataBinding.ivBack;
        Intrinsics.checkNotNullExpressionValue(ivBack, "ivBack");
        ViewExtensions.setOnClick(ivBack, new ActivityClickListener(this, 19));
        ShapeTextView shapeTextView = mDataBinding.tvMemoTitle;
        // With no memo, both fields show empty text rather than failing.
        String title = travelMemoBean != null ? travelMemoBean.getTitle() : null;
        if (title == null) {
            title = "";
        }
        shapeTextView.setText(title);
        ShapeTextView shapeTextView2 = mDataBinding.tvMemoContent;
        String content = travelMemoBean != null ? travelMemoBean.getContent() : null;
        shapeTextView2.setText(content != null ? content : "");
    }
}
