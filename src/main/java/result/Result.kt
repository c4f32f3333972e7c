package result

/**
 * The one result of a repository call: [Success] with the payload, or [Failure] with the server's
 * or the transport's error.
 */
sealed class Result<out T>

class Success<out T>(@JvmField val data: T) : Result<T>()

class Failure(@JvmField val error: ApiException) : Result<Nothing>()

/** A refused request (the envelope's code and msg) or an I/O failure (code -1). */
class ApiException(val code: Int, message: String?) : Exception(message)
