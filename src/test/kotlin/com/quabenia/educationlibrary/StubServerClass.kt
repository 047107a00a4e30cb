package com.quabenia.educationlibrary

import org.junit.AfterClass
import org.junit.BeforeClass
import stubs.server.StubServer
import unnamed.BuildSettings

/** One stand-in backend for a test class, started before Robolectric creates the app, so its client is built on the server's URL. */
abstract class StubServerClass {
    companion object {
        lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start()
            BuildSettings.apiBaseUrl = server.baseUrl
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }
}
