package events;

/** Posted on EventBus when blood oxygen records changed; the screens showing them reload. */
public final class RefreshBloodPressureOxygenEvent {
}
