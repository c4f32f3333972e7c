package com.ralterix.android.health;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /** The contact-service layout, inflated by the id the code uses, holds the view the code looks up. */
    @Test
    public void layoutKeepsItsNumericIds() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(0x7f0c0030, null, false);
        assertTrue(root instanceof LinearLayout);
        assertTrue(root.findViewById(0x7f09022f) instanceof ImageView);
    }
}
