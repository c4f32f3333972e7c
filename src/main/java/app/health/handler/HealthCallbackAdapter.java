/*
 * Routes several unrelated callbacks through one class: calendar selection for the blood pressure,
 * blood sugar and blood oxygen screens, Gson serialization contexts, a Glide transcoder from
 * bitmap to bytes, and window-inset handling for QMUI views. Each instance holds an integer kind
 * and an untyped target, and each method casts target to the type it expects, so an instance works
 * only for the callbacks that match how it was built. Calendar selections either reload a month's
 * data through a coroutine in the screen's view model scope or, when a day with a record is
 * clicked, open a detail dialog. The kind picks the branch in the calendar and inset methods and
 * is also the compression quality in transcoding.
 */
package app.health.handler;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.health.tasks.BloodOxygenCalendarLoader;
import app.health.tasks.BloodPressureCalendarLoader;
import app.health.tasks.BloodPressureFragmentCalendarLoader;
import app.health.tasks.BloodSugarCalendarLoader;
import app.health.tasks.BloodSugarFragmentCalendarLoader;
import app.health.tasks.KsBloodPressureCalendarLoader;
import app.health.tasks.KsBloodSugarCalendarLoader;
import app.health.util.CalendarDialogs;
import utils.CalendarUtils;
import app.health.util.DialogClickListener;
import callbacks.BpMonthLoader;
import callbacks.BsMonthLoader;

import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.bumptech.glide.load.engine.Resource;
import com.qmuiteam.qmui.util.QMUIWindowInsetHelper;
import com.bumptech.glide.load.Options;
import com.qmuiteam.qmui.link.ITouchableSpan;
import com.qmuiteam.qmui.arch.SwipeBackLayout.OnInsetsHandler;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.Layout;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelKt;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.ActivityCalendarBpBinding;
import com.ralterix.android.health.databinding.ActivityCalendarBsBinding;
import com.ralterix.android.health.databinding.FragmentBloodOxygenBinding;
import com.ralterix.android.health.databinding.FragmentBloodPressureBinding;
import com.ralterix.android.health.databinding.FragmentBloodSugarBinding;
import com.ralterix.android.health.databinding.FragmentKsBloodPressureBinding;
import com.ralterix.android.health.databinding.FragmentKsBloodSugarBinding;
import com.ralterix.android.health.databinding.FragmentWhyBloodPressureBinding;
import com.ralterix.android.health.databinding.FragmentWhyBloodSugarBinding;
import com.ralterix.android.health.ui.activity.CalendarBPActivity;
import com.ralterix.android.health.ui.activity.CalendarBSActivity;
import com.ralterix.android.health.ui.fragment.BloodOxygenFragment;
import com.ralterix.android.health.ui.fragment.BloodPressureFragment;
import com.ralterix.android.health.ui.fragment.BloodSugarFragment;
import com.ralterix.android.health.ui.fragment.KSBloodPressureFragment;
import com.ralterix.android.health.ui.fragment.KSBloodSugarFragment;
import com.ralterix.android.health.ui.fragment.WhyBloodPressureFragment;
import com.ralterix.android.health.ui.fragment.WhyBloodSugarFragment;
import com.ralterix.android.health.veiwmodel.BloodOxygenViewModel;
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel;
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel;
import com.qmuiteam.qmui.arch.SwipeBackLayout;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUINotchConsumeLayout;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Objects;

/**
 * One class serves as calendar listener, Gson context, inset listener, inset handler and
 * transcoder; which of these roles an instance can fill depends on what target holds.
 */
public final class HealthCallbackAdapter implements CalendarView.OnCalendarSelectListener, JsonSerializationContext, JsonDeserializationContext, OnApplyWindowInsetsListener, QMUIWindowInsetHelper.InsetHandler, ResourceTranscoder {
    /**
     * Branch selector for onCalendarSelect, handleInset and onApplyWindowInsets, and the 0 to 100
     * compression quality passed to Bitmap.compress in transcode.
     */
    public int kind;
    /**
     * Untyped owner of the callback: a screen, a TreeTypeAdapter, a QMUI view, a
     * Bitmap.CompressFormat or a HashMap cache; a cast to the wrong type throws
     * ClassCastException.
     */
    public Object target;

    /**
     * Builds an instance whose target is a fresh empty HashMap for clearCache, except for kind 5,
     * where target stays null.
     */
    public HealthCallbackAdapter(int i) {
        this.kind = i;
        if (i != 5) {
            this.target = new HashMap();
        }
    }

    /**
     * Maps a touch event to the first ITouchableSpan under it, or returns null when the touch
     * falls on no character or the lookup goes out of bounds.
     */
    public static ITouchableSpan findClickedSpan(TextView textView, Spannable spannable, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // View coordinates become layout coordinates by removing the padding and adding the
        // scroll; for example, a touch at x 120 with left padding 20 and scroll 0 gives 100.
        int scrollX = textView.getScrollX() + (x - textView.getTotalPaddingLeft());
        int scrollY = textView.getScrollY() + (y - textView.getTotalPaddingTop());
        Layout layout = textView.getLayout();
        int lineForVertical = layout.getLineForVertical(scrollY);
        float touchX = scrollX;
        ITouchableSpan clickedSpan = null;
        try {
            int offsetForHorizontal = layout.getOffsetForHorizontal(lineForVertical, touchX);
            // a touch beside the text of the line hits no character
            if (touchX < layout.getLineLeft(lineForVertical) || touchX > layout.getLineRight(lineForVertical)) {
                offsetForHorizontal = -1;
            }
            // With an offset of -1, the lookup finds no span at any real character, so a touch
            // beside the text yields null.
            ITouchableSpan[] span = spannable.getSpans(offsetForHorizontal, offsetForHorizontal, ITouchableSpan.class);
            if (span.length > 0) {
                clickedSpan = span[0];
            }
        } catch (IndexOutOfBoundsException unused) {
        }
        return clickedSpan;
    }

    /**
     * Dates outside the allowed range are ignored.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendarScheme) {
    }

    /**
     * For kinds 0 to 6, a selection that is not a click relabels the month header and reloads that
     * month's records, while a click opens a dialog only if the day has a record. Any other kind
     * is handed on to WhyCalendarSelectListener.
     */
    @Override
    public void onCalendarSelect(Calendar calendarScheme, boolean isClick) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(calendarScheme, "calendar");
                // A selection that is not a click refreshes the month: the header text is year,
                // "年/", formatted month and "月", and the loader coroutine receives the same year
                // and month as one string.
                if (!isClick) {
                    CalendarBPActivity calendarBPActivity = (CalendarBPActivity) this.target;
                    ActivityCalendarBpBinding activityCalendarBpBinding = calendarBPActivity.binding;
                    if (activityCalendarBpBinding != null) {
                        activityCalendarBpBinding.tvMonth.setText(calendarScheme.year + "年/" + CalendarUtils.formatMonth(calendarScheme.month) + "月");
                        String dateStr = CalendarUtils.formatYearMonth(calendarScheme.year, calendarScheme.month);
                        // The loader runs in the view model's scope, so it is cancelled when that
                        // view model is cleared rather than when the view is destroyed.
                        BuildersKt.launch(ViewModelKt.getViewModelScope((BloodPressureViewModel) calendarBPActivity.viewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BpMonthLoader(calendarBPActivity, dateStr, true, null));
                        return;
                    }
                    // A binding that has not been set throws UninitializedPropertyAccessException
                    // naming mDataBinding instead of updating the view.
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }
                // Clicks on days without a record do nothing, so the dialog never sees empty
                // reading fields.
                if (!calendarScheme.hasRecord()) {
                    return;
                }
                CalendarBPActivity calendarBPActivity2 = (CalendarBPActivity) this.target;
                int statusColor = calendarScheme.statusColor;
                String statusName = calendarScheme.statusName;
                Intrinsics.checkNotNullExpressionValue(statusName, "getStatusName(...)");
                String sbpNum = calendarScheme.sbpNum;
                Intrinsics.checkNotNullExpressionValue(sbpNum, "getSbpNum(...)");
                String dbpNum = calendarScheme.dbpNum;
                Intrinsics.checkNotNullExpressionValue(dbpNum, "getDbpNum(...)");
                // Shows status name and colour with systolic and diastolic values; each string was
                // checked for null first, so a missing value throws NullPointerException here
                // rather than inside the dialog.
                CalendarDialogs.showBloodPressureDialog(calendarBPActivity2, statusName, sbpNum, statusColor, dbpNum);
                return;
            // Same pattern as kind 0 for the blood sugar calendar, with a single mmol reading in
            // the dialog.
            case 1:
                Intrinsics.checkNotNullParameter(calendarScheme, "calendar");
                if (!isClick) {
                    CalendarBSActivity calendarBSActivity = (CalendarBSActivity) this.target;
                    ActivityCalendarBsBinding activityCalendarBsBinding = calendarBSActivity.binding;
                    if (activityCalendarBsBinding != null) {
                        activityCalendarBsBinding.tvMonth.setText(calendarScheme.year + "年/" + CalendarUtils.formatMonth(calendarScheme.month) + "月");
                        String dateStr2 = CalendarUtils.formatYearMonth(calendarScheme.year, calendarScheme.month);
                        BuildersKt.launch(ViewModelKt.getViewModelScope((BloodSugarViewModel) calendarBSActivity.viewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BsMonthLoader(calendarBSActivity, dateStr2, true, null));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }
                if (!calendarScheme.hasRecord()) {
                    return;
                }
                CalendarBSActivity calendarBSActivity2 = (CalendarBSActivity) this.target;
                int statusColor2 = calendarScheme.statusColor;
                String statusName2 = calendarScheme.statusName;
                Intrinsics.checkNotNullExpressionValue(statusName2, "getStatusName(...)");
                String mmolNum = calendarScheme.mmolNum;
                Intrinsics.checkNotNullExpressionValue(mmolNum, "getMmolNum(...)");
                CalendarDialogs.showBloodSugarDialog(calendarBSActivity2, statusColor2, statusName2, mmolNum);
                return;
            // Blood oxygen calendar; on a click, unlike the other kinds, the dialog is built right
            // here rather than through CalendarDialogs.
            case 2:
                Intrinsics.checkNotNullParameter(calendarScheme, "calendar");
                if (!isClick) {
                    BloodOxygenFragment bloodOxygenFragment = (BloodOxygenFragment) this.target;
                    FragmentBloodOxygenBinding fragmentBloodOxygenBinding = bloodOxygenFragment.mDataBinding;
                    if (fragmentBloodOxygenBinding != null) {
                        fragmentBloodOxygenBinding.tvMonth.setText(calendarScheme.year + "年/" + CalendarUtils.formatMonth(calendarScheme.month) + "月");
                        String dateStr3 = CalendarUtils.formatYearMonth(calendarScheme.year, calendarScheme.month);
                        BuildersKt.launch(ViewModelKt.getViewModelScope((BloodOxygenViewModel) bloodOxygenFragment.viewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BloodOxygenCalendarLoader(bloodOxygenFragment, dateStr3, true, null));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }
                if (!calendarScheme.hasRecord()) {
                    return;
                }
                Context requireContext = ((BloodOxygenFragment) this.target).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                int statusColor3 = calendarScheme.statusColor;
                String statusName3 = calendarScheme.statusName;
                Intrinsics.checkNotNullExpressionValue(statusName3, "getStatusName(...)");
                String mmolNum2 = calendarScheme.mmolNum;
                Intrinsics.checkNotNullExpressionValue(mmolNum2, "getMmolNum(...)");
                // The dialog uses a style resource and inflates a layout resource named by their
                // numeric ids, which must match ids in the generated resources.
                Dialog dialog = new Dialog(requireContext, 2131886518);
                View inflate = LayoutInflater.from(requireContext).inflate(2131492966, null);
                TextView statusView = (TextView) inflate.findViewById(R.id.tvStatus);
                statusView.setText(statusName3);
                statusView.setTextColor(statusColor3);
                ((TextView) inflate.findViewById(R.id.tvText)).setText(mmolNum2 + '%');
                // The close icon's listener is given this dialog, so it can act on the same dialog
                // instance that is shown.
                inflate.findViewById(R.id.ivClose).setOnClickListener(new DialogClickListener(dialog, 6));
                dialog.setContentView(inflate);
                // Besides the close icon, the dialog can be dismissed by touching outside it or
                // with the back key.
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
                return;
            // Blood pressure fragment; reads its view model through getViewModel() and shows the
            // same dialog as kind 0 from the fragment's context.
            case 3:
                Intrinsics.checkNotNullParameter(calendarScheme, "calendar");
                if (!isClick) {
                    BloodPressureFragment bloodPressureFragment = (BloodPressureFragment) this.target;
                    FragmentBloodPressureBinding fragmentBloodPressureBinding = bloodPressureFragment.mDataBinding;
                    if (fragmentBloodPressureBinding != null) {
                        fragmentBloodPressureBinding.tvMonth.setText(calendarScheme.year + "年/" + CalendarUtils.formatMonth(calendarScheme.month) + "月");
                        String dateStr4 = CalendarUtils.formatYearMonth(calendarScheme.year, calendarScheme.month);
                        BuildersKt.launch(ViewModelKt.getViewModelScope(bloodPressureFragment.getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BloodPressureFragmentCalendarLoader(bloodPressureFragment, dateStr4, true, null));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }
                if (!calendarScheme.hasRecord()) {
                    return;
                }
                Context requireContext2 = ((BloodPressureFragment) this.target).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                int statusColor4 = calendarScheme.statusColor;
                String statusName4 = calendarScheme.statusName;
                Intrinsics.checkNotNullExpressionValue(statusName4, "getStatusName(...)");
                String sbpNum2 = calendarScheme.sbpNum;
                Intrinsics.checkNotNullExpressionValue(sbpNum2, "getSbpNum(...)");
                String dbpNum2 = calendarScheme.dbpNum;
                Intrinsics.checkNotNullExpressionValue(dbpNum2, "getDbpNum(...)");
                CalendarDialogs.showBloodPressureDialog(requireContext2, statusName4, sbpNum2, statusColor4, dbpNum2);
                return;
            // Blood sugar fragment; the same flow as kind 1 from the fragment's context.
            case 4:
                Intrinsics.checkNotNullParameter(calendarScheme, "calendar");
                if (!isClick) {
                    BloodSugarFragment bloodSugarFragment = (BloodSugarFragment) this.target;
                    FragmentBloodSugarBinding fragmentBloodSugarBinding = bloodSugarFragment.mDataBinding;
                    if (fragmentBloodSugarBinding != null) {
                        fragmentBloodSugarBinding.tvMonth.setText(calendarScheme.year + "年/" + CalendarUtils.formatMonth(calendarScheme.month) + "月");
                        String dateStr5 = CalendarUtils.formatYearMonth(calendarScheme.year, calendarScheme.month);
                        BuildersKt.launch(ViewModelKt.getViewModelScope((BloodSugarViewModel) bloodSugarFragment.viewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BloodSugarFragmentCalendarLoader(bloodSugarFragment, dateStr5, true, null));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }
                if (!calendarScheme.hasRecord()) {
                    return;
                }
                Context requireContext3 = ((BloodSugarFragment) this.target).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
                int statusColor5 = calendarScheme.statusColor;
                String statusName5 = calendarScheme.statusName;
                Intrinsics.checkNotNullExpressionValue(statusName5, "getStatusName(...)");
                String mmolNum3 = calendarScheme.mmolNum;
                Intrinsics.checkNotNullExpressionValue(mmolNum3, "getMmolNum(...)");
                CalendarDialogs.showBloodSugarDialog(requireContext3, statusColor5, statusName5, mmolNum3);
                return;
            // The month reload and dialog work as in kind 3; an instance built with the int-only
            // constructor and kind 5 has a null target, so this branch then fails at the cast.
            case 5:
                Intrinsics.checkNotNullParameter(calendarScheme, "calendar");
                if (!isClick) {
                    KSBloodPressureFragment kSBloodPressureFragment = (KSBloodPressureFragment) this.target;
                    FragmentKsBloodPressureBinding fragmentKsBloodPressureBinding = kSBloodPressureFragment.mDataBinding;
                    if (fragmentKsBloodPressureBinding != null) {
                        fragmentKsBloodPressureBinding.tvMonth.setText(calendarScheme.year + "年/" + CalendarUtils.formatMonth(calendarScheme.month) + "月");
                        String dateStr6 = CalendarUtils.formatYearMonth(calendarScheme.year, calendarScheme.month);
                        BuildersKt.launch(ViewModelKt.getViewModelScope(kSBloodPressureFragment.getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KsBloodPressureCalendarLoader(kSBloodPressureFragment, dateStr6, true, null));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }
                if (!calendarScheme.hasRecord()) {
                    return;
                }
                Context requireContext4 = ((KSBloodPressureFragment) this.target).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext(...)");
                int statusColor6 = calendarScheme.statusColor;
                String statusName6 = calendarScheme.statusName;
                Intrinsics.checkNotNullExpressionValue(statusName6, "getStatusName(...)");
                String sbpNum3 = calendarScheme.sbpNum;
                Intrinsics.checkNotNullExpressionValue(sbpNum3, "getSbpNum(...)");
                String dbpNum3 = calendarScheme.dbpNum;
                Intrinsics.checkNotNullExpressionValue(dbpNum3, "getDbpNum(...)");
                CalendarDialogs.showBloodPressureDialog(requireContext4, statusName6, sbpNum3, statusColor6, dbpNum3);
                return;
            // Blood sugar flow like kind 4, with its own loader coroutine.
            case 6:
                Intrinsics.checkNotNullParameter(calendarScheme, "calendar");
                if (!isClick) {
                    KSBloodSugarFragment kSBloodSugarFragment = (KSBloodSugarFragment) this.target;
                    FragmentKsBloodSugarBinding fragmentKsBloodSugarBinding = kSBloodSugarFragment.mDataBinding;
                    if (fragmentKsBloodSugarBinding != null) {
                        fragmentKsBloodSugarBinding.tvMonth.setText(calendarScheme.year + "年/" + CalendarUtils.formatMonth(calendarScheme.month) + "月");
                        String dateStr7 = CalendarUtils.formatYearMonth(calendarScheme.year, calendarScheme.month);
                        BuildersKt.launch(ViewModelKt.getViewModelScope(kSBloodSugarFragment.getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KsBloodSugarCalendarLoader(kSBloodSugarFragment, dateStr7, true, null));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }
                if (!calendarScheme.hasRecord()) {
                    return;
                }
                Context requireContext5 = ((KSBloodSugarFragment) this.target).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext(...)");
                int statusColor7 = calendarScheme.statusColor;
                String statusName7 = calendarScheme.statusName;
                Intrinsics.checkNotNullExpressionValue(statusName7, "getStatusName(...)");
                String mmolNum4 = calendarScheme.mmolNum;
                Intrinsics.checkNotNullExpressionValue(mmolNum4, "getMmolNum(...)");
                CalendarDialogs.showBloodSugarDialog(requireContext5, statusColor7, statusName7, mmolNum4);
                return;
            // 7 WhyBloodPressureFragment and any other kind (WhyBloodSugarFragment): the home
            // tab's pages, handled by WhyCalendarSelectListener.
            default:
                // A new listener is created on every call, so it keeps no state between
                // selections.
                new WhyCalendarSelectListener(this.target, this.kind).onCalendarSelect(calendarScheme, isClick);
                return;
        }
    }

    /**
     * Synchronized, so two threads calling it cannot clear the cache map at the same time; it
     * works only on instances whose target is a HashMap.
     */
    public synchronized void clearCache() {
        ((HashMap) this.target).clear();
    }

    /**
     * Deserialization is delegated to the Gson instance that belongs to the TreeTypeAdapter held
     * in target.
     */
    @Override // com.google.gson.JsonDeserializationContext
    public Object deserialize(JsonElement element, Type type) {
        return LibraryInternals.gson((TreeTypeAdapter) this.target).fromJson(element, type);
    }

    /**
     * Turns a decoded bitmap into encoded bytes using the format in target and the quality in
     * kind.
     */
    @Override
    public Resource transcode(Resource resource, Options options) {
        // The stream grows as needed, so the output size needs no estimate.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) this.target, this.kind, byteArrayOutputStream);
        // The source bitmap resource is released only after compress has written all of its bytes.
        resource.recycle();
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }

    /**
     * Kind 6 updates the stored insets of a collapsing top bar; any other kind sends a safe area
     * in density-independent units to a web view.
     */
    @Override
    public void handleInset(View view, Insets rawInsets) {
        Insets insets;
        switch (this.kind) {
            case 6:
                // Insets are kept only when the view fits system windows; otherwise null is
                // stored.
                if (ViewCompat.getFitsSystemWindows(view)) {
                    insets = rawInsets;
                } else {
                    insets = null;
                }
                // The layout is requested again only when the incoming insets differ from the
                // stored ones, which avoids a layout pass on each repeated dispatch.
                if (!Objects.equals(LibraryInternals.lastInsets((QMUICollapsingTopBarLayout) this.target), rawInsets)) {
                    LibraryInternals.setLastInsets((QMUICollapsingTopBarLayout) this.target, insets);
                    ((QMUICollapsingTopBarLayout) this.target).requestLayout();
                    return;
                }
                return;
            default:
                // Nothing is computed unless the web view asks for safe-area insets to be passed
                // on.
                if (((QMUIWebView) this.target).isNeedDispatchSafeAreaInset()) {
                    Context context = ((QMUIWebView) this.target).getContext();
                    // Pixel insets are divided by density and truncated, so 48 px at density 3.0
                    // becomes 16.
                    float density = context.getResources().getDisplayMetrics().density;
                    int left = (int) ((rawInsets.left / density) + 0);
                    QMUIWebView qMUIWebView = (QMUIWebView) this.target;
                    qMUIWebView.getClass();
                    // The top edge adds the web view's extra top inset, already in
                    // density-independent units, to the converted system inset.
                    int top = (int) (LibraryInternals.extraInsetTop(qMUIWebView, density) + (rawInsets.top / density));
                    int right = (int) ((rawInsets.right / density) + 0);
                    QMUIWebView qMUIWebView2 = (QMUIWebView) this.target;
                    qMUIWebView2.getClass();
                    Rect rect = new Rect(left, top, right, (int) ((rawInsets.bottom / density) + 0));
                    LibraryInternals.setSafeArea((QMUIWebView) this.target, rect);
                    return;
                }
                return;
        }
    }

    /**
     * The serialization calls use the same Gson as deserialize, so both directions use the same
     * adapters.
     */
    @Override // com.google.gson.JsonSerializationContext
    public JsonElement serialize(Object obj) {
        return LibraryInternals.gson((TreeTypeAdapter) this.target).toJsonTree(obj);
    }

    /**
     * Binds an existing owner object to a kind; used where target must be a screen, a view or a
     * compression format.
     */
    public HealthCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * A Gson context instance always gets kind 1; the Gson methods never read kind.
     */
    public HealthCallbackAdapter(TreeTypeAdapter treeTypeAdapter) {
        this((Object) treeTypeAdapter, 1);
    }

    @Override // com.google.gson.JsonSerializationContext
    public JsonElement serialize(Object obj, Type type) {
        return LibraryInternals.gson((TreeTypeAdapter) this.target).toJsonTree(obj, type);
    }

    /**
     * Kind 3 pads a SwipeBackLayout's view from insets of the type its handler asks for; any other
     * kind tells a notch layout the insets may have changed.
     */
    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int i;
        switch (this.kind) {
            case 3:
                // Without an inset handler the type is 0, which means no insets are applied.
                OnInsetsHandler insetsTypeProvider = ((SwipeBackLayout) this.target).getOnInsetsHandler();
                if (insetsTypeProvider != null) {
                    i = insetsTypeProvider.getInsetsType();
                } else {
                    i = 0;
                }
                if (i != 0) {
                    Insets insets2 = insets.getInsets(i);
                    v.setPadding(insets2.left, insets2.top, insets2.right, insets2.bottom);
                } else {
                    // With no inset type, any earlier padding is cleared, so stale insets do not
                    // stay after the handler is removed.
                    v.setPadding(0, 0, 0, 0);
                }
                // The insets are returned unconsumed in both branches, so child views still
                // receive them.
                return insets;
            // The notch layout works out for itself whether anything changed; the insets passed in
            // are not read.
            default:
                ((QMUINotchConsumeLayout) this.target).notifyInsetMaybeChanged();
                return insets;
        }
    }
}
