package dialog;

import android.app.Activity;
import android.content.DialogInterface;

import ad.bidding.DeferredTask;

/**
 * The certificate warning's button: the page that showed the warning (the task's payload) cannot
 * go on without a valid certificate, so it is closed.
 */
public final class CertWarningClickListener implements DialogInterface.OnClickListener {
    public final DeferredTask task;

    public CertWarningClickListener(DeferredTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((Activity) task.payload).finish();
    }
}
