/*
 * Binds fragment_sport, whose FrameLayout root holds one required child, flAd. inflate creates the
 * view detached from parent. The constructor throws a NullPointerException naming fl_ad if the
 * layout lacks that id, so flAd is never null after construction.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.health.R;

/** Binding of fragment_sport (the memo tab: only the banner ad container). */
public final class FragmentSportBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout flAd;

    private FragmentSportBinding(FrameLayout root) {
        this.root = root;
        this.flAd = ViewBindings.findChildViewById(root, R.id.fl_ad);
        if (flAd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.fl_ad)));
        }
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentSportBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the caller must add getRoot() to a container itself.
        return new FragmentSportBinding((FrameLayout) inflater.inflate(R.layout.fragment_sport, parent, false));
    }
}
