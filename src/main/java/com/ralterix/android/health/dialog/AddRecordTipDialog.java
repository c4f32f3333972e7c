/*
 * Builds a dialog fragment whose view binding holds a close icon and three shape-framed buttons,
 * then attaches a click listener to each. createBinding inflates the layout and checks the
 * required children one by one, failing fast with the resource name of the first missing one.
 * bindClickListeners reads the inherited binding field, so it relies on that field already holding
 * the object createBinding returned.
 */
package com.ralterix.android.health.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ext.ViewExtensions;

import com.allen.library.shape.ShapeFrameLayout;
import com.ralterix.android.health.databinding.DialogAddRecordTipBinding;
import com.ralterix.android.health.ui.BaseDialogFragment;

import app.dialogs.AddRecordTipClickListener;

public final class AddRecordTipDialog extends BaseDialogFragment<DialogAddRecordTipBinding> {

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        View root = inflater.inflate(2131492962, null, false);
        // 逐个查找必需的子视图，缺失时抛出异常
        int missingId = 2131296398;
        ShapeFrameLayout addBoButton = (ShapeFrameLayout) ViewBindings.findChildViewById(root, 2131296398);
        if (addBoButton != null) {
            missingId = 2131296399;
            ShapeFrameLayout addBpButton = (ShapeFrameLayout) ViewBindings.findChildViewById(root, 2131296399);
            if (addBpButton != null) {
                missingId = 2131296400;
                ShapeFrameLayout addBsButton = (ShapeFrameLayout) ViewBindings.findChildViewById(root, 2131296400);
                if (addBsButton != null) {
                    missingId = 2131296813;
                    ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(root, 2131296813);
                    if (closeIcon != null) {
                        missingId = 2131299486;
                        // The text view is only checked for presence; it is not passed into the
                        // binding.
                        if ((TextView) ViewBindings.findChildViewById(root, 2131299486) != null) {
                            return new DialogAddRecordTipBinding((ConstraintLayout) root, addBoButton, addBpButton,
                                    addBsButton, closeIcon);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null; getResourceName turns the
        // stored ID into its resource name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindClickListeners() {
        // Each of the four views gets its own AddRecordTipClickListener holding this dialog and a
        // distinct integer from 0 to 3, so one listener class handles all four clicks.
        ImageView closeIcon = ((DialogAddRecordTipBinding)this.binding).ivClose;
        ViewExtensions.setOnClick(closeIcon, new AddRecordTipClickListener(this, 0));

        ShapeFrameLayout addBpButton = ((DialogAddRecordTipBinding)this.binding).btnAddBp;
        ViewExtensions.setOnClick(addBpButton, new AddRecordTipClickListener(this, 1));

        ShapeFrameLayout addBoButton = ((DialogAddRecordTipBinding)this.binding).btnAddBo;
        ViewExtensions.setOnClick(addBoButton, new AddRecordTipClickListener(this, 2));

        ShapeFrameLayout addBsButton = ((DialogAddRecordTipBinding)this.binding).btnAddBs;
        ViewExtensions.setOnClick(addBsButton, new AddRecordTipClickListener(this, 3));
    }
}
