package listener;

import android.content.Intent;
import android.view.View;

import com.ralterix.android.health.ui.activity.test.BloodPressureTestNewActivity;
import com.ralterix.android.health.ui.activity.test.BloodPressureTestNewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Taps on the blood-pressure test tab. Code 0 is Start: it opens the test's entry screen. Code 1
 * is the music icon: it switches the icon between on and off (selected).
 */
public final class FragmentClickListener implements Function1<View, Unit> {
    public final BloodPressureTestNewFragment fragment;
    public final int code;

    public FragmentClickListener(BloodPressureTestNewFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        switch (this.code) {
            case 0:
                this.fragment.startActivity(new Intent(this.fragment.requireContext(), BloodPressureTestNewActivity.class));
                break;
            default:
                view.setSelected(!view.isSelected());
                break;
        }
        return Unit.INSTANCE;
    }
}
