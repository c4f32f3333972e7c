/*
 * Dispatches on kind and casts target to the matching fragment. Kind 7 expects a
 * WhyBloodPressureFragment and every other kind a WhyBloodSugarFragment, so a target of the wrong
 * type fails with ClassCastException. A select with isClick false rewrites the page's month label
 * and launches that page's calendar loader for the new year-month. A click on a day that has a
 * record opens a detail dialog built from the day's status fields.
 */
package app.health.handler;

import app.health.tasks.BloodPressureCalendarLoader;
import app.health.tasks.BloodSugarCalendarLoader;
import app.health.util.CalendarDialogs;
import utils.CalendarUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import com.ralterix.android.health.databinding.FragmentWhyBloodPressureBinding;
import com.ralterix.android.health.databinding.FragmentWhyBloodSugarBinding;
import com.ralterix.android.health.ui.fragment.WhyBloodPressureFragment;
import com.ralterix.android.health.ui.fragment.WhyBloodSugarFragment;
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel;
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel;

/**
 * The calendar select listener of the home tab's two pages: HealthCallbackAdapter's kinds 7
 * (WhyBloodPressureFragment) and 8 (its default branch, WhyBloodSugarFragment), apart so that the
 * pages do not wait for the rest of that adapter. A month change relabels the month header and
 * loads that month's marks; a tap on a marked day shows its dialog.
 */
public final class WhyCalendarSelectListener implements CalendarView.OnCalendarSelectListener {
    /**
     * Chooses the branch in onCalendarSelect; it is public and not final, so it can change after
     * construction.
     */
    public int kind;
    /**
     * The fragment that the branch casts to; its type must agree with kind.
     */
    public Object target;

    public WhyCalendarSelectListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Selections outside the calendar's range are ignored.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendarScheme) {
    }

    @Override
    public void onCalendarSelect(Calendar calendarScheme, boolean isClick) {
        switch (this.kind) {
            case 7:
                // Throws if the calendar is null, before any of its fields are read.
                Intrinsics.checkNotNullParameter(calendarScheme, "calendar");
                // A non-click select, such as the calendar moving to another month, only relabels
                // and reloads; it never opens a dialog.
                if (!isClick) {
                    WhyBloodPressureFragment whyBloodPressureFragment = (WhyBloodPressureFragment) this.target;
                    FragmentWhyBloodPressureBinding fragmentWhyBloodPressureBinding = whyBloodPressureFragment.binding;
                    // The binding is null until the page has bound its view.
                    if (fragmentWhyBloodPressureBinding != null) {
                        fragmentWhyBloodPressureBinding.tvMonth.setText(calendarScheme.year + "年/" + CalendarUtils.formatMonth(calendarScheme.month) + "月");
                        // The label and the loader's key are built from the same year and month,
                        // so the header and the marks stay in step.
                        String dateStr8 = CalendarUtils.formatYearMonth(calendarScheme.year, calendarScheme.month);
                        // Launched in the view model's scope, so the load is cancelled when that
                        // view model is cleared, not when the fragment's view goes.
                        BuildersKt.launch(ViewModelKt.getViewModelScope((BloodPressureViewModel) whyBloodPressureFragment.bloodPressureViewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BloodPressureCalendarLoader(whyBloodPressureFragment, dateStr8, true, null));
                        return;
                    }
                    // This call always throws, so the statement after it never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }
                // Clicks on days without a record do nothing.
                if (!calendarScheme.hasRecord()) {
                    return;
                }
                Context requireContext6 = ((WhyBloodPressureFragment) this.target).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext6, "requireContext(...)");
                // Colour, name and readings are read from the clicked day's scheme; the non-null
                // checks throw if the name or a reading is missing.
                int statusColor8 = calendarScheme.statusColor;
                String statusName8 = calendarScheme.statusName;
                Intrinsics.checkNotNullExpressionValue(statusName8, "getStatusName(...)");
                String sbpNum4 = calendarScheme.sbpNum;
                Intrinsics.checkNotNullExpressionValue(sbpNum4, "getSbpNum(...)");
                String dbpNum4 = calendarScheme.dbpNum;
                Intrinsics.checkNotNullExpressionValue(dbpNum4, "getDbpNum(...)");
                // The argument order is name, systolic, colour, diastolic. The three strings share
                // one type, so swapping them would still compile and show the wrong values.
                CalendarDialogs.showBloodPressureDialog(requireContext6, statusName8, sbpNum4, statusColor8, dbpNum4);
                return;
            // This branch catches every kind other than 7, not only the one intended for it.
            default:
                // The same steps as kind 7, but for the sugar page: it labels tvDate instead of
                // tvMonth and uses its own view model and loader.
                Intrinsics.checkNotNullParameter(calendarScheme, "calendar");
                if (!isClick) {
                    WhyBloodSugarFragment whyBloodSugarFragment = (WhyBloodSugarFragment) this.target;
                    FragmentWhyBloodSugarBinding fragmentWhyBloodSugarBinding = whyBloodSugarFragment.binding;
                    if (fragmentWhyBloodSugarBinding != null) {
                        fragmentWhyBloodSugarBinding.tvDate.setText(calendarScheme.year + "年/" + CalendarUtils.formatMonth(calendarScheme.month) + "月");
                        String dateStr9 = CalendarUtils.formatYearMonth(calendarScheme.year, calendarScheme.month);
                        BuildersKt.launch(ViewModelKt.getViewModelScope((BloodSugarViewModel) whyBloodSugarFragment.bloodSugarViewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BloodSugarCalendarLoader(whyBloodSugarFragment, dateStr9, true, null));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }
                if (!calendarScheme.hasRecord()) {
                    return;
                }
                Context requireContext7 = ((WhyBloodSugarFragment) this.target).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext7, "requireContext(...)");
                // Only one reading, the mmol value, is read here, unlike the two pressure
                // readings.
                int statusColor9 = calendarScheme.statusColor;
                String statusName9 = calendarScheme.statusName;
                Intrinsics.checkNotNullExpressionValue(statusName9, "getStatusName(...)");
                String mmolNum5 = calendarScheme.mmolNum;
                Intrinsics.checkNotNullExpressionValue(mmolNum5, "getMmolNum(...)");
                // Here the colour comes before the name, unlike the pressure dialog's order.
                CalendarDialogs.showBloodSugarDialog(requireContext7, statusColor9, statusName9, mmolNum5);
                return;
        }
    }
}
