package wheel;

/** The sugar screen's name for a wheel row. */
public final class WheelItem extends wheelitems.WheelItem {
    public WheelItem(String text) {
        super(text);
    }
}
