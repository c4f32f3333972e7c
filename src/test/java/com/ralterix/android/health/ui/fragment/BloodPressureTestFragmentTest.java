package com.ralterix.android.health.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralterix.android.health.databinding.FragmentBloodPressureTestBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BloodPressureTestFragmentTest {

    /** Start switches to the result view, hides reload while the 30 s run, then shows the end and reload. */
    @Test
    public void startSwitchesToResultAndReloadComesBack() throws InterruptedException {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BloodPressureTestFragment fragment = new BloodPressureTestFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        FragmentBloodPressureTestBinding binding = fragment.mDataBinding;

        binding.mustStartAny.performClick();
        assertEquals(View.GONE, binding.mustStartViewAny.getVisibility());
        assertEquals(View.VISIBLE, binding.mustResultViewAny.getVisibility());
        assertEquals(View.GONE, binding.mustReloadAny.getVisibility());

        // The run is launched off the main thread and comes back to it; then its seconds pass.
        for (int i = 0; i < 200 && binding.mustReloadAny.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(View.VISIBLE, binding.mustReloadAny.getVisibility());
        assertEquals("测量完成", binding.mustResultText.getText().toString());
    }
}
