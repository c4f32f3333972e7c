/*
 * Adapts the memo list's row clicks to Kotlin's two-argument function type. The memo argument is
 * cast to TravelMemoBean, the position goes unused, and the code fixed at construction picks the
 * action.
 */
package callback;

import android.content.Intent;

import com.ralterix.android.health.bean.TravelMemoBean;
import com.ralterix.android.health.ui.activity.TravelMemoActivity;
import com.ralterix.android.health.ui.activity.TravelMemoAddActivity;
import com.ralterix.android.health.ui.activity.TravelMemoQueryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The memo list's row callbacks (memo, position): 0 opens the memo to read, 1 opens it in the
 * form to edit (page_type 1), 2 deletes it.
 */
public final class TravelMemoCallback implements Function2<Object, Object, Object> {
    public final TravelMemoActivity activity;
    public final int code;

    public TravelMemoCallback(TravelMemoActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public Object invoke(Object memo, Object position) {
        // An argument of another type throws ClassCastException here.
        TravelMemoBean bean = (TravelMemoBean) memo;
        switch (code) {
            case 0:
                activity.startActivity(new Intent(activity, TravelMemoQueryActivity.class).putExtra("key_data", bean));
                break;
            case 1:
                activity.startActivity(new Intent(activity, TravelMemoAddActivity.class)
                        .putExtra("page_type", 1).putExtra("key_data", bean));
                break;
            // Every code other than 0 and 1 deletes, not only 2.
            default:
                activity.deleteMemo(bean);
                break;
        }
        // Kotlin callers expect a value, so Unit is returned.
        return Unit.INSTANCE;
    }
}
