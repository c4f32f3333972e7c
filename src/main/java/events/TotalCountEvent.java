package events;

/** The record totals shown on the Mine tab; a negative count leaves that label unchanged. */
public final class TotalCountEvent {
    public final int pressureCount;
    public final int sugarCount;

    public TotalCountEvent(int pressureCount, int sugarCount) {
        this.pressureCount = pressureCount;
        this.sugarCount = sugarCount;
    }
}
