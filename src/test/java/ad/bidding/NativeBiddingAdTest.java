/*
 * Drives NativeBiddingAd through its numeric call codes the way the mediation SDK would and checks
 * each effect on the NativeExpressADView: rendering, handing out the view, bid and win prices, the
 * loss reason, the request id and destruction. The second test sets asyncMode and uses
 * applyFunction. In that mode rendering waits for the main looper.
 */
package ad.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * Does the mediation SDK's part against the stand-ins (the README example): creates the adapter,
 * renders, takes the view into a container, sends the win and loss notices, reads the request id
 * and destroys it, printing each result.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeBiddingAdTest {

    @Test
    public void sdkDrivesTheAd() {
        NativeExpressADView view = new NativeExpressADView(RuntimeEnvironment.getApplication(), 250, "req-1");
        NativeBiddingAd ad = new NativeBiddingAd(new MediationAdLoaderBaseFunction(true), null);
        ad.adView = view;
        // 250.7 reaches the view as 250 for both the bid price and the win price, so the fraction
        // is dropped rather than rounded.
        ad.setCpm(250.7);
        // The ad is registered here so that the destroy call below can be seen removing it from
        // BiddingManager.viewCache.
        BiddingManager.viewCache.put(view, ad);

        ad.call(6083, null, Void.class);
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        // Call 6081 returns the ad's view, which the test then adds to its own container.
        container.addView((View) ad.call(6081, null, Object.class));
        System.out.println("render: rendered=" + view.rendered + ", in container=" + (view.getParent() == container));
        System.out.println("bid price: " + view.bidECPM);
        assertTrue(view.rendered);
        assertEquals(250, view.bidECPM);

        ad.call(8142, null, Void.class);
        SparseArray<Object> values = new SparseArray<>();
        // Key 8006 carries the loss-reason map. LOW_PRICE shows up on the view as lossReason 1.
        values.put(8006, Collections.singletonMap("bidding_lose_reason", MediationConstant.BiddingLossReason.LOW_PRICE));
        ad.call(8144, new ValueSet(values), Void.class);
        String requestId = ad.call(8147, null, String.class);
        System.out.println("win price: " + view.winPrice + ", loss reason: " + view.lossReason + ", request id: " + requestId);
        assertEquals(250, view.winPrice);
        assertEquals(1, view.lossReason);
        assertEquals("req-1", requestId);

        ad.call(8109, null, Void.class);
        assertTrue(ad.call(8120, null, Boolean.class));
        assertFalse(BiddingManager.viewCache.containsKey(view));
        // Call 8109 removes the cache entry at once. The view's destroyed flag and the null adView
        // are only checked after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("destroy: view destroyed=" + view.destroyed + ", released=" + (ad.adView == null));
        assertTrue(view.destroyed);
        assertNull(ad.adView);
    }

    /** In async mode the same work goes through ThreadUtils: render on the main looper, notices on its thread. */
    @Test
    public void asyncModeRunsThroughThreadUtils() throws Exception {
        NativeExpressADView view = new NativeExpressADView(RuntimeEnvironment.getApplication(), 90, "req-2");
        NativeBiddingAd ad = new NativeBiddingAd(new MediationAdLoaderBaseFunction(false), null);
        ad.adView = view;
        ad.setCpm(90);
        ad.asyncMode = true;

        // In async mode the render is posted, so the view stays unrendered until the main looper
        // is idled.
        ad.applyFunction(6083, new SparseArray(), Void.class);
        assertFalse(view.rendered);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.rendered);
        assertSame(view, ad.applyFunction(6081, new SparseArray(), Object.class));
        // Unlike in the first test, the view's bid price stays -1 here.
        assertEquals(-1, view.bidECPM);

        ad.applyFunction(8142, new SparseArray(), Void.class);
        assertEquals("req-2", ad.applyFunction(8147, new SparseArray(), String.class));
        assertEquals(90, view.winPrice);
    }
}
