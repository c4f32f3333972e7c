/*
 * Turns login calls into Results and keeps the session token in sync. A successful login stores
 * its token in the AuthToken that the OkHttp interceptor reads, and a successful logout clears it.
 * Failed calls leave the stored token untouched, so an earlier session stays in use.
 */
package data

import com.ralterix.android.repository.network.AuthToken
import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.LoginResponse
import com.ralterix.android.repository.network.api.service.LoginService
import result.Result
import result.Success

/** SMS code, the three logins and logout; a login's token is kept in [AuthToken] for later calls. */
class LoginRepository(private val service: LoginService, private val authToken: AuthToken) {
    suspend fun sendCode(mobile: String) =
        apiCall { awaitJava<ApiResponse<out Any>> { service.sendVerifyCode(mobile, it) } }

    /**
     * Stores the token only on Success; a Failure leaves the previous token in place.
     */
    suspend fun phoneLogin(mobile: String, code: String) =
        keepToken(apiCall { awaitJava<ApiResponse<LoginResponse>> { service.phoneRegister(mobile, code, it) } })

    suspend fun wechatLogin(code: String) =
        keepToken(apiCall { awaitJava<ApiResponse<LoginResponse>> { service.wechatRegister(code, it) } })

    suspend fun guestLogin(map: Map<String, String> = HashMap()) =
        keepToken(apiCall { awaitJava<ApiResponse<LoginResponse>> { service.guestRegister(map, it) } })

    /**
     * The logout request still carries the current token header, because the token is cleared only
     * after the call succeeds.
     */
    suspend fun logout(): Result<Any?> {
        val result = apiCall { awaitJava<ApiResponse<out Any>> { service.logout(HashMap(), it) } }
        // Clearing it makes the interceptor send later requests without the token header.
        if (result is Success) authToken.token = null
        return result
    }

    /**
     * A Success whose token is null also clears the stored token, since the value is written as it
     * came.
     */
    private fun keepToken(result: Result<LoginResponse>): Result<LoginResponse> {
        if (result is Success) authToken.token = result.data.token
        return result
    }
}
