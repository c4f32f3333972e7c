package utils;

/**
 * Static holder: the channel read from the APK, cached by VasdollyChannelProvider.readChannel.
 */
public final class ViewClickUtils {
    public static String cachedChannel;

    private ViewClickUtils() {
    }
}
