package com.ralterix.android.repository.network

import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import stubs.server.StubServer

/** The replacement backend on a free loopback port, and Koin with networkModule pointed at it. */
class Backend(serverKey: String = "", appKey: String = serverKey) : AutoCloseable {
    val server: StubServer = StubServer(0, serverKey).start()

    init {
        stopKoin() // the one the app started
    }

    val koin = startKoin {
        properties(mapOf(PROPERTY_HOST to server.baseUrl(), PROPERTY_RESPONSE_KEY to appKey))
        modules(networkModule)
    }.koin

    override fun close() {
        stopKoin()
        server.stop()
    }
}
