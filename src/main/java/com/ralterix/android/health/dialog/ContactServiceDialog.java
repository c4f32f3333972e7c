package com.ralterix.android.health.dialog;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;

public final class ContactServiceDialog extends QMUIBaseDialog {
    /**
     * Passes the given context and theme 0 to the base constructor. Only subclasses or the package
     * can call it.
     */
    protected ContactServiceDialog(Context context) {
        super(context, 0);
    }
}
