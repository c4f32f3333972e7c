/*
 * Feeds a gallery selection into the blood-sugar form. The label at the selected position is
 * parsed as a decimal, stored as initialValue, and then classified.
 */
package app.health.handler;

import app.health.picker.OnItemSelectedListener;

import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity;
import com.ralterix.android.health.views.gallery.BloodPressureValueAdapter;

public final class BloodSugarValueSelectListener implements OnItemSelectedListener {
    public final AddBloodSugarRecordActivity activity;
    public final BloodPressureValueAdapter adapter;

    public BloodSugarValueSelectListener(AddBloodSugarRecordActivity activity, BloodPressureValueAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemSelected(int selectedPosition) {
        int i = AddBloodSugarRecordActivity.defaultValue;
        // Uses the item's label text rather than a numeric field, so a label such as "5.6" becomes
        // 5.6. A non-numeric label throws NumberFormatException.
        String label = adapter.items.get(selectedPosition).label;
        activity.initialValue = Double.parseDouble(label);
        activity.classifyBloodSugar(Double.parseDouble(label));
    }
}
