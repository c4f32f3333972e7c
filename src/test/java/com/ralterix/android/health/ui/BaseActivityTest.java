/*
 * Checks, under Robolectric, the order of BaseActivity's hooks through subclasses that record each
 * hook as it runs. HookActivity appends a tag per hook to its calls list, so a test reads the call
 * order straight from that list after setup. TitledActivity turns the title bar on and sets its
 * text and typeface from initViews. VIP state lives in the static VipStateHolder, which every test
 * shares, so resetVip clears it after each test.
 */
package com.ralterix.android.health.ui;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import vip.VipStateHolder;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Each instance has its own calls list, so each built activity records only its own lifecycle.
     */
    public static class HookActivity extends BaseActivity {
        final List<String> calls = new ArrayList<>();

        @Override
        public View createContentView() {
            calls.add("content");
            // A bare FrameLayout means no layout is inflated; only the order of the hooks matters
            // in these tests.
            return new FrameLayout(this);
        }

        @Override
        public void initImmersionBar() {
            calls.add("immersion");
        }

        @Override
        public void initViews() {
            calls.add("views");
        }

        @Override
        public void initListener() {
            calls.add("listener");
        }

        @Override
        public void initData() {
            calls.add("data");
        }

        @Override
        public void showAd() {
            calls.add("showAd");
        }

        @Override
        public void hideAd() {
            calls.add("hideAd");
        }
    }

    /**
     * Overrides initViews, so the recording version is replaced and 'views' is not logged; the
     * title test reads only the resulting TextView.
     */
    public static class TitledActivity extends HookActivity {
        @Override
        public boolean showTitleBar() {
            return true;
        }

        @Override
        public void initViews() {
            initTitle(Typeface.DEFAULT_BOLD, "问题反馈");
        }
    }

    /**
     * VipStateHolder is static, so a test that turns VIP on would otherwise carry that state into
     * later tests.
     */
    @After
    public void resetVip() {
        VipStateHolder.setVip(false);
    }

    @Test
    public void onCreateRunsTheHooksInOrderAndShowsTheAd() {
        HookActivity activity = Robolectric.buildActivity(HookActivity.class).setup().get();
        // setup runs create, start and resume, and the ad hook comes last; the VIP test shows that
        // with VIP on the last hook is hideAd instead.
        assertEquals(Arrays.asList("content", "immersion", "views", "listener", "data", "showAd"), activity.calls);
    }

    @Test
    public void titleBarShowsTheTitleTheScreenSets() {
        TitledActivity activity = Robolectric.buildActivity(TitledActivity.class).setup().get();
        TextView title = activity.findViewById(2131297875);
        assertEquals("问题反馈", title.getText().toString());
        assertEquals(Typeface.DEFAULT_BOLD, title.getTypeface());
    }

    @Test
    public void vipHidesTheAdAndLosingVipShowsItOnResume() {
        VipStateHolder.setVip(true);
        ActivityController<HookActivity> controller = Robolectric.buildActivity(HookActivity.class).setup();
        List<String> calls = controller.get().calls;
        assertEquals("hideAd", calls.get(calls.size() - 1));
        VipStateHolder.setVip(false);
        // Pausing and resuming runs the ad decision again on the same calls list, so its last
        // entry now reflects the change in VIP.
        controller.pause().resume();
        assertEquals("showAd", calls.get(calls.size() - 1));
    }
}
