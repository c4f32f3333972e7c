package galleryitems;

/** One gallery cell: the number it stands for and the label shown. */
public class WheelValue {
    public final int value;
    public final String label;

    public WheelValue(int value, String label) {
        this.value = value;
        this.label = label;
    }
}
