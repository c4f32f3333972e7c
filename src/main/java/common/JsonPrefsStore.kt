package common

import prefs.SpPrefs

/** Keeps the travel memos as one JSON text in the app's settings. */
object JsonPrefsStore {
    private const val KEY = "travel_memo_json"

    @JvmStatic
    fun save(json: String) = SpPrefs.put(json, KEY)

    @JvmStatic
    fun readJson(): String? = SpPrefs.get(null as String?, KEY)
}
