package app.health.callback;

import com.ralterix.android.health.views.wheelpicker.custom.CustomWheelPickerView;

/** The add-record screens' wheel listener: told the row a wheel settled on. */
public interface BindingCallback extends CustomWheelPickerView.WheelPickerViewListener {
}
