/*
 * Runs the screen for entering a blood pressure reading: it builds its own view binding, loads
 * status thresholds, offers values 20 to 300 on two wheel pickers and two horizontal lists, and
 * sorts a systolic and diastolic pair into a status shown with its name, range, message and icon.
 * createContentView must run before initViews, initData, initListener, evaluate or showStatus,
 * because each of these reads the binding field it assigns and throws when that field is still
 * null. initData overwrites the default threshold and status-name fields with loaded values, and
 * evaluate and showStatus read those same fields, so an evaluate call made before initData
 * finishes uses the field defaults. Picker listeners and click handlers receive this activity, and
 * sometimes the binding, and are told apart by an integer tag.
 */
package com.ralterix.android.health.ui.activity;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import lazyinit.HelperInitializer;

import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;

import app.health.handler.BindingClickListener;
import app.health.handler.BloodPressureClickHandler;
import app.health.handler.BloodPressureValueSelectListener;
import recordhandlers.BloodStatusLoader;

import ext.ViewExtensions;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.health.databinding.ActivityAddBloodPressureRecordBinding;
import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.views.gallery.BloodPressureValueAdapter;
import com.ralterix.android.health.views.gallery.LocateCenterHorizontalView;
import com.ralterix.android.health.views.wheelpicker.custom.CustomWheelAdapter;
import com.ralterix.android.health.views.wheelpicker.custom.CustomWheelPickerView;
import com.ralterix.android.repository.network.api.model.BloodStatusBean;
import com.ralterix.android.repository.network.api.model.ConfBean;

import helper.PermissionDialogHelper;


import kotlin.ranges.RangesKt;

import galleryitems.WheelValue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.CollectionsKt;

import wheelitems.WheelItem;

/**
 * All state is kept in public mutable fields, which the loading, evaluation and display methods
 * share. The class overrides the base class hooks for content, title bar, immersion bar, data,
 * views and listeners.
 */
public final class AddBloodPressureRecordActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;

    /**
     * Null until createContentView assigns it. Every other method reads it first and throws
     * UninitializedPropertyAccessException with the message mDataBinding when it is still null.
     */
    public ActivityAddBloodPressureRecordBinding binding;

    /**
     * Kotlin lazy in SYNCHRONIZED mode runs the initializer at most once, on the first read of its
     * value, under a lock. This initializer receives this activity and tag 7; the one below
     * receives tag 8.
     */
    public final Lazy lazyHelperOne = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new HelperInitializer(this, 7));
        
    /**
     * The systolic wheel and the systolic horizontal list both start on this value. Its position
     * is its index in 20..300, so 119 sits at index 99. Any value outside that range makes indexOf
     * return -1.
     */
    public int defaultSystolicPick = 119;
    
    /**
     * The diastolic wheel and list start here. The index is 79 - 20 = 59, and the value must stay
     * within 20..300 for the same reason as the systolic default.
     */
    public int defaultDiastolicPick = 79;

    public final Lazy lazyHelperTwo = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new HelperInitializer(this, 8));

    /**
     * Shown for status code 0. initData replaces it with the description from a "low" entry.
     */
    public String lowStatusName = "低血压";
    
    /**
     * Past the go-doctor check, evaluate reports low (code 0) when systolic is under this value or
     * diastolic is under minDiastolic. For example, 85/70 gives low.
     */
    public int minSystolic = 90;
    
    public int minDiastolic = 60;

    /**
     * Normal band, codes 1 (systolic) and 6 (diastolic), with both ends inclusive. evaluate does
     * not test for a normal systolic directly: systolicLevel simply keeps its starting value 1.
     */
    public String normalStatusName = "正常血压";
    
    public int normalSbpMin = 90;
    
    public int normalSbpMax = 119;
    
    public int normalDbpMin = 60;
    
    public int normalDbpMax = 79;

    /**
     * Second band, codes 2 and 7, with inclusive bounds. With the defaults it begins one above the
     * normal maximums, so the bands meet without a gap.
     */
    public String uptiltedStatusName = "正常偏高";
    
    public int uptiltedSbpMin = 120;
    
    public int uptiltedSbpMax = 139;
    
    public int uptiltedDbpMin = 80;
    
    public int uptiltedDbpMax = 89;

    /**
     * Third band, codes 3 and 8. With the defaults every systolic from 90 up and every diastolic
     * from 60 up falls into exactly one band.
     */
    public String highOneStatusName = "高血压一期";
    
    public int highOneSbpMin = 140;
    
    public int highOneSbpMax = 159;
    
    public int highOneDbpMin = 90;
    
    public int highOneDbpMax = 99;

    /**
     * Fourth band, codes 4 and 9, with inclusive bounds that the shared four-value range text in
     * showStatus displays.
     */
    public String highTwoStatusName = "高血压二期";
    
    public int highTwoSbpMin = 160;
    
    public int highTwoSbpMax = 179;
    
    public int highTwoDbpMin = 100;
    
    public int highTwoDbpMax = 109;

    /**
     * Open-ended top band, codes 5 and 10. It has only minimums, so any systolic of 180 or more,
     * or any diastolic of 110 or more, reaches it.
     */
    public String highThreeStatusName = "高血压三期";
    
    public int highThreeSbpMin = 180;
    
    public int highThreeDbpMin = 110;

    /**
     * The go-doctor bounds detect readings that point opposite ways: systolic above goDoctorSbpMax
     * with diastolic below goDoctorDbpMin, or systolic below goDoctorSbpMin with diastolic above
     * goDoctorDbpMax. Such a reading shows code -1.
     */
    public String goDoctorStatusName = "及时就医";
    
    public int goDoctorSbpMax = 139;
    
    public int goDoctorSbpMin = 90;
    
    public int goDoctorDbpMax = 89;
    
    public int goDoctorDbpMin = 60;

    public AddBloodPressureRecordActivity() {
        Calendar.getInstance();
        Calendar.getInstance();
        Calendar.getInstance();
    }

    // Systolic values map to levels 1..5, diastolic values to 6..10; the more severe of the two is shown.
    public final void evaluate(int sbp, int dbp) {
        int goDoctorSbpMax = this.goDoctorSbpMax;
        // Starts at 1, the normal code, so a systolic inside the normal band needs no assignment.
        // diastolicLevel starts at 0 and stays 0 when no diastolic band matches.
        int systolicLevel = 1;
        int diastolicLevel = 0;
        // The crossing check runs before the floors and the bands and overrides both. For example,
        // 145/55 (above 139, below 60) and 85/95 (below 90, above 89) both lead to showStatus(-1)
        // at the end of the method.
        boolean isCrossGoDoctorHigh = sbp > goDoctorSbpMax && dbp < goDoctorDbpMin;
        boolean isCrossGoDoctorLow = sbp < goDoctorSbpMin && dbp > goDoctorDbpMax;
        if (!isCrossGoDoctorHigh && !isCrossGoDoctorLow) {
            // A value under either floor skips band matching and falls to showStatus(0).
            if (sbp >= minSystolic && dbp >= minDiastolic) {
                int normalSbpMin = this.normalSbpMin;
                // The higher bands are tried only when systolic is outside the normal band.
                if (sbp > normalSbpMax || normalSbpMin > sbp) {
                    int uptiltedSbpMin = this.uptiltedSbpMin;
                    if (sbp <= uptiltedSbpMax && uptiltedSbpMin <= sbp) {
                        systolicLevel = 2;
                    } else {
                        int highOneSbpMin = this.highOneSbpMin;
                        if (sbp <= highOneSbpMax && highOneSbpMin <= sbp) {
                            systolicLevel = 3;
                        } else {
                            int highTwoSbpMin = this.highTwoSbpMin;
                            if (sbp <= highTwoSbpMax && highTwoSbpMin <= sbp) {
                                systolicLevel = 4;
                            } else if (sbp >= highThreeSbpMin) {
                                systolicLevel = 5;
                            } else {
                                systolicLevel = 0;
                            }
                        }
                    }
                }
                int normalDbpMin = this.normalDbpMin;
                // Diastolic bands are tried in the same order. There is no zero assignment here,
                // so an unmatched diastolic keeps the starting 0.
                if (dbp <= normalDbpMax && normalDbpMin <= dbp) {
                    diastolicLevel = 6;
                } else {
                    int uptiltedDbpMin = this.uptiltedDbpMin;
                    if (dbp <= uptiltedDbpMax && uptiltedDbpMin <= dbp) {
                        diastolicLevel = 7;
                    } else {
                        int highOneDbpMin = this.highOneDbpMin;
                        if (dbp <= highOneDbpMax && highOneDbpMin <= dbp) {
                            diastolicLevel = 8;
                        } else {
                            int highTwoDbpMin = this.highTwoDbpMin;
                            if (dbp <= highTwoDbpMax && highTwoDbpMin <= dbp) {
                                diastolicLevel = 9;
                            } else if (dbp >= highThreeDbpMin) {
                                diastolicLevel = 10;
                            }
                        }
                    }
                }
                // Diastolic codes are offset by 5 from the systolic ones, so subtracting 5 puts
                // both on one scale, and the diastolic code wins when it is higher or equal. For
                // 130/85 the codes are 2 and 7, and 7-2-5 = 0, so 7 is shown. For 150/85 the codes
                // are 3 and 7, and 7-3-5 = -1, so 3 is shown. A diastolic code of 0 never wins,
                // because it would need a systolic code of -5 or less.
                if (diastolicLevel - systolicLevel - 5 >= 0) {
                    showStatus(diastolicLevel);
                } else {
                    showStatus(systolicLevel);
                }
                // Returning here keeps the low and go-doctor calls below from also running.
                return;
            }
            showStatus(0);
            return;
        }
        showStatus(-1);
    }

    // Status codes: -1 go to doctor, 0 low, 1/6 normal, 2/7 uptilted, 3/8 high one, 4/9 high two, 5/10 high three.
    public final void showStatus(int bloodPressureStatus) {
        // The first switch sets the status name and the range text, and makes only the matching
        // icon visible. Codes -1, 5 and 10 all light ivHighThreeStatus. A code outside -1..10
        // changes none of these views.
        switch (bloodPressureStatus) {
            case -1: {
                ActivityAddBloodPressureRecordBinding recordBinding = this.binding;
                if (recordBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }
                recordBinding.tvAddBloodPressureRecordStatusName.setText(this.goDoctorStatusName);
                TextView textView = recordBinding.tvAddBloodPressureRecordStatusOther;
                textView.setText("若数据准确,请及时就医");
                textView.setVisibility(View.VISIBLE);
                // The four bounds are formatted in the order goDoctorSbpMax, goDoctorDbpMin,
                // goDoctorSbpMin, goDoctorDbpMax, which matches the two crossing conditions in
                // evaluate.
                String range = getString(2131820599, String.valueOf(this.goDoctorSbpMax), String.valueOf(this.goDoctorDbpMin),
                        String.valueOf(this.goDoctorSbpMin), String.valueOf(this.goDoctorDbpMax));
                recordBinding.tvAddBloodPressureRecordStatusRange.setText(range);
                recordBinding.ivLowStatus.setVisibility(View.INVISIBLE);
                recordBinding.ivNormalStatus.setVisibility(View.INVISIBLE);
                recordBinding.ivUptiltedStatus.setVisibility(View.INVISIBLE);
                recordBinding.ivHighOneStatus.setVisibility(View.INVISIBLE);
                recordBinding.ivHighTwoStatus.setVisibility(View.INVISIBLE);
                recordBinding.ivHighThreeStatus.setVisibility(View.VISIBLE);
                break;
            }
            case 0: {
                ActivityAddBloodPressureRecordBinding recordBinding = this.binding;
                if (recordBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }
                recordBinding.tvAddBloodPressureRecordStatusName.setText(this.lowStatusName);
                recordBinding.tvAddBloodPressureRecordStatusOther.setVisibility(View.GONE);
                // Only the two floors are passed here, to a different format resource than the one
                // the four-bound bands use.
                String range = getString(2131820598, String.valueOf(this.minSystolic), String.valueOf(this.minDiastolic));
                recordBinding.tvAddBloodPressureRecordStatusRange.setText(range);
                recordBinding.ivLowStatus.setVisibility(View.VISIBLE);
                recordBinding.ivNormalStatus.setVisibility(View.INVISIBLE);
                recordBinding.ivUptiltedStatus.setVisibility(View.INVISIBLE);
                recordBinding.ivHighOneStatus.setVisibility(View.INVISIBLE);
                recordBinding.ivHighTwoStatus.setVisibility(View.INVISIBLE);
                recordBinding.ivHighThreeStatus.setVisibility(View.INVISIBLE);
                break;
            }
            case 1:
            case 6: {
                ActivityAddBloodPressureRecordBinding recordBinding = this.binding;
                if (recordBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }
                recordBinding.tvAddBloodPressureRecordStatusName.setText(this.normalStatusName);
                recordBinding.tvAddBloodPressureRecordStatusOther.setVisibility(View.GONE);
                // The normal, uptilted, highOne and highTwo cases share this format resource. Each
                // passes the systolic minimum and maximum, then the diastolic minimum and maximum.
                String range = getString(2131820600, String.valueOf(this.normalSbpMin), String.valueOf(this.normalSbpMax),
                        String.valueOf(this.normalDbpMin), String.valueOf(this.normalDbpMax));
                recordBinding.tvAddBloodPressureRecordStatusRange.setText(range);
                recordBinding.ivLowStatus.setVisibility(View.INVISIBLE);
                recordBinding.ivNormalStatus.setVisibility(View.VISIBLE);
                recordBinding.ivUptiltedStatus.setVisibility(View.INVISIBLE);
                recordBinding.ivHighOneStatus.setVisibility(View.INVISIBLE);
                recordBinding.ivHighTwoStatus.setVisibility(View.INVISIBLE);
                recordBinding.ivHighThreeStatus.setVisibility(View.INVISIBLE);
                break;
            }
            case 2:
            case 7: {
                ActivityAddBloodPressureRecordBinding recordBinding = this.binding;
                if (recordBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }
                recordBinding.tvAddBloodPressureRecordStatusName.setText(this.uptiltedStatusName);
                recordBinding.tvAddBloodPressureRecordStatusOther.setVisibility(View.GONE);
                String range = getString(2131820600, String.valueOf(this.uptiltedSbpMin), String.valueOf(this.uptiltedSbpMax),
                        String.valueOf(this.uptiltedDbpMin), String.valueOf(this.uptiltedDbpMax));
                recordBinding.tvAddBloodPressureRecordStatusRange.setText(range);
                recordBinding.ivLowStatus.setVisibility(View.INVISIBLE);
                recordBinding.ivNormalStatus.setVisibility(View.INVISIBLE);
                recordBinding.ivUptiltedStatus.setVisibility(View.VISIBLE);
                recordBinding.ivHighOneStatus.setVisibility(View.INVISIBLE);
                recordBinding.ivHighTwoStatus.setVisibility(View.INVISIBLE);
                recordBinding.ivHighThreeStatus.setVisibility(View.INVISIBLE);
                break;
            }
            case 3:
            case 8: {
                ActivityAddBloodPressureRecordBinding recordBinding = this.binding;
                if (recordBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }
                recordBinding.tvAddBloodPressureRecordStatusName.setText(this.highOneStatusName);
                recordBinding.tvAddBloodPressureRecordStatusOther.setVisibility(View.GONE);
                String range = getString(2131820600, String.valueOf(this.highOneSbpMin), String.valueOf(this.highOneSbpMax),
                        String.valueOf(this.highOneDbpMin), String.valueOf(this.highOneDbpMax));
                recordBinding.tvAddBloodPressureRecordStatusRange.setText(range);
                recordBinding.ivLowStatus.setVisibility(View.INVISIBLE);
                recordBinding.ivNormalStatus.setVisibility(View.INVISIBLE);
                recordBinding.ivUptiltedStatus.setVisibility(View.INVISIBLE);
                recordBinding.ivHighOneStatus.setVisibility(View.VISIBLE);
                recordBinding.ivHighTwoStatus.setVisibility(View.INVISIBLE);
                recordBinding.ivHighThreeStatus.setVisibility(View.INVISIBLE);
                break;
            }
            case 4:
            case 9: {
                ActivityAddBloodPressureRecordBinding recordBinding = this.binding;
                if (recordBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }
                recordBinding.tvAddBloodPressureRecordStatusName.setText(this.highTwoStatusName);
                recordBinding.tvAddBloodPressureRecordStatusOther.setVisibility(View.GONE);
                String range = getString(2131820600, String.valueOf(this.highTwoSbpMin), String.valueOf(this.highTwoSbpMax),
                        String.valueOf(this.highTwoDbpMin), String.valueOf(this.highTwoDbpMax));
                recordBinding.tvAddBloodPressureRecordStatusRange.setText(range);
                recordBinding.ivLowStatus.setVisibility(View.INVISIBLE);
                recordBinding.ivNormalStatus.setVisibility(View.INVISIBLE);
                recordBinding.ivUptiltedStatus.setVisibility(View.INVISIBLE);
                recordBinding.ivHighOneStatus.setVisibility(View.INVISIBLE);
                recordBinding.ivHighTwoStatus.setVisibility(View.VISIBLE);
                recordBinding.ivHighThreeStatus.setVisibility(View.INVISIBLE);
                break;
            }
            case 5:
            case 10: {
                ActivityAddBloodPressureRecordBinding recordBinding = this.binding;
                if (recordBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }
                recordBinding.tvAddBloodPressureRecordStatusName.setText(this.highThreeStatusName);
                recordBinding.tvAddBloodPressureRecordStatusOther.setVisibility(View.GONE);
                // The top band has no maximums, so only its two minimums are formatted.
                String range = getString(2131820597, String.valueOf(this.highThreeSbpMin), String.valueOf(this.highThreeDbpMin));
                recordBinding.tvAddBloodPressureRecordStatusRange.setText(range);
                recordBinding.ivLowStatus.setVisibility(View.INVISIBLE);
                recordBinding.ivNormalStatus.setVisibility(View.INVISIBLE);
                recordBinding.ivUptiltedStatus.setVisibility(View.INVISIBLE);
                recordBinding.ivHighOneStatus.setVisibility(View.INVISIBLE);
                recordBinding.ivHighTwoStatus.setVisibility(View.INVISIBLE);
                recordBinding.ivHighThreeStatus.setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }
        // After the first switch, the message line is made visible for every code, including the
        // codes where the first switch hid it. So the line is always shown when the method
        // returns.
        ActivityAddBloodPressureRecordBinding recordBinding = this.binding;
        if (recordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        TextView tvAddBloodPressureRecordStatusOther = recordBinding.tvAddBloodPressureRecordStatusOther;
        // checkNotNullExpressionValue throws NullPointerException naming the field if the binding
        // holds null there.
        Intrinsics.checkNotNullExpressionValue(tvAddBloodPressureRecordStatusOther, "tvAddBloodPressureRecordStatusOther");
        tvAddBloodPressureRecordStatusOther.setVisibility(View.VISIBLE);
        // The second switch picks the message text. Code 0 and the normal codes each get their own
        // message, and all elevated codes from both scales share a third.
        switch (bloodPressureStatus) {
            case 0: {
                ActivityAddBloodPressureRecordBinding recordBinding2 = this.binding;
                if (recordBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }
                recordBinding2.tvAddBloodPressureRecordStatusOther.setText("您的血压较低，若有不适，请及时就医");
                break;
            }
            case 1:
            case 6: {
                ActivityAddBloodPressureRecordBinding recordBinding2 = this.binding;
                if (recordBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }
                recordBinding2.tvAddBloodPressureRecordStatusOther.setText("您今日的血压状况很好，尽量保持哦");
                break;
            }
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
            case 9:
            case 10: {
                ActivityAddBloodPressureRecordBinding recordBinding2 = this.binding;
                if (recordBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }
                recordBinding2.tvAddBloodPressureRecordStatusOther.setText("您的血压略高，如有不适，请尽快联系医生");
                break;
            }
            // Code -1 and any unknown code land here, which repeats the go-doctor message that
            // case -1 already set above.
            default: {
                ActivityAddBloodPressureRecordBinding recordBinding2 = this.binding;
                if (recordBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }
                recordBinding2.tvAddBloodPressureRecordStatusOther.setText("若数据准确,请及时就医");
                break;
            }
        }
    }

    @Override
    public final View createContentView() {
        // Inflates the layout with no parent, then checks each required child in turn. i always
        // holds the id being looked up, so when a lookup returns null the nesting falls through to
        // the end and the exception names that id.
        View viewInflate = getLayoutInflater().inflate(2131492894, null, false);
        int i = 2131296510;
        // Some children are only checked for presence and are not stored in the binding. initViews
        // and initListener find them again by the same ids from the root.
        if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131296510)) != null) {
            i = 2131296567;
            CustomWheelPickerView customWheelPickerView = (CustomWheelPickerView)
                    ViewBindings.findChildViewById(viewInflate, 2131296567);
            if (customWheelPickerView != null) {
                i = 2131296569;
                CustomWheelPickerView customWheelPickerView2 = (CustomWheelPickerView)
                        ViewBindings.findChildViewById(viewInflate, 2131296569);
                if (customWheelPickerView2 != null) {
                    i = 2131296783;
                    if (((AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131296783)) != null) {
                        i = 2131296792;
                        ImageView imageView = (ImageView)
                                ViewBindings.findChildViewById(viewInflate, 2131296792);
                        if (imageView != null) {
                            i = 2131296793;
                            ImageView imageView2 = (ImageView)
                                    ViewBindings.findChildViewById(viewInflate, 2131296793);
                            if (imageView2 != null) {
                                i = 2131296794;
                                ImageView imageView3 = (ImageView)
                                        ViewBindings.findChildViewById(viewInflate, 2131296794);
                                if (imageView3 != null) {
                                    i = 2131296796;
                                    ImageView imageView4 = (ImageView)
                                            ViewBindings.findChildViewById(viewInflate, 2131296796);
                                    if (imageView4 != null) {
                                        i = 2131296798;
                                        ImageView imageView5 = (ImageView)
                                                ViewBindings.findChildViewById(viewInflate, 2131296798);
                                        if (imageView5 != null) {
                                            i = 2131296804;
                                            ImageView imageView6 = (ImageView)
                                                    ViewBindings.findChildViewById(viewInflate, 2131296804);
                                            if (imageView6 != null) {
                                                i = 2131297557;
                                                if (((LocateCenterHorizontalView) ViewBindings
                                                        .findChildViewById(viewInflate, 2131297557)) != null) {
                                                    i = 2131297558;
                                                    if (((LocateCenterHorizontalView) ViewBindings
                                                            .findChildViewById(viewInflate, 2131297558)) != null) {
                                                        i = 2131297583;
                                                        LinearLayout linearLayout = (LinearLayout)
                                                                ViewBindings.findChildViewById(viewInflate, 2131297583);
                                                        if (linearLayout != null) {
                                                            i = 2131298340;
                                                            ShapeTextView shapeTextView = (ShapeTextView)
                                                                    ViewBindings.findChildViewById(viewInflate, 2131298340);
                                                            if (shapeTextView != null) {
                                                                i = 2131298341;
                                                                TextView textView = (TextView)
                                                                        ViewBindings.findChildViewById(viewInflate, 2131298341);
                                                                if (textView != null) {
                                                                    i = 2131298342;
                                                                    TextView textView2 = (TextView)
                                                                            ViewBindings.findChildViewById(viewInflate, 2131298342);
                                                                    if (textView2 != null) {
                                                                        i = 2131298343;
                                                                        TextView textView3 = (TextView)
                                                                                ViewBindings.findChildViewById(viewInflate, 2131298343);
                                                                        if (textView3 != null) {
                                                                            i = 2131298548;
                                                                            if (((ImageView) ViewBindings
                                                                                    .findChildViewById(viewInflate, 2131298548)) != null) {
                                                                                i = 2131299483;
                                                                                if (((TextView) ViewBindings
                                                                                        .findChildViewById(viewInflate, 2131299483)) != null) {
                                                                                    // The cast requires the layout's top view to be a
                                                                                    // RelativeLayout. The binding receives the root and
                                                                                    // the thirteen stored views in the order its
                                                                                    // constructor takes them.
                                                                                    RelativeLayout root = (RelativeLayout) viewInflate;
                                                                                    binding = new ActivityAddBloodPressureRecordBinding(
                                                                                            root,
                                                                                            customWheelPickerView,
                                                                                            customWheelPickerView2,
                                                                                            imageView,
                                                                                            imageView2,
                                                                                            imageView3,
                                                                                            imageView4,
                                                                                            imageView5,
                                                                                            imageView6,
                                                                                            linearLayout,
                                                                                            shapeTextView,
                                                                                            textView,
                                                                                            textView2,
                                                                                            textView3
                                                                                    );
                                                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                    return root;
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
        // Reached only when a lookup failed. getResourceName turns the id left in i into its
        // resource name for the message.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean showTitleBar() {
        return false;
    }

    @Override
    public final void initData() {
        List<BloodStatusBean> list;
        try {
            // runBlocking holds the calling thread until the loader coroutine completes and
            // returns its result, which is cast to a list of status beans. An interruption is
            // rethrown wrapped in a RuntimeException.
            list = (List<BloodStatusBean>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new BloodStatusLoader(this, null));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // Each bean's code picks the band whose name and bounds it overwrites. A later bean with
        // the same code overwrites an earlier one. A null code would throw NullPointerException at
        // the String switch.
        if (!list.isEmpty()) {
            for (BloodStatusBean bloodStatusBean : list) {
                String code = bloodStatusBean.getCode();
                switch (code) {
                    case "normal" -> {
                        normalStatusName = bloodStatusBean.getDesc();
                        ConfBean conf = bloodStatusBean.getConf();
                        List<Integer> sbpNum;
                        // A missing conf or a missing list falls back to the same literal the
                        // field starts with, so a bean without conf resets that band to its
                        // defaults. Index 0 is read as the minimum and index 1 as the maximum. A
                        // list shorter than the index read throws IndexOutOfBoundsException.
                        normalSbpMin = conf != null && (sbpNum = conf.getSbp_num()) != null
                                ? sbpNum.get(0) : 90;
                        ConfBean conf2 = bloodStatusBean.getConf();
                        List<Integer> sbpNum2;
                        normalSbpMax = conf2 != null && (sbpNum2 = conf2.getSbp_num()) != null
                                ? ((Number) sbpNum2.get(1)).intValue() : 119;
                        ConfBean conf3 = bloodStatusBean.getConf();
                        List<Integer> dbpNum;
                        normalDbpMin = conf3 != null && (dbpNum = conf3.getDbp_num()) != null
                                ? dbpNum.get(0) : 60;
                        ConfBean conf4 = bloodStatusBean.getConf();
                        List<Integer> dbpNum2;
                        normalDbpMax = conf4 != null && (dbpNum2 = conf4.getDbp_num()) != null
                                ? ((Number) dbpNum2.get(1)).intValue() : 79;
                    }
                    case "uptilted" -> {
                        uptiltedStatusName = bloodStatusBean.getDesc();
                        ConfBean conf5 = bloodStatusBean.getConf();
                        List<Integer> sbpNum3;
                        uptiltedSbpMin = conf5 != null && (sbpNum3 = conf5.getSbp_num()) != null
                                ? sbpNum3.get(0) : 120;
                        ConfBean conf6 = bloodStatusBean.getConf();
                        List<Integer> sbpNum4;
                        uptiltedSbpMax = conf6 != null && (sbpNum4 = conf6.getSbp_num()) != null
                                ? sbpNum4.get(1) : 139;
                        ConfBean conf7 = bloodStatusBean.getConf();
                        List<Integer> dbpNum3;
                        uptiltedDbpMin = conf7 != null && (dbpNum3 = conf7.getDbp_num()) != null
                                ? dbpNum3.get(0) : 80;
                        ConfBean conf8 = bloodStatusBean.getConf();
                        List<Integer> dbpNum4;
                        uptiltedDbpMax = conf8 != null && (dbpNum4 = conf8.getDbp_num()) != null
                                ? dbpNum4.get(1) : 89;
                    }
                    case "highOne" -> {
                        highOneStatusName = bloodStatusBean.getDesc();
                        ConfBean conf9 = bloodStatusBean.getConf();
                        List<Integer> sbpNum5;
                        highOneSbpMin = conf9 != null && (sbpNum5 = conf9.getSbp_num()) != null
                                ? sbpNum5.get(0) : 140;
                        ConfBean conf10 = bloodStatusBean.getConf();
                        List<Integer> sbpNum6;
                        highOneSbpMax = conf10 != null && (sbpNum6 = conf10.getSbp_num()) != null
                                ? sbpNum6.get(1) : 159;
                        ConfBean conf11 = bloodStatusBean.getConf();
                        List<Integer> dbpNum5;
                        highOneDbpMin = conf11 != null && (dbpNum5 = conf11.getDbp_num()) != null
                                ? dbpNum5.get(0) : 90;
                        ConfBean conf12 = bloodStatusBean.getConf();
                        List<Integer> dbpNum6;
                        highOneDbpMax = conf12 != null && (dbpNum6 = conf12.getDbp_num()) != null
                                ? dbpNum6.get(1) : 99;
                    }
                    case "highTwo" -> {
                        highTwoStatusName = bloodStatusBean.getDesc();
                        ConfBean conf13 = bloodStatusBean.getConf();
                        List<Integer> sbpNum7;
                        highTwoSbpMin = conf13 != null && (sbpNum7 = conf13.getSbp_num()) != null
                                ? sbpNum7.get(0) : 160;
                        ConfBean conf14 = bloodStatusBean.getConf();
                        List<Integer> sbpNum8;
                        highTwoSbpMax = conf14 != null && (sbpNum8 = conf14.getSbp_num()) != null
                                ? sbpNum8.get(1) : 179;
                        ConfBean conf15 = bloodStatusBean.getConf();
                        List<Integer> dbpNum7;
                        highTwoDbpMin = conf15 != null && (dbpNum7 = conf15.getDbp_num()) != null
                                ? dbpNum7.get(0) : 100;
                        ConfBean conf16 = bloodStatusBean.getConf();
                        List<Integer> dbpNum8;
                        highTwoDbpMax = conf16 != null && (dbpNum8 = conf16.getDbp_num()) != null
                                ? dbpNum8.get(1) : 109;
                    }
                    // Only index 0 of each list is read here, because the top band keeps no
                    // maximums.
                    case "highThree" -> {
                        highThreeStatusName = bloodStatusBean.getDesc();
                        ConfBean conf17 = bloodStatusBean.getConf();
                        List<Integer> sbpNum9;
                        highThreeSbpMin = conf17 != null && (sbpNum9 = conf17.getSbp_num()) != null
                                ? sbpNum9.get(0) : 180;
                        ConfBean conf18 = bloodStatusBean.getConf();
                        List<Integer> dbpNum9;
                        highThreeDbpMin = conf18 != null && (dbpNum9 = conf18.getDbp_num()) != null
                                ? dbpNum9.get(0) : 110;
                    }
                    case "low" -> {
                        lowStatusName = bloodStatusBean.getDesc();
                        ConfBean conf19 = bloodStatusBean.getConf();
                        List<Integer> sbpNum10;
                        // The low band reads index 1 of each list as its floor, not index 0. For
                        // example, an sbp list of [0, 90] sets minSystolic to 90.
                        minSystolic = conf19 != null && (sbpNum10 = conf19.getSbp_num()) != null
                                ? ((Number) sbpNum10.get(1)).intValue() : 90;
                        ConfBean conf20 = bloodStatusBean.getConf();
                        List<Integer> dbpNum10;
                        minDiastolic = conf20 != null && (dbpNum10 = conf20.getDbp_num()) != null
                                ? ((Number) dbpNum10.get(1)).intValue() : 60;
                    }
                    case "goDoctor" -> {
                        goDoctorStatusName = bloodStatusBean.getDesc();
                        ConfBean conf21 = bloodStatusBean.getConf();
                        List<Integer> sbpNum11;
                        // Here index 0 feeds the maximum and index 1 the minimum, the reverse of
                        // the four middle bands. For example, an sbp list of [139, 90] gives
                        // goDoctorSbpMax 139 and goDoctorSbpMin 90.
                        goDoctorSbpMax = conf21 != null && (sbpNum11 = conf21.getSbp_num()) != null
                                ? sbpNum11.get(0) : 139;
                        ConfBean conf22 = bloodStatusBean.getConf();
                        List<Integer> sbpNum12;
                        goDoctorSbpMin = conf22 != null && (sbpNum12 = conf22.getSbp_num()) != null
                                ? sbpNum12.get(1) : 90;
                        ConfBean conf23 = bloodStatusBean.getConf();
                        List<Integer> dbpNum11;
                        goDoctorDbpMax = conf23 != null && (dbpNum11 = conf23.getDbp_num()) != null
                                ? dbpNum11.get(0) : 89;
                        ConfBean conf24 = bloodStatusBean.getConf();
                        List<Integer> dbpNum12;
                        goDoctorDbpMin = conf24 != null && (dbpNum12 = conf24.getDbp_num()) != null
                                ? dbpNum12.get(1) : 60;
                    }
                    // An unrecognised code leaves every field as it was.
                    default -> {
                    }
                }
            }
        }
        ActivityAddBloodPressureRecordBinding activityAddBloodPressureRecordBinding = this.binding;
        if (activityAddBloodPressureRecordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // until(20, 301) leaves out 301, which gives the 281 values 20..300. The list below is
        // presized from that count.
        IntRange intRange = RangesKt.until(20, 301);
        CustomWheelPickerView customWheelPickerView = activityAddBloodPressureRecordBinding.systolicPicker;
        CustomWheelAdapter adapter = customWheelPickerView.getAdapter();
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(intRange, 10));
        IntIterator it = intRange.iterator();
        while (it.hasNext()) {
            arrayList.add(
                    new WheelItem(
                            String.valueOf(it.nextInt())
                    )
            );
        }
        // The adapter's items are replaced outright, and notifyDataSetChanged redraws the whole
        // wheel. The diastolic wheel below gets an identical 281-item list.
        adapter.items = arrayList;
        adapter.notifyDataSetChanged();
        IntRange intRange2 = RangesKt.until(20, 301);
        CustomWheelPickerView customWheelPickerView2 = activityAddBloodPressureRecordBinding.diastolicPicker;
        CustomWheelAdapter adapter2 = customWheelPickerView2.getAdapter();
        ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(intRange2, 10));
        IntIterator it2 = intRange2.iterator();
        while (it2.hasNext()) {
            arrayList2.add(
                    new WheelItem(
                            String.valueOf(it2.nextInt())
                    )
            );
        }
        adapter2.items = arrayList2;
        adapter2.notifyDataSetChanged();
        // Scrolls each wheel to the index of its default: 119 at index 99 and 79 at index 59,
        // because index = value - 20. This runs after both adapters are filled, so those indices
        // exist.
        customWheelPickerView.getRecyclerView().scrollToItem(null, CollectionsKt.indexOf(intRange, defaultSystolicPick));
        customWheelPickerView2.getRecyclerView().scrollToItem(null, CollectionsKt.indexOf(intRange2, defaultDiastolicPick));
        // Both wheels get the same listener type with the binding and this activity, told apart by
        // tag 0 for the systolic picker and tag 1 for the diastolic picker.
        customWheelPickerView.setWheelListener(
                new BindingClickListener(activityAddBloodPressureRecordBinding, this, 0)
        );
        customWheelPickerView2.setWheelListener(
                new BindingClickListener(activityAddBloodPressureRecordBinding, this, 1)
        );
        // Called last, once both wheels are filled, positioned and listening.
        PermissionDialogHelper.request(14, this, null, null);
    }

    @Override
    public final void initImmersionBar() {
        // Dark status bar icons are set before init, which applies the configuration to this
        // activity.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    @Override
    public final void initViews() {
        super.initViews();
        ActivityAddBloodPressureRecordBinding activityAddBloodPressureRecordBinding = this.binding;
        if (activityAddBloodPressureRecordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // That view's top padding becomes the status bar height in pixels, so its content starts
        // below the status bar. If the view is absent, nothing is padded.
        View viewFindViewById = activityAddBloodPressureRecordBinding.root.findViewById(2131296510);
        int statusBarOffset = ImmersionBar.getStatusBarHeight(this);
        if (viewFindViewById != null) {
            ViewExtensions.setTopPadding(statusBarOffset, viewFindViewById);
        }
        ActivityAddBloodPressureRecordBinding activityAddBloodPressureRecordBinding2 = this.binding;
        if (activityAddBloodPressureRecordBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        View viewFindViewById2 = activityAddBloodPressureRecordBinding2.root.findViewById(2131296783);
        if (viewFindViewById2 != null) {
            // Click handler tag 2 goes on a view the binding does not store, so the view is looked
            // up from the root.
            ViewExtensions.setOnClick(viewFindViewById2, new BloodPressureClickHandler(this, 2));
        }
        ActivityAddBloodPressureRecordBinding activityAddBloodPressureRecordBinding3 = this.binding;
        if (activityAddBloodPressureRecordBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        TextView textView = (TextView)
                activityAddBloodPressureRecordBinding3.root.findViewById(2131299483);
        if (textView != null) {
            // Formats the current date with the default locale. Any exception during formatting
            // leaves s empty, so the label then shows only its prefix.
            long currentTimeMillis = System.currentTimeMillis();
            String s;
            try {
                Date date = new Date(currentTimeMillis);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                        "yyyy年MM月dd日", Locale.getDefault()
                );
                s = simpleDateFormat.format(date);
                Intrinsics.checkNotNullExpressionValue(s, "format(...)");
            } catch (Exception e) {
                s = "";
            }
            textView.setText("当前日期：".concat(s));
        }
        // One WheelValue is added per integer from the range's first a to its last b inclusive. The loop
        // stops on equality rather than incrementing past b, so it cannot overflow when b is
        // Integer.MAX_VALUE, and it adds nothing when a is greater than b.
        ArrayList listC = new ArrayList<>();
        IntRange intRange = RangesKt.until(20, 301);
        int i2 = intRange.getFirst();
        int i3 = intRange.getLast();
        if (i2 <= i3) {
            while (true) {
                // Each item carries the integer and its text, for example 20 and "20", giving 281
                // items that match the wheels.
                listC.add(new WheelValue(i2, String.valueOf(i2)));
                if (i2 == i3) {
                    break;
                } else {
                    i2++;
                }
            }
        }
        ActivityAddBloodPressureRecordBinding activityAddBloodPressureRecordBinding4 = this.binding;
        if (activityAddBloodPressureRecordBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        LocateCenterHorizontalView locateCenterHorizontalView = (LocateCenterHorizontalView)
                activityAddBloodPressureRecordBinding4.root.findViewById(2131297558);
        if (locateCenterHorizontalView != null) {
            locateCenterHorizontalView.setHasFixedSize(true);
        }
        if (locateCenterHorizontalView != null) {
            locateCenterHorizontalView.setItemCount(5);
        }
        if (locateCenterHorizontalView != null) {
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the layout from
            // being reversed.
            locateCenterHorizontalView.setLayoutManager(new LinearLayoutManager(this, 0, false));
        }
        BloodPressureValueAdapter bloodPressureValueAdapter = new BloodPressureValueAdapter(this, listC);
        if (locateCenterHorizontalView != null) {
            // The initial position is set before the adapter is attached. The default 119 gives
            // index 99.
            locateCenterHorizontalView.setInitPos(CollectionsKt.indexOf(intRange, defaultSystolicPick));
        }
        if (locateCenterHorizontalView != null) {
            locateCenterHorizontalView.setAdapter(bloodPressureValueAdapter);
        }
        if (locateCenterHorizontalView != null) {
            // The listener receives the same adapter instance that holds listC, so selected
            // positions index into these 281 values.
            locateCenterHorizontalView.setOnSelectedPositionChangedListener(new BloodPressureValueSelectListener(this, bloodPressureValueAdapter, 0));
        }
        ArrayList listC2 = new ArrayList<>();
        IntRange intRange2 = RangesKt.until(20, 301);
        int i4 = intRange2.getFirst();
        int i5 = intRange2.getLast();
        if (i4 <= i5) {
            while (true) {
                listC2.add(new WheelValue(i4, String.valueOf(i4)));
                if (i4 == i5) {
                    break;
                } else {
                    i4++;
                }
            }
        }
        ActivityAddBloodPressureRecordBinding activityAddBloodPressureRecordBinding5 = this.binding;
        if (activityAddBloodPressureRecordBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        LocateCenterHorizontalView locateCenterHorizontalView2 = (LocateCenterHorizontalView)
                activityAddBloodPressureRecordBinding5.root.findViewById(2131297557);
        if (locateCenterHorizontalView2 != null) {
            locateCenterHorizontalView2.setHasFixedSize(true);
        }
        if (locateCenterHorizontalView2 != null) {
            locateCenterHorizontalView2.setItemCount(5);
        }
        if (locateCenterHorizontalView2 != null) {
            locateCenterHorizontalView2.setLayoutManager(new LinearLayoutManager(this, 0, false));
        }
        BloodPressureValueAdapter bloodPressureValueAdapter2 = new BloodPressureValueAdapter(this, listC2);
        if (locateCenterHorizontalView2 != null) {
            // The default 79 gives index 59 in this diastolic list.
            locateCenterHorizontalView2.setInitPos(CollectionsKt.indexOf(intRange2, defaultDiastolicPick));
        }
        if (locateCenterHorizontalView2 != null) {
            locateCenterHorizontalView2.setAdapter(bloodPressureValueAdapter2);
        }
        if (locateCenterHorizontalView2 != null) {
            locateCenterHorizontalView2.setOnSelectedPositionChangedListener(new BloodPressureValueSelectListener(this, bloodPressureValueAdapter2, 1));
        }
    }

    @Override
    public final void initListener() {
        ActivityAddBloodPressureRecordBinding activityAddBloodPressureRecordBinding = this.binding;
        if (activityAddBloodPressureRecordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // Three click handlers with tags 8, 9 and 11 are attached. The first goes on a view found
        // from the root; the status name container and the save button come straight from the
        // binding.
        View viewFindViewById = activityAddBloodPressureRecordBinding.root.findViewById(2131298548);
        if (viewFindViewById != null) {
            ViewExtensions.setOnClick(viewFindViewById, new BloodPressureClickHandler(this, 8));
        }
        LinearLayout llAddBloodPressureRecordStatusNameContainer = activityAddBloodPressureRecordBinding.llAddBloodPressureRecordStatusNameContainer;
        Intrinsics.checkNotNullExpressionValue(llAddBloodPressureRecordStatusNameContainer, "llAddBloodPressureRecordStatusNameContainer");
        ViewExtensions.setOnClick(llAddBloodPressureRecordStatusNameContainer, new BloodPressureClickHandler(this, 9));
        ShapeTextView tvAddBloodPressureRecordSave = activityAddBloodPressureRecordBinding.tvAddBloodPressureRecordSave;
        Intrinsics.checkNotNullExpressionValue(tvAddBloodPressureRecordSave, "tvAddBloodPressureRecordSave");
        ViewExtensions.setOnClick(tvAddBloodPressureRecordSave, new BloodPressureClickHandler(this, 11));
    }
}
