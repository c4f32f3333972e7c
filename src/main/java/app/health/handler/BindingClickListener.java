/*
 * Bridges a wheel picker's selection to an add-record activity. The text of the selected row is
 * parsed and stored on the host, and the host then re-runs its classification with the stored
 * values. The type chosen at construction decides which field is set and which activity class the
 * host must be.
 */
package app.health.handler;

import androidx.viewbinding.ViewBinding;

import app.health.callback.BindingCallback;

import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity;
import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity;
import com.ralterix.android.health.views.wheelpicker.custom.CustomWheelPickerView;

/**
 * Wheel listener of the add-record screens: type 0 sets the systolic pick, 1 the diastolic pick,
 * 2 the sugar reading, from the row the wheel settled on, and re-classifies, as the galleries do.
 */
public final class BindingClickListener implements BindingCallback {
    public final int type;
    public final ViewBinding binding;
    public final BaseActivity host;

    public BindingClickListener(ViewBinding binding, BaseActivity host, int type) {
        this.type = type;
        this.binding = binding;
        this.host = host;
    }

    @Override
    public final void didSelectItem(CustomWheelPickerView picker, int index) {
        // The row text must parse as a number for the chosen type, otherwise parseInt or
        // parseDouble throws NumberFormatException.
        String text = picker.getAdapter().getItem(index).text;
        switch (type) {
            case 0: {
                // Types 0 and 1 need the host to be an AddBloodPressureRecordActivity; any other
                // host throws ClassCastException here.
                AddBloodPressureRecordActivity activity = (AddBloodPressureRecordActivity) host;
                activity.defaultSystolicPick = Integer.parseInt(text);
                // Both picks are passed, so changing one value re-evaluates it against the other's
                // last stored value. For example, picking systolic 120 with a stored diastolic of
                // 80 evaluates (120, 80).
                activity.evaluate(activity.defaultSystolicPick, activity.defaultDiastolicPick);
                break;
            }
            case 1: {
                AddBloodPressureRecordActivity activity = (AddBloodPressureRecordActivity) host;
                activity.defaultDiastolicPick = Integer.parseInt(text);
                activity.evaluate(activity.defaultSystolicPick, activity.defaultDiastolicPick);
                break;
            }
            // Any type other than 0 or 1 lands here, not only 2.
            default: {
                AddBloodSugarRecordActivity activity = (AddBloodSugarRecordActivity) host;
                activity.initialValue = Double.parseDouble(text);
                activity.classifyBloodSugar(activity.initialValue);
                break;
            }
        }
    }
}
