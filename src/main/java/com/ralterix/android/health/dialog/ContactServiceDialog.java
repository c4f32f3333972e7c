package com.ralterix.android.health.dialog;

import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;

public final class ContactServiceDialog extends QMUIBaseDialog {
    /**
     * Passes a null context and theme 0 to the base constructor. Only subclasses or the package
     * can call it.
     */
    protected ContactServiceDialog() {
        super(null, 0);
    }
}
