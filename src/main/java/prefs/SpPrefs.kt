package prefs

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.context.GlobalContext

/**
 * The app's key-value settings (for example the stored "isVip" flag), kept in SharedPreferences of
 * the application context that Koin was started with. [get] answers [default] for a missing key;
 * its type picks the preference type.
 */
object SpPrefs {
    const val FILE = "sp_prefs"

    @JvmStatic
    fun prefs(): SharedPreferences =
        GlobalContext.get().get<Context>().getSharedPreferences(FILE, Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> get(default: T, key: String): T {
        val prefs = prefs()
        return when (default) {
            is Boolean -> prefs.getBoolean(key, default)
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Float -> prefs.getFloat(key, default)
            else -> prefs.getString(key, default as String?)
        } as T
    }

    @JvmStatic
    fun put(value: Any?, key: String) {
        val editor = prefs().edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}
