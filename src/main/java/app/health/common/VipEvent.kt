package app.health.common

/** One-off UI events of the VIP and login screens, sent through their view models' event flows. */
sealed class VipEvent

/** Shows [message] as a toast, then the waiting dialog is dismissed. */
data class VipErrorEvent(val message: String) : VipEvent()

/** The payment finished: the VIP state is fetched again and the screen closes. */
object VipRefreshEvent : VipEvent()

/** Dismisses the waiting dialog. */
object VipDismissEvent : VipEvent()

/** The WeChat sign-in request was sent. */
object WxAuthStarted : VipEvent()
