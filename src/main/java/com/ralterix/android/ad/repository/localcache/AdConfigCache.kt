package com.ralterix.android.ad.repository.localcache

import org.koin.core.context.GlobalContext

/** The ad SDK's cached configuration; here only the business id, the app's Koin property "projectId". */
object AdConfigCache {
    fun getBusinessId(): String = GlobalContext.get().getProperty("projectId", "")
}
