/*
 * Runs DeferredTask instances through ThreadUtils under Robolectric and checks what each task code
 * does: it hands ad loaders their slot and context, launches a scheme intent or records that it
 * failed, and shows a warning dialog that only its button closes. Background work is queued with
 * ThreadUtils.execute and awaited with awaitThreadUtils. Main-thread work goes through
 * ThreadUtils.post and runs only when the main looper is idled.
 */
package ad.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;

import ksadapter.KsRewardLoader;
import ksadapter.KsSplashLoader;
import launch.SchemeLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DeferredTaskTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Submits an empty task and blocks on its future. The tests treat this as meaning that the
     * tasks queued earlier with execute have finished, so the asserts after it can see their
     * effects.
     */
    private static void awaitThreadUtils() throws Exception {
        ThreadUtils.submit(() -> "").get();
    }

    @Test
    public void loaderInitsRunOnTheThreadHelper() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MediationAdSlotValueSet slot = new MediationAdSlotValueSet("gdt-unit");
        com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet ksSlot =
                new com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet("ks-unit");
        GdtLoader gdt = new GdtLoader();
        GdtRewardLoader reward = new GdtRewardLoader();
        KsRewardLoader ksReward = new KsRewardLoader();
        KsSplashLoader ksSplash = new KsSplashLoader();
        ThreadUtils.execute(new DeferredTask(0, gdt, slot, app));
        // This constructor takes the loader first and the code last. Both reward loaders are given
        // the activity, yet the asserts below expect the application as their context.
        ThreadUtils.execute(new DeferredTask(reward, activity, slot, 1));
        ThreadUtils.execute(new DeferredTask(5, ksReward, ksSlot, activity));
        ThreadUtils.execute(new DeferredTask(7, ksSplash, ksSlot, app));
        awaitThreadUtils();

        assertSame(slot, gdt.adSlot);
        assertSame(app, gdt.context);
        assertSame(app, reward.context);
        assertSame(app, ksReward.context);
        assertSame(ksSlot, ksSplash.adSlot);
        // After the runs, a flag named after DeferredTask is true in the ThreadUtils.PREFS
        // preferences.
        assertTrue(app.getSharedPreferences(ThreadUtils.PREFS, 0).getBoolean(DeferredTask.class.getName(), false));
    }

    @Test
    public void schemeLaunchStartsTheIntentOrReportsFailure() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        ThreadUtils.post(new DeferredTask(3, new SchemeLauncher(activity, app), intent, new Object()));
        // The task was posted to the main looper, so nothing starts until the looper is idled
        // here. The intent then reaches the activity as the same object.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(intent, shadowOf(activity).getNextStartedActivity());

        SchemeLauncher failing = new SchemeLauncher(activity, app);
        // A String sits where the intent belongs, and the launcher records scheme_failed instead
        // of starting anything.
        ThreadUtils.execute(new DeferredTask(3, failing, "not an intent", new Object()));
        awaitThreadUtils();
        assertEquals("scheme_failed", failing.schemeStatus);
    }

    @Test
    public void certificateWarningKeepsBackAndClosesThePageOnOk() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ThreadUtils.post(new DeferredTask(4, null, activity, null));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("安全警告", shadowOf(dialog).getTitle().toString());

        // A full back press, down then up, leaves the dialog showing. Only the negative button
        // dismisses it, and the activity is finishing once the looper has run.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
