package config;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Switches that pick where the channel id comes from (see VasdollyChannelProvider.getChannel).
 * init creates them, all off, on first use; customChannel is unset until the app sets it.
 */
public final class ChannelFlags {
    public static volatile String customChannel;
    public static AtomicReference<Boolean> useSavedChannel;
    public static AtomicReference<Boolean> useInstallChannel;
    public static AtomicReference<Boolean> useDefaultChannel;

    private ChannelFlags() {
    }

    public static synchronized void init() {
        if (useSavedChannel == null) {
            useSavedChannel = new AtomicReference<>(Boolean.FALSE);
            useInstallChannel = new AtomicReference<>(Boolean.FALSE);
            useDefaultChannel = new AtomicReference<>(Boolean.FALSE);
        }
    }
}
