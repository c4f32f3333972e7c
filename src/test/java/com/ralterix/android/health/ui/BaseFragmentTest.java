/*
 * Checks, under Robolectric, the order in which BaseFragment runs its hooks. It also checks that a
 * fragment opting in through useEventBus is registered on the default EventBus only while it is
 * attached. HookFragment logs each hook and each received event into calls. The test attaches it
 * to a plain FragmentActivity, posts a refresh event, then removes the fragment and checks that
 * the registration is gone.
 */
package com.ralterix.android.health.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import events.RefreshBloodPressureSugarEvent;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    public static class HookFragment extends BaseFragment {
        final List<String> calls = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A plain FrameLayout takes the place of an inflated layout, so the base class's hooks
            // run without any resources.
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void initView() {
            calls.add("view");
        }

        @Override
        public void initData() {
            calls.add("data");
        }

        @Override
        public void bindListeners() {
            calls.add("listeners");
        }

        @Override
        public void loadData() {
            calls.add("load");
        }

        @Override
        public void loadAd() {
            calls.add("ad");
        }

        /**
         * Opting in makes the base class register this fragment, which is how onRefresh receives
         * the posted event.
         */
        @Override
        public boolean useEventBus() {
            return true;
        }

        @Subscribe
        public void onRefresh(RefreshBloodPressureSugarEvent event) {
            calls.add("refresh");
        }
    }

    @Test
    public void hooksRunInOrderAndTheOptedInFragmentGetsEventsWhileItsViewLives() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HookFragment fragment = new HookFragment();
        // commitNow runs the transaction synchronously, so every hook has fired before the event
        // is posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        EventBus.getDefault().post(new RefreshBloodPressureSugarEvent());
        // 'refresh' coming after 'ad' shows the subscription was live once the lifecycle hooks had
        // finished.
        assertEquals(Arrays.asList("view", "data", "listeners", "load", "ad", "refresh"), fragment.calls);

        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // After removal the fragment must no longer be registered; otherwise the default bus would
        // keep a reference to it and later posts would still reach it.
        assertFalse(EventBus.getDefault().isRegistered(fragment));
    }
}
