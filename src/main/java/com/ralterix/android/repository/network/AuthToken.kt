package com.ralterix.android.repository.network

import android.content.SharedPreferences

/**
 * The token of the signed-in account; sent as the [HEADER] header on every request while set.
 * Kept in prefs (when given) so a restarted app stays signed in.
 */
class AuthToken(private val prefs: SharedPreferences? = null) {
    @Volatile
    var token: String? = prefs?.getString(HEADER, null)
        set(value) {
            field = value
            prefs?.edit()?.putString(HEADER, value)?.apply()
        }

    companion object {
        const val HEADER = "token"
    }
}
