package support

/** The login screen's state: idle, the code can be asked for. */
object LoginUiState

/** A code was sent: [seconds] are left before another can be asked for. */
data class CodeCountdown(val seconds: Int)

/** WeChat's sign-in answered with this auth code (WXEntryActivity); the login screen logs in with it. */
data class WxAuthCode(val code: String)
