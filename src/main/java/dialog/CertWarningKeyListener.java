package dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * The certificate warning ignores the back key, so it is left only through its button.
 */
public final class CertWarningKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
