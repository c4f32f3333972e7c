package com.ralterix.android.repository.datastore

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import prefs.SpPrefs
import store.UserData
import store.UserDataStore

/**
 * [UserDataStore] over the app's settings: the keys "isGuest", "isVip" and "isAgreed".
 * [userData] emits the current values, then again whenever one of the settings changes.
 */
class UserDataStoreImpl : UserDataStore {
    override fun isGuest(): Boolean? = read("isGuest")

    override fun isVip(): Boolean? = read("isVip")

    override fun isAgreed(): Boolean? = read("isAgreed")

    override fun userData(): Flow<UserData> = callbackFlow {
        val prefs = SpPrefs.prefs()
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> trySend(snapshot()) }
        trySend(snapshot())
        prefs.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    private fun snapshot() = UserData(isGuest(), isVip(), isAgreed())

    private fun read(key: String): Boolean? {
        val prefs = SpPrefs.prefs()
        return if (prefs.contains(key)) prefs.getBoolean(key, false) else null
    }
}
