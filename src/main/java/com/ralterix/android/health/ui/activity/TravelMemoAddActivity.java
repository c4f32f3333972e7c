/*
 * Lets the user add a travel memo or edit an existing one, using two text fields and a save
 * control. createContentView requires five child views and stores them in binding. initViews wires
 * the back and save handlers. It then reads page_type and key_data from the launching intent to
 * choose the title and, in edit mode, prefill the fields. pageType and memo stay on the activity
 * once initViews sets them.
 */
package com.ralterix.android.health.ui.activity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import handler.LazyFactory;
import app.health.handler.TravelMemoSaveClickHandler;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.health.bean.TravelMemoBean;
import com.ralterix.android.health.databinding.ActivityTravelMemoAddBinding;
import com.ralterix.android.health.ui.BaseActivity;


import ext.ViewExtensions;

import java.io.Serializable;



public final class TravelMemoAddActivity extends BaseActivity {
    public ActivityTravelMemoAddBinding binding;
    /**
     * Built once, on the first getValue, under a lock.
     */
    public final Lazy presenter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new LazyFactory(this, 13));
    /**
     * 0 for add and 1 for edit; set from the intent in initViews, and 0 when the extra is absent.
     */
    public int pageType;
    /**
     * The memo passed under key_data, or null when the extra is absent or of another type.
     */
    public TravelMemoBean memo;

    public static final int defaultValue = 0;

    /** The binding under the name the save handler reads. */
    public ActivityTravelMemoAddBinding getMDataBinding() {
        return binding;
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public final View createContentView() {
        View view = getLayoutInflater().inflate(2131492933, null, false);
        // i follows each lookup so the exception names the first missing view.
        int i = 2131296644;
        AppCompatEditText etContent = (AppCompatEditText) ViewBindings.findChildViewById(view, 2131296644);
        if (etContent != null) {
            i = 2131296645;
            AppCompatEditText etTitle = (AppCompatEditText) ViewBindings.findChildViewById(view, 2131296645);
            if (etTitle != null) {
                i = 2131296783;
                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, 2131296783);
                if (ivBack != null) {
                    i = 2131298527;
                    ShapeTextView tvMemoSave = (ShapeTextView) ViewBindings.findChildViewById(view, 2131298527);
                    if (tvMemoSave != null) {
                        i = 2131299486;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, 2131299486);
                        if (tvTitle != null) {
                            LinearLayout rootLayout = (LinearLayout) view;
                            this.binding = new ActivityTravelMemoAddBinding(rootLayout, etContent, etTitle, ivBack,
                                    tvMemoSave, tvTitle);
                            Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                            return rootLayout;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public final void initViews() {
        ActivityTravelMemoAddBinding mDataBinding = this.binding;
        if (mDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        ImageView ivBack = mDataBinding.ivBack;
        Intrinsics.checkNotNullExpressionValue(ivBack, "ivBack");
        // The back image and the save button share TravelMemoSaveClickHandler and are told apart
        // by indices 0 and 1.
        ViewExtensions.setOnClick(ivBack, new TravelMemoSaveClickHandler(this, 0));
        ShapeTextView tvMemoSave = mDataBinding.tvMemoSave;
        Intrinsics.checkNotNullExpressionValue(tvMemoSave, "tvMemoSave");
        ViewExtensions.setOnClick(tvMemoSave, new TravelMemoSaveClickHandler(this, 1));
        this.pageType = getIntent().getIntExtra("page_type", 0);
        Serializable serializableExtra = getIntent().getSerializableExtra("key_data");
        // instanceof is false for null too, so a missing extra leaves memo null.
        this.memo = serializableExtra instanceof TravelMemoBean ? (TravelMemoBean) serializableExtra : null;
        ActivityTravelMemoAddBinding mDataBinding2 = this.binding;
        if (mDataBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // Any pageType other than 0 gets the edit title, but only 1 prefills the fields.
        mDataBinding2.tvTitle.setText(this.pageType == 0 ? "新增备忘录" : "编辑备忘录");
        if (this.pageType == 1) {
            TravelMemoBean travelMemoBean = this.memo;
            AppCompatEditText appCompatEditText = mDataBinding2.etTitle;
            String title = travelMemoBean != null ? travelMemoBean.getTitle() : null;
            // A null memo and a null title both become an empty string, so setText never receives
            // null; content gets the same treatment below.
            if (title == null) {
                title = "";
            }
            appCompatEditText.setText(title);
            TravelMemoBean travelMemoBean2 = this.memo;
            AppCompatEditText appCompatEditText2 = mDataBinding2.etContent;
            String content = travelMemoBean2 != null ? travelMemoBean2.getContent() : null;
            appCompatEditText2.setText(content != null ? content : "");
        }
    }
}
