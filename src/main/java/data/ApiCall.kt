package data

import com.ralterix.android.repository.network.api.ApiResponse
import kotlinx.coroutines.CancellationException
import result.ApiException
import result.Failure
import result.Result
import result.Success
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs one service call and unwraps the envelope: code 200 -> Success(data); another code ->
 * Failure with the server's msg; an I/O or parse error -> Failure with code -1.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> apiCall(call: suspend () -> ApiResponse<out T>): Result<T> = try {
    val response = call()
    if (response.isSuccess) Success(response.data as T) else Failure(ApiException(response.code, response.msg))
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Failure(ApiException(-1, e.message ?: e.toString()))
}

/** Calls a service method declared in Java (continuation as its last parameter) as a suspend call. */
suspend inline fun <T> awaitJava(crossinline call: (Continuation<T>) -> Any?): T =
    suspendCoroutineUninterceptedOrReturn { call(it) }
