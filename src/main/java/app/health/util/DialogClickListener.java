package app.health.util;

import android.app.Dialog;
import android.view.View;

/** Taps in the calendar day dialogs; code 6 (the close icon) dismisses the dialog. */
public final class DialogClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final int code;

    public DialogClickListener(Dialog dialog, int code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 6:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
