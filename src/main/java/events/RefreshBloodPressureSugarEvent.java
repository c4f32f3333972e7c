package events;

/** Posted on EventBus when blood pressure or blood sugar records changed; the screens showing them reload. */
public final class RefreshBloodPressureSugarEvent {
}
