/*
 * Starts Koin with the appClient and projectId properties and checks that AppInfoProviderImpl,
 * built on the application, reads them into its fields.
 */
package com.ralterix.android.health.ad;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AppInfoProviderImplTest {

    /**
     * Stops Koin after each test so that a started instance does not carry into the next one.
     */
    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void readsAppClientAndProjectIdFromKoinProperties() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("appClient", "health-android");
        properties.put("projectId", "p-42");
        // Any running Koin is stopped first, because starting a second global instance throws.
        DefaultContextExtKt.stopKoin();
        DefaultContextExtKt.startKoin(koin -> {
            koin.properties(properties);
            return Unit.INSTANCE;
        });

        AppInfoProviderImpl info = new AppInfoProviderImpl(RuntimeEnvironment.getApplication());
        assertEquals("health-android", info.appClient);
        assertEquals("p-42", info.projectId);
    }
}
