package listener;

import android.app.Dialog;
import android.view.View;

import callback.PermissionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Confirm button of a permission explanation dialog (code 1): closes the dialog, then hands over
 * to the callback that asks for the permission.
 */
public final class PermissionDialogClickListener implements Function1<View, Unit> {
    public final Dialog dialog;
    public final PermissionCallback callback;
    public final int code;

    public PermissionDialogClickListener(Dialog dialog, PermissionCallback callback, int code) {
        this.dialog = dialog;
        this.callback = callback;
        this.code = code;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        this.dialog.dismiss();
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
