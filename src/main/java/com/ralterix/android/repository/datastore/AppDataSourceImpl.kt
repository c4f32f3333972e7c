package com.ralterix.android.repository.datastore

import prefs.SpPrefs

/** App-level stored data: [vipFlag] is the stored VIP flag as 1 or 0, null when none was stored. */
class AppDataSourceImpl {
    fun vipFlag(): Int? {
        val prefs = SpPrefs.prefs()
        return if (prefs.contains("isVip")) (if (prefs.getBoolean("isVip", false)) 1 else 0) else null
    }
}
