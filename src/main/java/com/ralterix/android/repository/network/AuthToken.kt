package com.ralterix.android.repository.network

/** The token of the signed-in account; sent as the [HEADER] header on every request while set. */
class AuthToken {
    @Volatile
    var token: String? = null

    companion object {
        const val HEADER = "token"
    }
}
