/*
 * Screen for entering a blood sugar reading. It builds its view binding by hand and loads status
 * descriptions and threshold ranges. It fills a vertical wheel and a horizontal scroller with
 * one-decimal values from 1.0 to 9.8, and shows a status for the value being looked at.
 * createContentView must run before any other method here, because each of them reads mDataBinding
 * and throws while it is still null. initData replaces the constructor's default thresholds and
 * texts with those returned by LoadBloodStatusBlock; classifyBloodSugar compares a value against
 * them, choosing a branch from measureType and diabeticState, and updateStatusView writes the
 * matching title, range text, indicator image and advice into the layout.
 */
package com.ralterix.android.health.ui.activity;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import initializer.ActivityLazyInitializer;

import handler.ActivityClickHandler;
import app.health.handler.BindingClickListener;
import app.health.handler.BloodSugarValueSelectListener;
import handler.LoadBloodStatusBlock;

import ext.ViewExtensions;

import item.BloodValueItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.ActivityAddBloodSugarRecordBinding;
import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.views.gallery.BloodPressureValueAdapter;
import com.ralterix.android.health.views.gallery.LocateCenterHorizontalView;
import com.ralterix.android.health.views.wheelpicker.custom.CustomWheelAdapter;
import com.ralterix.android.health.views.wheelpicker.custom.CustomWheelPickerView;
import com.ralterix.android.repository.network.api.model.BloodStatusBean;
import com.ralterix.android.repository.network.api.model.ConfBean;

import helper.PermissionDialogHelper;

import ext.ViewExtensions;


import wheel.WheelItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class AddBloodSugarRecordActivity extends BaseActivity {
    /**
     * defaultValue is declared as this constant, so changing it changes both; initViews separately
     * assigns the literal 0 to measureType and diabeticState.
     */
    public static final int STABLE = 0;
    /** The name BloodSugarValueSelectListener reads STABLE under. */
    public static final int defaultValue = STABLE;
    /**
     * Assigned only in createContentView; every other method here checks it first and throws an
     * uninitialized-property exception while it is null.
     */
    public ActivityAddBloodSugarRecordBinding mDataBinding;
    /**
     * SYNCHRONIZED mode runs the initializer at most once, even if two threads read the value
     * first at the same time; the initializer receives this activity and the selector 9 (valueLazy
     * gets 10).
     */
    public final Lazy statusLazy;
    public final Lazy valueLazy;
    /**
     * Read only by classifyBloodSugar: 0 picks the branches that also consult diabeticState, 1
     * picks the branch that ignores it, and any other value makes classifyBloodSugar change
     * nothing.
     */
    public int measureType;
    /**
     * Consulted only while measureType is 0: 0 checks lowLimit, the nonDiabetic range, the normal
     * range and highLimit in that order, while 1 checks lowLimitDiabetic and skips the nonDiabetic
     * range.
     */
    public int diabeticState;
    /**
     * Value the horizontal scroller starts on. initViews looks for a label that parses to exactly
     * this number, so it must be one of 1.0 to 9.8 in steps of 0.1, or the search yields -1. The
     * vertical wheel in initData scrolls to the fixed index 35 and does not read this field.
     */
    public double initialValue;
    /**
     * The description and threshold fields below start at the defaults set in the constructor.
     * initData overwrites each one only when a loaded status with the matching code supplies the
     * list it reads; otherwise the default stays.
     */
    public String lowDesc;
    public double lowLimit;
    public double lowLimitDiabetic;
    public String flatDesc;
    public double nonDiabeticLowLimit;
    public double nonDiabeticHighLimit;
    public String normalDesc;
    public double diabeticLowLimit;
    public double diabeticHighLimit;
    public double afterMealLowerLimit;
    public double afterMealUpperLimit;
    public String highDesc;
    public double highLimit;
    public double highAfterMealLimit;

    /**
     * Seeds every threshold and description, so classifyBloodSugar and updateStatusView have
     * values to use even when initData's list is empty or lacks one of the four codes.
     */
    public AddBloodSugarRecordActivity() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.statusLazy = LazyKt.lazy(mode, new ActivityLazyInitializer(this, 9));
        this.valueLazy = LazyKt.lazy(mode, new ActivityLazyInitializer(this, 10));
        // 4.5 sits at index 35 of the 89-label lists built in initData and initViews, which is the
        // index initData scrolls the wheel to.
        this.initialValue = 4.5;
        this.lowDesc = "低血糖";
        this.lowLimit = 2.8;
        this.lowLimitDiabetic = 3.9;
        this.flatDesc = "血糖减低";
        this.nonDiabeticLowLimit = 2.8;
        this.nonDiabeticHighLimit = 3.8;
        this.normalDesc = "正常血糖";
        this.diabeticLowLimit = 3.9;
        this.diabeticHighLimit = 6.1;
        this.afterMealLowerLimit = 3.9;
        this.afterMealUpperLimit = 7.8;
        this.highDesc = "高血糖";
        this.highLimit = 6.1;
        this.highAfterMealLimit = 7.8;
        Calendar.getInstance();
        Calendar.getInstance();
        Calendar.getInstance();
    }

    /**
     * Trace with the defaults, measureType 0 and diabeticState 0: 2.5 is below 2.8 and gives
     * status 1; 3.2 lies in 2.8..3.8 and gives 2; 5.0 lies in 3.9..6.1 and gives 3; 7.0 is above
     * 6.1 and gives 4. The middle ranges include both ends and the outer tests are strict. A value
     * that matches no branch calls nothing, so the status shown before stays on screen.
     */
    public final void classifyBloodSugar(double value) {
        int i = this.measureType;
        // Tests run in the order low, then the nonDiabetic range, then the normal range, then
        // high, and the first match wins, so overlapping configured ranges resolve toward the
        // lower status.
        if (i == 0 && this.diabeticState == 0) {
            if (value < this.lowLimit) {
                updateStatusView(1);
            } else {
                double d1 = this.nonDiabeticLowLimit;
                if (value <= this.nonDiabeticHighLimit &&
                        d1 <= value) {
                    updateStatusView(2);
                } else {
                    // The normal range for this branch uses diabeticLowLimit and
                    // diabeticHighLimit, the same two fields used by the diabeticState 1 branch
                    // below, so one loaded pair drives status 3 in both branches.
                    double d2 = this.diabeticLowLimit;
                    if (value <= this.diabeticHighLimit &&
                            d2 <= value) {
                        updateStatusView(3);
                    } else if (value > this.highLimit) {
                        updateStatusView(4);
                    }
                }
            }
        } else if (i == 0 && this.diabeticState == 1) {
            if (value < this.lowLimitDiabetic) {
                updateStatusView(5);
            } else {
                double d2 = this.diabeticLowLimit;
                if (value <= this.diabeticHighLimit &&
                        d2 <= value) {
                    updateStatusView(3);
                } else if (value > this.highLimit) {
                    updateStatusView(4);
                }
            }
        } else if (i == 1) {
            if (value < this.lowLimitDiabetic) {
                updateStatusView(5);
            } else {
                double d3 = this.afterMealLowerLimit;
                if (value <= this.afterMealUpperLimit &&
                        d3 <= value) {
                    updateStatusView(6);
                } else if (value > this.highAfterMealLimit) {
                    updateStatusView(7);
                }
            }
        }
    }

    /**
     * Pure styling. With pos 0 the no-diabetic view gets white text and the selected shape, and
     * the yes-diabetic view gets the theme colour and the unselected shape. Pos 1 swaps the two,
     * and any other pos returns with both views left as they were. diabeticState is not touched
     * here, so callers must keep it in step with the highlighted view.
     */
    public final void selectDiabeticTab(int pos) {
        ActivityAddBloodSugarRecordBinding activityAddBloodSugarRecordBinding = this.mDataBinding;
        if (activityAddBloodSugarRecordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        TextView textView = activityAddBloodSugarRecordBinding.tvAddBloodSugarYesDiabetic;
        TextView textView2 = activityAddBloodSugarRecordBinding.tvAddBloodSugarNoDiabetic;
        if (pos == 0) {
            textView2.setTextColor(ContextCompat.getColor(this, R.color.white));
            textView2.setBackgroundResource(R.drawable.shape_add_blood_sugar_selected);
            textView.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
            textView.setBackgroundResource(R.drawable.shape_add_blood_sugar_unselected);
            return;
        }
        // Values other than 0 and 1 leave both views unchanged.
        if (pos != 1) {
            return;
        }
        textView2.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        textView2.setBackgroundResource(R.drawable.shape_add_blood_sugar_unselected);
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        textView.setBackgroundResource(R.drawable.shape_add_blood_sugar_selected);
    }

    /**
     * Same styling swap as selectDiabeticTab, for the meal pair. With pos 0 the limosis view is
     * highlighted, with pos 1 the after-meal view is highlighted, and other values do nothing.
     * measureType is not changed here.
     */
    public final void selectMealTab(int pos) {
        ActivityAddBloodSugarRecordBinding activityAddBloodSugarRecordBinding = this.mDataBinding;
        if (activityAddBloodSugarRecordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        TextView textView = activityAddBloodSugarRecordBinding.tvAddBloodSuagrAfterMeal;
        TextView textView2 = activityAddBloodSugarRecordBinding.tvAddBloodSugarLimosis;
        if (pos == 0) {
            textView2.setTextColor(ContextCompat.getColor(this, R.color.white));
            textView2.setBackgroundResource(R.drawable.shape_add_blood_sugar_selected);
            textView.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
            textView.setBackgroundResource(R.drawable.shape_add_blood_sugar_unselected);
            return;
        }
        if (pos != 1) {
            return;
        }
        textView2.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        textView2.setBackgroundResource(R.drawable.shape_add_blood_sugar_unselected);
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        textView.setBackgroundResource(R.drawable.shape_add_blood_sugar_selected);
    }

    /**
     * Takes the status numbers 1 to 7 produced by classifyBloodSugar; any other number falls to
     * default and changes nothing. Each case sets the title from a description field and a range
     * line from a string resource. Each threshold is formatted with String.valueOf, so 2.8 appears
     * as "2.8". Each case also sets the visibility of the three indicator images and an advice
     * line. The advice view is not a binding field, so it is looked up from rootView each time.
     */
    public final void updateStatusView(int status) {
        ActivityAddBloodSugarRecordBinding activityAddBloodSugarRecordBinding = null;
        switch (status) {
            // Cases 1 and 5 show the same title and images; they differ only in the limit passed
            // to the low description, lowLimit here and lowLimitDiabetic in case 5.
            case 1:
                ActivityAddBloodSugarRecordBinding activityAddBloodSugarRecordBinding2 = this.mDataBinding;
                if (activityAddBloodSugarRecordBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }
                activityAddBloodSugarRecordBinding2.tvAddBloodSugarRecordStatus.setText(this.lowDesc);
                String string2 = getString(R.string.text_add_blood_sugar_status_desc_low, String.valueOf(this.lowLimit));
                activityAddBloodSugarRecordBinding2.tvAddBloodSugarRecordStatusDesc.setText(string2);
                // End1 is shown for statuses 1 and 5, End2 for 3 and 6, and End for 4 and 7.
                // Status 2 hides all three, so at most one indicator is ever visible.
                activityAddBloodSugarRecordBinding2.ivAddBloodSugarRecordAuxiliaryEnd1.setVisibility(View.VISIBLE);
                activityAddBloodSugarRecordBinding2.ivAddBloodSugarRecordAuxiliaryEnd2.setVisibility(View.INVISIBLE);
                activityAddBloodSugarRecordBinding2.ivAddBloodSugarRecordAuxiliaryEnd.setVisibility(View.INVISIBLE);
                // mDataBinding was already checked at the start of this case, so on the main path
                // this test passes. The cast assumes the advice view found by ID is a TextView.
                if (this.mDataBinding != null) {
                    ((TextView) this.mDataBinding.rootView.findViewById(R.id.tv_layout_add_blood_sugar_status_advice)).setText("您的血糖较低，请补充含糖食物并及时检测");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            // Status 2 fills the normal-range resource with the two nonDiabetic bounds. With the
            // defaults that is "2.8" and "3.8".
            case 2:
                ActivityAddBloodSugarRecordBinding activityAddBloodSugarRecordBinding3 = this.mDataBinding;
                if (activityAddBloodSugarRecordBinding3 != null) {
                    activityAddBloodSugarRecordBinding = activityAddBloodSugarRecordBinding3;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }
                activityAddBloodSugarRecordBinding.tvAddBloodSugarRecordStatus.setText(this.flatDesc);
                String string3 = getString(R.string.text_add_blood_sugar_status_desc_normal, String.valueOf(this.nonDiabeticLowLimit), String.valueOf(this.nonDiabeticHighLimit));
                activityAddBloodSugarRecordBinding.tvAddBloodSugarRecordStatusDesc.setText(string3);
                activityAddBloodSugarRecordBinding.ivAddBloodSugarRecordAuxiliaryEnd1.setVisibility(View.INVISIBLE);
                activityAddBloodSugarRecordBinding.ivAddBloodSugarRecordAuxiliaryEnd2.setVisibility(View.INVISIBLE);
                activityAddBloodSugarRecordBinding.ivAddBloodSugarRecordAuxiliaryEnd.setVisibility(View.INVISIBLE);
                if (this.mDataBinding != null) {
                    ((TextView) this.mDataBinding.rootView.findViewById(R.id.tv_layout_add_blood_sugar_status_advice)).setText("您的血糖较低，请补充含糖食物并及时检测");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            // Status 3 uses diabeticLowLimit and diabeticHighLimit, which default to 3.9 and 6.1.
            // Status 6 below uses the after-meal pair instead, which defaults to 3.9 and 7.8.
            case 3:
                ActivityAddBloodSugarRecordBinding activityAddBloodSugarRecordBinding4 = this.mDataBinding;
                if (activityAddBloodSugarRecordBinding4 != null) {
                    activityAddBloodSugarRecordBinding = activityAddBloodSugarRecordBinding4;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }
                activityAddBloodSugarRecordBinding.tvAddBloodSugarRecordStatus.setText(this.normalDesc);
                String string4 = getString(R.string.text_add_blood_sugar_status_desc_normal, String.valueOf(this.diabeticLowLimit), String.valueOf(this.diabeticHighLimit));
                activityAddBloodSugarRecordBinding.tvAddBloodSugarRecordStatusDesc.setText(string4);
                activityAddBloodSugarRecordBinding.ivAddBloodSugarRecordAuxiliaryEnd1.setVisibility(View.INVISIBLE);
                activityAddBloodSugarRecordBinding.ivAddBloodSugarRecordAuxiliaryEnd2.setVisibility(View.VISIBLE);
                activityAddBloodSugarRecordBinding.ivAddBloodSugarRecordAuxiliaryEnd.setVisibility(View.INVISIBLE);
                if (this.mDataBinding != null) {
                    ((TextView) this.mDataBinding.rootView.findViewById(R.id.tv_layout_add_blood_sugar_status_advice)).setText("您今日的血糖状况很好，尽量保持呦");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            // Statuses 4 and 7 share the high title, images and advice. The only difference is the
            // limit in the range line, highLimit (6.1) here and highAfterMealLimit (7.8) in case
            // 7.
            case 4:
                ActivityAddBloodSugarRecordBinding activityAddBloodSugarRecordBinding5 = this.mDataBinding;
                if (activityAddBloodSugarRecordBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }
                activityAddBloodSugarRecordBinding5.tvAddBloodSugarRecordStatus.setText(this.highDesc);
                String string5 = getString(R.string.text_add_blood_sugar_status_desc_high, String.valueOf(this.highLimit));
                activityAddBloodSugarRecordBinding5.tvAddBloodSugarRecordStatusDesc.setText(string5);
                activityAddBloodSugarRecordBinding5.ivAddBloodSugarRecordAuxiliaryEnd1.setVisibility(View.INVISIBLE);
                activityAddBloodSugarRecordBinding5.ivAddBloodSugarRecordAuxiliaryEnd2.setVisibility(View.INVISIBLE);
                activityAddBloodSugarRecordBinding5.ivAddBloodSugarRecordAuxiliaryEnd.setVisibility(View.VISIBLE);
                if (this.mDataBinding != null) {
                    ((TextView) this.mDataBinding.rootView.findViewById(R.id.tv_layout_add_blood_sugar_status_advice)).setText("血糖水平较高，请遵医嘱进行管理！");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            case 5:
                ActivityAddBloodSugarRecordBinding activityAddBloodSugarRecordBinding6 = this.mDataBinding;
                if (activityAddBloodSugarRecordBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }
                activityAddBloodSugarRecordBinding6.tvAddBloodSugarRecordStatus.setText(this.lowDesc);
                String string6 = getString(R.string.text_add_blood_sugar_status_desc_low, String.valueOf(this.lowLimitDiabetic));
                activityAddBloodSugarRecordBinding6.tvAddBloodSugarRecordStatusDesc.setText(string6);
                activityAddBloodSugarRecordBinding6.ivAddBloodSugarRecordAuxiliaryEnd1.setVisibility(View.VISIBLE);
                activityAddBloodSugarRecordBinding6.ivAddBloodSugarRecordAuxiliaryEnd2.setVisibility(View.INVISIBLE);
                activityAddBloodSugarRecordBinding6.ivAddBloodSugarRecordAuxiliaryEnd.setVisibility(View.INVISIBLE);
                if (this.mDataBinding != null) {
                    ((TextView) this.mDataBinding.rootView.findViewById(R.id.tv_layout_add_blood_sugar_status_advice)).setText("您的血糖较低，请补充含糖食物并及时检测");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            case 6:
                ActivityAddBloodSugarRecordBinding activityAddBloodSugarRecordBinding7 = this.mDataBinding;
                if (activityAddBloodSugarRecordBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }
                activityAddBloodSugarRecordBinding7.tvAddBloodSugarRecordStatus.setText(this.normalDesc);
                String string7 = getString(R.string.text_add_blood_sugar_status_desc_normal, String.valueOf(this.afterMealLowerLimit), String.valueOf(this.afterMealUpperLimit));
                activityAddBloodSugarRecordBinding7.tvAddBloodSugarRecordStatusDesc.setText(string7);
                activityAddBloodSugarRecordBinding7.ivAddBloodSugarRecordAuxiliaryEnd1.setVisibility(View.INVISIBLE);
                activityAddBloodSugarRecordBinding7.ivAddBloodSugarRecordAuxiliaryEnd2.setVisibility(View.VISIBLE);
                activityAddBloodSugarRecordBinding7.ivAddBloodSugarRecordAuxiliaryEnd.setVisibility(View.INVISIBLE);
                if (this.mDataBinding != null) {
                    ((TextView) this.mDataBinding.rootView.findViewById(R.id.tv_layout_add_blood_sugar_status_advice)).setText("您今日的血糖状况很好，尽量保持呦");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            case 7:
                ActivityAddBloodSugarRecordBinding activityAddBloodSugarRecordBinding8 = this.mDataBinding;
                if (activityAddBloodSugarRecordBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }
                activityAddBloodSugarRecordBinding8.tvAddBloodSugarRecordStatus.setText(this.highDesc);
                String string8 = getString(R.string.text_add_blood_sugar_status_desc_high, String.valueOf(this.highAfterMealLimit));
                activityAddBloodSugarRecordBinding8.tvAddBloodSugarRecordStatusDesc.setText(string8);
                activityAddBloodSugarRecordBinding8.ivAddBloodSugarRecordAuxiliaryEnd1.setVisibility(View.INVISIBLE);
                activityAddBloodSugarRecordBinding8.ivAddBloodSugarRecordAuxiliaryEnd2.setVisibility(View.INVISIBLE);
                activityAddBloodSugarRecordBinding8.ivAddBloodSugarRecordAuxiliaryEnd.setVisibility(View.VISIBLE);
                if (this.mDataBinding != null) {
                    ((TextView) this.mDataBinding.rootView.findViewById(R.id.tv_layout_add_blood_sugar_status_advice)).setText("血糖水平较高，请遵医嘱进行管理！");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            default:
                break;
        }
    }

    /**
     * Inflates the layout without attaching it to a parent, then looks up each required child in
     * turn. The variable i always holds the ID of the lookup in progress, so when one returns null
     * the exception below names that view's resource. Six checked views are only checked for
     * presence and not passed to the binding: the main container, close button, horizontal
     * scroller, measure-unit image, advice text and date text. Later code reaches them through
     * rootView.findViewById.
     */
    @Override
    public final View createContentView() {
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_add_blood_sugar_record, null, false);
        int i = R.id.cl_add_blood_sugar_record_main_body_container;
        if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.cl_add_blood_sugar_record_main_body_container)) != null) {
            i = R.id.cwp_add_blood_sugar_record_custom_wheel;
            CustomWheelPickerView customWheelPickerView = (CustomWheelPickerView) ViewBindings.findChildViewById(viewInflate, R.id.cwp_add_blood_sugar_record_custom_wheel);
            if (customWheelPickerView != null) {
                i = R.id.iv_add_blood_sugar_record_auxiliary_end;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_add_blood_sugar_record_auxiliary_end);
                if (imageView != null) {
                    i = R.id.iv_add_blood_sugar_record_auxiliary_end_1;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_add_blood_sugar_record_auxiliary_end_1);
                    if (imageView2 != null) {
                        i = R.id.iv_add_blood_sugar_record_auxiliary_end_2;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_add_blood_sugar_record_auxiliary_end_2);
                        if (imageView3 != null) {
                            i = R.id.iv_add_blood_sugar_record_auxiliary_start;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_add_blood_sugar_record_auxiliary_start);
                            if (imageView4 != null) {
                                i = R.id.iv_add_blood_sugar_record_close;
                                if (((AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_add_blood_sugar_record_close)) != null) {
                                    i = R.id.lhcv_add_blood_pressure_record_custom_wheel;
                                    if (((LocateCenterHorizontalView) ViewBindings.findChildViewById(viewInflate, R.id.lhcv_add_blood_pressure_record_custom_wheel)) != null) {
                                        i = R.id.ll_add_blood_sugar_record_status_name_container;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.ll_add_blood_sugar_record_status_name_container);
                                        if (linearLayout != null) {
                                            i = R.id.tv_add_blood_suagr_after_meal;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_add_blood_suagr_after_meal);
                                            if (textView != null) {
                                                i = R.id.tv_add_blood_sugar_limosis;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_add_blood_sugar_limosis);
                                                if (textView2 != null) {
                                                    i = R.id.tv_add_blood_sugar_no_diabetic;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_add_blood_sugar_no_diabetic);
                                                    if (textView3 != null) {
                                                        i = R.id.tv_add_blood_sugar_record_save;
                                                        ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_add_blood_sugar_record_save);
                                                        if (shapeTextView != null) {
                                                            i = R.id.tv_add_blood_sugar_record_status;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_add_blood_sugar_record_status);
                                                            if (textView4 != null) {
                                                                i = R.id.tv_add_blood_sugar_record_status_desc;
                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_add_blood_sugar_record_status_desc);
                                                                if (textView5 != null) {
                                                                    i = R.id.tv_add_blood_sugar_yes_diabetic;
                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_add_blood_sugar_yes_diabetic);
                                                                    if (textView6 != null) {
                                                                        i = R.id.tv_add_blood_sugar_measure_unit;
                                                                        if (((ImageView) ViewBindings.findChildViewById(viewInflate, R.id.tv_add_blood_sugar_measure_unit)) != null) {
                                                                            i = R.id.tv_layout_add_blood_sugar_status_advice;
                                                                            if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_layout_add_blood_sugar_status_advice)) != null) {
                                                                                i = R.id.tv_add_blood_sugar_record_date_time;
                                                                                if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_add_blood_sugar_record_date_time)) != null) {
                                                                                    // The root, cast to RelativeLayout, is followed by
                                                                                    // the thirteen views kept as binding fields. Storing
                                                                                    // the binding in mDataBinding here is what allows
                                                                                    // every other method to run.
                                                                                    ActivityAddBloodSugarRecordBinding activityAddBloodSugarRecordBinding = new ActivityAddBloodSugarRecordBinding((RelativeLayout) viewInflate, customWheelPickerView, imageView, imageView2, imageView3, imageView4, linearLayout, textView, textView2, textView3, shapeTextView, textView4, textView5, textView6);
                                                                                    this.mDataBinding = activityAddBloodSugarRecordBinding;
                                                                                    RelativeLayout relativeLayout = activityAddBloodSugarRecordBinding.rootView;
                                                                                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "getRoot(...)");
                                                                                    return relativeLayout;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the ID held in i into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    /**
     * Returns false unconditionally; initViews separately pads the main container by the status
     * bar height.
     */
    @Override
    public final boolean showTitleBar() {
        return false;
    }

    /**
     * runBlocking holds the calling thread until LoadBloodStatusBlock produces its list; an
     * InterruptedException is rethrown wrapped in a RuntimeException. Beans are applied in list
     * order, so a later bean with the same code overwrites what an earlier one set.
     */
    @Override
    public final void initData() {
        List<BloodStatusBean> statusList;
        try {
            statusList = (List) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new LoadBloodStatusBlock(this, null));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        if (!statusList.isEmpty()) {
            for (BloodStatusBean bloodStatusBean : statusList) {
                String code = bloodStatusBean.getCode();
                // A Java switch on a String throws NullPointerException when getCode returns null;
                // codes other than the four listed are skipped by default.
                switch (code) {
                    // Sets diabeticLowLimit and diabeticHighLimit from normal[0] and normal[1],
                    // and the after-meal pair from after_meal[0] and after_meal[1]. Each value
                    // falls back to its default when conf or that list is null. A list with fewer
                    // than two entries throws IndexOutOfBoundsException. Example: normal [4.0,
                    // 6.0] makes status 3 cover 4.0..6.0 in both diabeticState branches.
                    case "normal":
                        this.normalDesc = bloodStatusBean.getDesc();
                        ConfBean conf3 = bloodStatusBean.getConf();
                        this.diabeticLowLimit = conf3 != null && conf3.getNormal() != null ? ((Number) conf3.getNormal().get(0)).doubleValue() : 3.9;
                        double normalHigh = 6.1;
                        ConfBean conf4 = bloodStatusBean.getConf();
                        if (conf4 != null) {
                            List<Double> normal = conf4.getNormal();
                            if (normal != null) {
                                normalHigh = ((Number) normal.get(1)).doubleValue();
                            }
                        }
                        this.diabeticHighLimit = normalHigh;
                        double afterMealLow = 3.9;
                        ConfBean conf5 = bloodStatusBean.getConf();
                        if (conf5 != null) {
                            List<Double> after_meal = conf5.getAfter_meal();
                            if (after_meal != null) {
                                afterMealLow = ((Number) after_meal.get(0)).doubleValue();
                            }
                        }
                        this.afterMealLowerLimit = afterMealLow;
                        double afterMealHigh = 7.8;
                        ConfBean conf6 = bloodStatusBean.getConf();
                        if (conf6 != null) {
                            List<Double> after_meal2 = conf6.getAfter_meal();
                            if (after_meal2 != null) {
                                afterMealHigh = ((Number) after_meal2.get(1)).doubleValue();
                            }
                        }
                        this.afterMealUpperLimit = afterMealHigh;
                        break;
                    // lowLimit comes from normal[1] and lowLimitDiabetic from diabetes[1]; index 0
                    // of either list is not read here.
                    case "low":
                        this.lowDesc = bloodStatusBean.getDesc();
                        double low = 2.8;
                        ConfBean conf7 = bloodStatusBean.getConf();
                        if (conf7 != null) {
                            List<Double> normal2 = conf7.getNormal();
                            if (normal2 != null) {
                                low = ((Number) normal2.get(1)).doubleValue();
                            }
                        }
                        this.lowLimit = low;
                        double lowDiabetic = 3.9;
                        ConfBean conf8 = bloodStatusBean.getConf();
                        if (conf8 != null) {
                            List<Double> diabetes = conf8.getDiabetes();
                            if (diabetes != null) {
                                lowDiabetic = ((Number) diabetes.get(1)).doubleValue();
                            }
                        }
                        this.lowLimitDiabetic = lowDiabetic;
                        break;
                    // Both nonDiabetic bounds come from the normal list, index 0 for the lower and
                    // index 1 for the upper, defaulting to 2.8 and 3.8.
                    case "flat":
                        this.flatDesc = bloodStatusBean.getDesc();
                        double flatLow = 2.8;
                        ConfBean conf9 = bloodStatusBean.getConf();
                        if (conf9 != null) {
                            List<Double> normal3 = conf9.getNormal();
                            if (normal3 != null) {
                                flatLow = ((Number) normal3.get(0)).doubleValue();
                            }
                        }
                        this.nonDiabeticLowLimit = flatLow;
                        double flatHigh = 3.8;
                        ConfBean conf10 = bloodStatusBean.getConf();
                        if (conf10 != null) {
                            List<Double> normal4 = conf10.getNormal();
                            if (normal4 != null) {
                                flatHigh = ((Number) normal4.get(1)).doubleValue();
                            }
                        }
                        this.nonDiabeticHighLimit = flatHigh;
                        break;
                    // highLimit comes from normal[0] and highAfterMealLimit from after_meal[0].
                    // classifyBloodSugar treats each as a strict lower edge, so a value equal to
                    // it is not high.
                    case "high":
                        this.highDesc = bloodStatusBean.getDesc();
                        double high = 6.1;
                        ConfBean conf11 = bloodStatusBean.getConf();
                        if (conf11 != null) {
                            List<Double> normal5 = conf11.getNormal();
                            if (normal5 != null) {
                                high = ((Number) normal5.get(0)).doubleValue();
                            }
                        }
                        this.highLimit = high;
                        double highAfterMeal = 7.8;
                        ConfBean conf12 = bloodStatusBean.getConf();
                        if (conf12 != null) {
                            List<Double> after_meal3 = conf12.getAfter_meal();
                            if (after_meal3 != null) {
                                highAfterMeal = ((Number) after_meal3.get(0)).doubleValue();
                            }
                        }
                        this.highAfterMealLimit = highAfterMeal;
                        break;
                    default:
                        break;
                }
            }
        }
        // Builds labels 1.0 through 9.8. The outer variable i is the integer part 1..9, i2 is the
        // tenth 0..9, and only 9.9 is skipped, giving 9*10-1 = 89 items. Position p holds
        // (p/10+1).(p%10); for example, p 35 is "4.5" and p 88 is "9.8".
        ArrayList arrayList = new ArrayList();
        for (int i = 1; i < 10; i++) {
            for (int i2 = 0; i2 < 10; i2++) {
                if (i != 9 || i2 != 9) {
                    arrayList.add(new WheelItem(i + "." + i2));
                }
            }
        }
        ActivityAddBloodSugarRecordBinding activityAddBloodSugarRecordBinding = this.mDataBinding;
        if (activityAddBloodSugarRecordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        CustomWheelPickerView customWheelPickerView = activityAddBloodSugarRecordBinding.cwpAddBloodSugarRecordCustomWheel;
        CustomWheelAdapter adapter = customWheelPickerView.getAdapter();
        // The adapter's data is replaced in place, so notifyDataSetChanged is needed for the wheel
        // to show the new items.
        adapter.data = arrayList;
        adapter.notifyDataSetChanged();
        // By the mapping above, index 35 is the label "4.5", which matches the initialValue
        // default.
        customWheelPickerView.getRecyclerView().scrollToItem(null, 35);
        customWheelPickerView.getAdapter().getClass();
        // The wheel listener is given the binding, this activity and the selector 2.
        customWheelPickerView.setWheelListener(new BindingClickListener(activityAddBloodSugarRecordBinding, this, 2));
        PermissionDialogHelper.request(14, this, null, null);
    }

    /**
     * ImmersionBar applies its settings on init(), so statusBarDarkFont has to be set before that
     * call.
     */
    @Override
    public final void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    /**
     * Runs the base setup first, then configures views that have no binding field by finding them
     * on rootView, each guarded against null. It finishes by resetting the tab state and its
     * styling together.
     */
    @Override
    public final void initViews() {
        super.initViews();
        ActivityAddBloodSugarRecordBinding activityAddBloodSugarRecordBinding = this.mDataBinding;
        if (activityAddBloodSugarRecordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        View mainBodyView = activityAddBloodSugarRecordBinding.rootView.findViewById(R.id.cl_add_blood_sugar_record_main_body_container);
        // Padding the main container by the status bar height keeps its content below the status
        // bar.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        if (mainBodyView != null) {
            ViewExtensions.setTopPadding(statusBarHeight, mainBodyView);
        }
        ActivityAddBloodSugarRecordBinding activityAddBloodSugarRecordBinding2 = this.mDataBinding;
        if (activityAddBloodSugarRecordBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        View closeView = activityAddBloodSugarRecordBinding2.rootView.findViewById(R.id.iv_add_blood_sugar_record_close);
        if (closeView != null) {
            ViewExtensions.setOnClick(closeView, new ActivityClickHandler(this, 3));
        }
        ActivityAddBloodSugarRecordBinding activityAddBloodSugarRecordBinding3 = this.mDataBinding;
        if (activityAddBloodSugarRecordBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        TextView textView = (TextView) activityAddBloodSugarRecordBinding3.rootView.findViewById(R.id.tv_add_blood_sugar_record_date_time);
        if (textView != null) {
            // Formats today's date with the default locale. If formatting throws, str stays empty
            // and the label shows only its prefix.
            long currentTimeMillis = System.currentTimeMillis();
            String str = "";
            try {
                str = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(new Date(currentTimeMillis));
                Intrinsics.checkNotNullExpressionValue(str, "format(...)");
            } catch (Exception unused) {
            }
            textView.setText("当前日期：".concat(str));
        }
        // Same 89 labels as in initData, held as BloodValueItem with the integer part i passed as
        // the first argument.
        ArrayList arrayList = new ArrayList();
        for (int i = 1; i < 10; i++) {
            for (int i2 = 0; i2 < 10; i2++) {
                if (i != 9 || i2 != 9) {
                    arrayList.add(new BloodValueItem(i, i + "." + i2));
                }
            }
        }
        ActivityAddBloodSugarRecordBinding activityAddBloodSugarRecordBinding4 = this.mDataBinding;
        if (activityAddBloodSugarRecordBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        LocateCenterHorizontalView locateCenterHorizontalView = (LocateCenterHorizontalView) activityAddBloodSugarRecordBinding4.rootView.findViewById(R.id.lhcv_add_blood_pressure_record_custom_wheel);
        if (locateCenterHorizontalView != null) {
            locateCenterHorizontalView.setHasFixedSize(true);
        }
        if (locateCenterHorizontalView != null) {
            locateCenterHorizontalView.setItemCount(5);
        }
        if (locateCenterHorizontalView != null) {
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false means the items are not
            // reversed.
            locateCenterHorizontalView.setLayoutManager(new LinearLayoutManager(this, 0, false));
        }
        BloodPressureValueAdapter bloodPressureValueAdapter = new BloodPressureValueAdapter(this, arrayList);
        // Linear search for the first label whose parsed value equals initialValue exactly.
        // Double.parseDouble("4.5") yields the same double as the literal 4.5, so the search stops
        // with i3 at 35. When no label matches, i3 is set to -1.
        Iterator it = arrayList.iterator();
        int i3 = 0;
        while (true) {
            if (it.hasNext()) {
                String label = ((BloodValueItem) it.next()).label;
                Intrinsics.checkNotNullExpressionValue(label, "getLabel(...)");
                if (Double.parseDouble(label) == this.initialValue) {
                    break;
                } else {
                    i3++;
                }
            } else {
                i3 = -1;
                break;
            }
        }
        // The list always holds 89 items here, so i4 equals i3; the 0 fallback would apply only to
        // an empty list.
        int i4 = arrayList.isEmpty() ^ true ? i3 : 0;
        if (locateCenterHorizontalView != null) {
            locateCenterHorizontalView.setInitPos(i4);
        }
        if (locateCenterHorizontalView != null) {
            locateCenterHorizontalView.setAdapter(bloodPressureValueAdapter);
        }
        if (locateCenterHorizontalView != null) {
            // The selection listener receives this activity and the adapter that holds the labels.
            locateCenterHorizontalView.setOnSelectedPositionChangedListener(new BloodSugarValueSelectListener(this, bloodPressureValueAdapter));
        }
        // Both fields go back to 0 and both tab pairs are restyled for position 0, so the
        // highlighted tabs agree with what classifyBloodSugar will read.
        this.diabeticState = 0;
        this.measureType = 0;
        selectDiabeticTab(0);
        selectMealTab(0);
    }

    /**
     * Attaches click handlers to the measure-unit image, the status container, the four tab views
     * and the save button. Each ActivityClickHandler gets this activity and its own selector: 15,
     * 16, then 10 to 14. Only the measure-unit view is looked up by ID and guarded for null. The
     * rest are binding fields, which createContentView fills only after finding every one of them.
     */
    @Override
    public final void initListener() {
        ActivityAddBloodSugarRecordBinding activityAddBloodSugarRecordBinding = this.mDataBinding;
        if (activityAddBloodSugarRecordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        View measureUnitView = activityAddBloodSugarRecordBinding.rootView.findViewById(R.id.tv_add_blood_sugar_measure_unit);
        if (measureUnitView != null) {
            ViewExtensions.setOnClick(measureUnitView, new ActivityClickHandler(this, 15));
        }
        LinearLayout linearLayout = activityAddBloodSugarRecordBinding.llAddBloodSugarRecordStatusNameContainer;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "llAddBloodSugarRecordStatusNameContainer");
        ViewExtensions.setOnClick(linearLayout, new ActivityClickHandler(this, 16));
        TextView textView = activityAddBloodSugarRecordBinding.tvAddBloodSugarNoDiabetic;
        Intrinsics.checkNotNullExpressionValue(textView, "tvAddBloodSugarNoDiabetic");
        ViewExtensions.setOnClick(textView, new ActivityClickHandler(this, 10));
        TextView textView2 = activityAddBloodSugarRecordBinding.tvAddBloodSugarYesDiabetic;
        Intrinsics.checkNotNullExpressionValue(textView2, "tvAddBloodSugarYesDiabetic");
        ViewExtensions.setOnClick(textView2, new ActivityClickHandler(this, 11));
        TextView textView3 = activityAddBloodSugarRecordBinding.tvAddBloodSugarLimosis;
        Intrinsics.checkNotNullExpressionValue(textView3, "tvAddBloodSugarLimosis");
        ViewExtensions.setOnClick(textView3, new ActivityClickHandler(this, 12));
        TextView textView4 = activityAddBloodSugarRecordBinding.tvAddBloodSuagrAfterMeal;
        Intrinsics.checkNotNullExpressionValue(textView4, "tvAddBloodSuagrAfterMeal");
        ViewExtensions.setOnClick(textView4, new ActivityClickHandler(this, 13));
        ShapeTextView shapeTextView = activityAddBloodSugarRecordBinding.tvAddBloodSugarRecordSave;
        Intrinsics.checkNotNullExpressionValue(shapeTextView, "tvAddBloodSugarRecordSave");
        ViewExtensions.setOnClick(shapeTextView, new ActivityClickHandler(this, 14));
    }
}
