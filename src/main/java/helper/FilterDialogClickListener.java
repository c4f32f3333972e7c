package helper;

import android.app.Activity;
import android.view.View;

/**
 * Click listener of the food screen, chosen by code: 12 is FoodActivity's back icon, which closes
 * the screen.
 */
public final class FilterDialogClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int code;

    public FilterDialogClickListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 12:
                activity.finish();
                break;
            default:
                break;
        }
    }
}
