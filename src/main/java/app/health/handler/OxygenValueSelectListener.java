/*
 * Handles gallery selections on two add-record screens. Type 0 reads the chosen value from the
 * blood-oxygen activity's adapter, stores it, and sets a status from the activity's range bounds.
 * Any other type looks up the blood-sugar gallery and hands the position to a
 * BloodSugarValueSelectListener built on that gallery's adapter.
 */
package app.health.handler;

import app.health.picker.OnItemSelectedListener;

import com.ralterix.android.health.R;
import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.ui.activity.AddBloodOxygenRecordActivity;
import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity;
import com.ralterix.android.health.views.gallery.BloodPressureValueAdapter;
import com.ralterix.android.health.views.gallery.IndexZhouTextAdapter;
import com.ralterix.android.health.views.gallery.LocateCenterHorizontalView;

public final class OxygenValueSelectListener implements OnItemSelectedListener {
    public final int type;
    public final BaseActivity host;

    public OxygenValueSelectListener(BaseActivity host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onItemSelected(int selectedPosition) {
        switch (type) {
            case 0:
                AddBloodOxygenRecordActivity activity = (AddBloodOxygenRecordActivity) host;
                IndexZhouTextAdapter indexZhouTextAdapter = activity.zhouTextAdapter;
                // zhouTextAdapter is a late-initialized property. If it was never set, this throws
                // UninitializedPropertyAccessException, and the throw null after it is never
                // reached.
                if (indexZhouTextAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("zhouTextAdapter");
                    throw null;
                }
                int selectedValue = indexZhouTextAdapter.items.get(selectedPosition).value;
                activity.selectedValue = selectedValue;
                // Status 1 = below range, 2 = within range, 3 = above range
                if (selectedValue < activity.lowBoundary) {
                    AddBloodOxygenRecordActivity.applyStatus(activity, 1);
                } else if (activity.normalMin <= selectedValue && selectedValue <= activity.normalMax) {
                    AddBloodOxygenRecordActivity.applyStatus(activity, 2);
                } else if (selectedValue > activity.highBoundary) {
                    AddBloodOxygenRecordActivity.applyStatus(activity, 3);
                }
                break;
            default:
                AddBloodSugarRecordActivity bloodSugarActivity = (AddBloodSugarRecordActivity) host;
                // The gallery found here must carry a BloodPressureValueAdapter, because the next
                // line casts its adapter to that type.
                LocateCenterHorizontalView gallery = bloodSugarActivity.mDataBinding.rootView.findViewById(R.id.lhcv_add_blood_pressure_record_custom_wheel);
                // A new listener is built for each selection. It holds nothing but the activity
                // and the adapter, so nothing carries over between calls.
                new BloodSugarValueSelectListener(bloodSugarActivity, (BloodPressureValueAdapter) gallery.getAdapter()).onItemSelected(selectedPosition);
        }
    }
}
