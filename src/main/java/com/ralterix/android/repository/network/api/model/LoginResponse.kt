package com.ralterix.android.repository.network.api.model

/**
 * Login answer: the token the app sends as the "token" header, and the account.
 */
data class LoginResponse(
    val token: String? = null,
    val user_id: Long = 0,
    val mobile: String? = null,
    val is_vip: Boolean = false,
)
