package support

/** The login screen's state: idle, the code can be asked for. */
object LoginUiState

/** A code was sent: [seconds] are left before another can be asked for. */
data class CodeCountdown(val seconds: Int)
