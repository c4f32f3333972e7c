package tasks;

import android.view.View;

import com.ralterix.android.health.ui.fragment.BloodPressureSugarTabFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The Whct home tab's two tabs: the code (0 blood pressure, 1 blood sugar) is the page selected. */
public final class TabClickListener implements Function1<View, Unit> {
    public final BloodPressureSugarTabFragment fragment;
    public final int code;

    public TabClickListener(BloodPressureSugarTabFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        this.fragment.selectTab(this.code);
        return Unit.INSTANCE;
    }
}
