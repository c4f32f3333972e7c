/*
 * A ViewBinding with no fields and no inflate method, whose getRoot returns null.
 */
package com.ralterix.android.health.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogPrivacyBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return null;
    }
}
