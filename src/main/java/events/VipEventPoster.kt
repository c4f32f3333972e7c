package events

import org.greenrobot.eventbus.EventBus

/** Announces a change of the user's VIP state on the given bus. */
object VipEventPoster {
    @JvmStatic
    fun post(isVip: Boolean, bus: EventBus) {
        bus.post(VipChangedEvent(isVip))
    }
}

/** The user's VIP state after a login, a payment or a refresh of the user info. */
data class VipChangedEvent(val isVip: Boolean)
