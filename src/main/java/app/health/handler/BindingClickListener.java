package app.health.handler;

import androidx.viewbinding.ViewBinding;

import app.health.callback.BindingCallback;

import com.ralterix.android.health.ui.BaseActivity;

/**
 * Only stores the binding, host and type. The class body declares no methods.
 */
public final class BindingClickListener implements BindingCallback {
    public final int type;
    public final ViewBinding binding;
    public final BaseActivity host;

    public BindingClickListener(ViewBinding binding, BaseActivity host, int type) {
        this.type = type;
        this.binding = binding;
        this.host = host;
    }
}
