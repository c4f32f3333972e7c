package com.ralterix.android.health.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralterix.android.health.R;
import com.ralterix.android.health.ui.activity.test.BloodPressureTestNewFragment;
import com.ralterix.android.health.ui.fragment.DiscoverFragment;
import com.ralterix.android.health.ui.fragment.MineFragment;
import com.ralterix.android.health.ui.fragment.WhyBloodPressureSugarTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.SpPrefs;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The launcher shows four tabs; selecting each shows its page. */
    @Test
    public void eachTabShowsItsPage() throws Exception {
        StubServer server = new StubServer(0, "").start();
        try {
            GlobalContext.INSTANCE.get().setProperty("host", server.baseUrl());
            SpPrefs.put(true, "isAgreed"); // consent given at an earlier start
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            BottomNavigationView tabs = activity.findViewById(R.id.main_tabs);
            assertEquals(4, tabs.getMenu().size());
            Class<?>[] pages = {WhyBloodPressureSugarTabFragment.class, BloodPressureTestNewFragment.class,
                    DiscoverFragment.class, MineFragment.class};
            for (int position : new int[] {1, 2, 3, 0}) {
                tabs.setSelectedItemId(tabs.getMenu().getItem(position).getItemId());
                shadowOf(Looper.getMainLooper()).idle();
                Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
                assertTrue(pages[position].isInstance(shown));
                assertTrue(shown.isResumed());
            }
        } finally {
            server.stop();
        }
    }
}
