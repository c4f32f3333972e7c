package app.health.handler;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Closes a dialog on a tap (code 6: the Cancel button of the camera-permission explanation).
 */
public final class DialogDismissListener implements Function1<View, Unit> {
    public final Dialog dialog;
    public final int code;

    public DialogDismissListener(Dialog dialog, int code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
