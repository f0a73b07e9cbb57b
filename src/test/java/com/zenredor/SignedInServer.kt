package com.zenredor

import kotlinx.coroutines.runBlocking
import stubs.server.StubServer

/**
 * Starts the stand-in server (on the port the first test got: the app reads zenredor.server once
 * per run) and signs the app in as the seeded attendee Anna (1001) at event 101, the way the app
 * keeps a sign-in: the access token in the preferences and her profile synced into the database.
 */
object SignedInServer {
    fun start(userId: Long = 1001L, eventId: Long = 101L): AppComponentRef {
        System.setProperty("zenredor.server", StubServer.start(System.getProperty("zenredor.server")?.let { java.net.URI(it).port } ?: 0))
        val token = StubServer.state!!.issueToken(userId)
        App.instance.preferences.edit().putString("ACCESS_TOKEN", token).commit()
        val component = App.instance.appComponent
        runBlocking {
            check(component.userRepository.sync()) { "the profile did not sync" }
            component.userRepository.setCurrentContainerId(eventId)
        }
        return component
    }
}

typealias AppComponentRef = app.di.AppComponent
