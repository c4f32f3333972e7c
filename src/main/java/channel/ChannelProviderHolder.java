package channel;

/**
 * Supplies the app's channel id.
 */
public interface ChannelProviderHolder {
    String getChannel();

    String readChannel();
}
