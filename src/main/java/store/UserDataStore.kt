package store

import kotlinx.coroutines.flow.Flow

/** The signed-in user's stored state. A flag that was never stored reads as null. */
interface UserDataStore {
    fun isGuest(): Boolean?
    fun isVip(): Boolean?
    fun isAgreed(): Boolean?
    fun userData(): Flow<UserData>
}

data class UserData(val isGuest: Boolean?, val isVip: Boolean?, val isAgreed: Boolean?)
