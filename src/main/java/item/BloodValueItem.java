package item;

import galleryitems.WheelValue;

/** The sugar screen's name for a gallery cell (value = the integer part, label = "4.5"). */
public final class BloodValueItem extends WheelValue {
    public BloodValueItem(int value, String label) {
        super(value, label);
    }
}
