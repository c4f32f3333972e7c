package wheelitems;

/** One wheel row: its text. */
public class WheelItem {
    public final String text;

    public WheelItem(String text) {
        this.text = text;
    }
}
