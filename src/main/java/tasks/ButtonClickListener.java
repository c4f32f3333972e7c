package tasks;

import android.view.View;

import com.ralterix.android.health.ui.fragment.BloodPressureTestFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import listener.ActivityClickListener;

/**
 * Taps on the older blood-pressure test page: 0 description (the test notes), 1 start and 2
 * reload (both switch to the result view and measure).
 */
public final class ButtonClickListener implements Function1<View, Unit> {
    public final BloodPressureTestFragment fragment;
    public final int code;

    public ButtonClickListener(BloodPressureTestFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        switch (this.code) {
            case 0:
                ActivityClickListener.showTestNotes(this.fragment.requireActivity());
                break;
            default:
                BloodPressureTestFragment.showResultState(this.fragment);
                break;
        }
        return Unit.INSTANCE;
    }
}
