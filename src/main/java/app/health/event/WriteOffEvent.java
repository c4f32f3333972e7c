package app.health.event;

/** Posted on EventBus when the account has been written off (deleted). */
public final class WriteOffEvent {
}
