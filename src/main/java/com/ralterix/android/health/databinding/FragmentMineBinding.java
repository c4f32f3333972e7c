/*
 * Binds the views of the fragment_mine layout. inflate creates the layout detached from its
 * parent. The private constructor then looks up each of the twelve child ids through require and
 * stores the result in a public final field. If the layout lacks any of those ids, construction
 * fails with a NullPointerException naming that id, so a caller never holds a binding with a null
 * view.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.health.R;

/** Binding of fragment_mine (the Mine tab); every bound view is required. */
public final class FragmentMineBinding implements ViewBinding {
    public final ScrollView root;
    public final LinearLayout topBar;
    public final LinearLayout llInfo;
    public final ShapeTextView btnVip;
    public final ShapeRelativeLayout rlBloodPressure;
    public final TextView tvPressureCount;
    public final ShapeRelativeLayout rlBloodSugar;
    public final TextView tvSugarCount;
    public final TextView tvAccountSetting;
    public final ShapeConstraintLayout tvContactService;
    public final ShapeConstraintLayout tvFeedBack;
    public final ShapeConstraintLayout tvAboutUs;
    public final FrameLayout flAd;

    /**
     * Lookups run in field order. When several ids are absent, the exception names the first one
     * met, checking topBar first and flAd last.
     */
    private FragmentMineBinding(ScrollView root) {
        this.root = root;
        this.topBar = require(root, R.id.top_bar);
        this.llInfo = require(root, R.id.ll_info);
        this.btnVip = require(root, R.id.btn_vip);
        this.rlBloodPressure = require(root, R.id.rl_blood_pressure);
        this.tvPressureCount = require(root, R.id.tv_pressure_count);
        this.rlBloodSugar = require(root, R.id.rl_blood_sugar);
        this.tvSugarCount = require(root, R.id.tv_sugar_count);
        this.tvAccountSetting = require(root, R.id.tv_account_setting);
        this.tvContactService = require(root, R.id.tv_contact_service);
        this.tvFeedBack = require(root, R.id.tv_feed_back);
        this.tvAboutUs = require(root, R.id.tv_about_us);
        this.flAd = require(root, R.id.fl_ad);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Passing false for attachToRoot keeps the view out of parent while parent still supplies the
     * layout params. The cast assumes the layout's root element is a ScrollView and throws
     * ClassCastException otherwise.
     */
    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentMineBinding((ScrollView) inflater.inflate(R.layout.fragment_mine, parent, false));
    }

    /**
     * T is inferred from the field being assigned. A view of the wrong class therefore fails with
     * ClassCastException at that assignment, not inside this method.
     */
    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the int id into its package:type/name form so the message
            // shows a readable id.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
