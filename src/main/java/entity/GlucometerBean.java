package entity;

/**
 * A glucometer of the device list: its name and icon, and the two pages its row buttons open
 * (firstLink the device, secondLink its exam report). GlucometerLinkClick knows it as
 * model.GlucometerBean.
 */
public final class GlucometerBean {
    public final String name;
    public final int iconResId;
    public final String firstLink;
    public final String secondLink;

    public GlucometerBean(String name, int iconResId, String firstLink, String secondLink) {
        this.name = name;
        this.iconResId = iconResId;
        this.firstLink = firstLink;
        this.secondLink = secondLink;
    }
}
