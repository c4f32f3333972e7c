package com.ralterix.android.health.dialog

import android.app.Dialog
import android.content.Context
import android.view.View

import app.dialogs.ConfirmClickHandler

/**
 * A full-screen confirm dialog. Its confirm view calls back with true, its cancel view with
 * false; each call also gets the action that dismisses this dialog, so the callback decides when
 * to close it.
 */
class FullScreenDialog(
    context: Context,
    contentView: View,
    confirmView: View,
    cancelView: View,
    callback: (Boolean, () -> Unit) -> Unit
) : Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen) {
    init {
        setContentView(contentView)
        val confirm = ConfirmClickHandler(callback, this, 0)
        val cancel = ConfirmClickHandler(callback, this, 1)
        confirmView.setOnClickListener { confirm(it) }
        cancelView.setOnClickListener { cancel(it) }
    }
}
