package listeners;

import android.app.Activity;
import android.view.View;

/**
 * Close taps of the filter dialogs and the back buttons of the screens, by code. 12: FoodActivity's and
 * 13: VipBenefitsActivity's back button finishes the screen. 4, 5, 6: the oxygen, pressure and sugar filter
 * dialogs' mask dismisses the dialog.
 */
public final class FilterDialogClickListener implements View.OnClickListener {
    private final Object owner;
    private final int code;

    public FilterDialogClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 12:
            case 13:
                ((Activity) owner).finish();
                break;
            case 4:
            case 5:
            case 6:
                // the close or the mask of a filter dialog
                ((android.app.Dialog) owner).dismiss();
                break;
            default:
                break;
        }
    }
}
