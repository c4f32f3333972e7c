package app.health.picker;

/** Told the position a LocateCenterHorizontalView settled on. */
public interface OnItemSelectedListener {
    void onItemSelected(int selectedPosition);
}
