/*
 * Signs in, sends the background and then the foreground visibility broadcasts to the receiver,
 * and checks that the stored refresh token changes. The changed token shows the session was
 * renewed against the test application's backend server.
 */
package com.galraro.service.appstatus

import android.content.Intent
import backend.BackendApplication
import backend.idleUntil
import backend.signIn
import com.galraro.data.authentication.AuthRepository
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The app going to the background and back (the broadcasts AppLifecycleObserver sends to the manifest's
 * ApplicationVisibilityReciever) renews the signed-in user's session with the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ApplicationVisibilityRecieverTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    /**
     * The intent names the receiver class, so it arrives without an action, and the
     * move_to_foreground extra carries the visibility state.
     */
    private fun visibility(foreground: Boolean) = app.sendBroadcast(Intent()
        .setClassName(app, "com.galraro.service.appstatus.ApplicationVisibilityReciever")
        .putExtra("move_to_foreground", foreground))

    @Test
    fun foregroundRenewsTheSession() {
        app.signIn("demo", "demo")
        val auth = app.applicationComponent.authProvider.get() as AuthRepository
        // The token from before is kept for comparison, since the renewal is asynchronous and is
        // awaited by polling.
        val before = auth.getToken()!!.refreshToken
        visibility(false)
        visibility(true)
        idleUntil { auth.getToken()!!.refreshToken != before }
        assertNotEquals(before, auth.getToken()!!.refreshToken)
    }
}
