/*
 * Feeds a gallery selection into the blood-pressure form. The value at the selected position is
 * stored as the systolic pick (type 0) or the diastolic pick (any other type), and the pair is
 * evaluated again.
 */
package app.health.handler;

import app.health.picker.OnItemSelectedListener;

import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity;
import com.ralterix.android.health.views.gallery.BloodPressureValueAdapter;

public final class BloodPressureValueSelectListener implements OnItemSelectedListener {
    public final int type;
    public final AddBloodPressureRecordActivity activity;
    public final BloodPressureValueAdapter adapter;

    public BloodPressureValueSelectListener(AddBloodPressureRecordActivity activity, BloodPressureValueAdapter adapter, int type) {
        this.type = type;
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemSelected(int selectedPosition) {
        switch (type) {
            case 0:
                // selectedPosition must be a valid index into adapter.items, or get() throws
                // IndexOutOfBoundsException.
                int int_value = adapter.items.get(selectedPosition).value;
                activity.defaultSystolicPick = int_value;
                // The new value is passed directly, while the other side of the pair comes from
                // the activity's stored field.
                activity.evaluate(int_value, activity.defaultDiastolicPick);
                break;
            default:
                int intvalue = adapter.items.get(selectedPosition).value;
                activity.defaultDiastolicPick = intvalue;
                activity.evaluate(activity.defaultSystolicPick, intvalue);
                break;
        }
    }
}
