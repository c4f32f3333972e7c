package app.health.event;

/** Posted on EventBus when the user logs out or leaves from the settings screen. */
public final class SettingFinishEvent {
}
