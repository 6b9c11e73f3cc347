/*
 * Exercises UserRepository against a local BackendServer. Registering the same device twice gives
 * the same user, and a user written to encrypted preferences is found by a new repository.
 * Detaching a device makes its next registration a new user, and the terms can still be read after
 * the server stops. repository() builds a new UserRepository on every call, so each check sees
 * only what the shared context has persisted.
 */
package com.galraro.data.user

import app.analytics.AnalyticsTracker
import app.device.info.DeviceInfo
import app.galsalin.AppConfig
import app.secureprefs.EncryptedPreferences
import backend.BackendServer
import backend.appContext
import backend.retrofit
import com.galraro.data.user.model.User
import com.google.gson.Gson
import org.junit.After
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A device registers through the app's UserRepository; the stored user comes back after a restart and reads through. */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {
    private val server = BackendServer.start(0)
    private val context = server.appContext()
    private val config = AppConfig(context)

    private fun repository() = server.retrofit().let {
        UserRepository(context, it, it, it, object : g8.AnalyticsContext {}, config, Gson(),
            AnalyticsTracker(RuntimeEnvironment.getApplication(), config))
    }

    @After
    fun stop() = server.stop()

    @Test
    fun registeredDeviceUserIsRestoredAndReadThrough() {
        val device = DeviceInfo(context).getDevice()
        val registered = repository().registerDevice(device).blockingGet()
        assertEquals(device.uniqueId, registered.devices.single().uniqueId)
        // Registering the same device again returns the existing userId rather than creating a new
        // user.
        assertEquals(registered.userId, repository().registerDevice(device).blockingGet().userId)
        // Registration alone leaves a new repository's currentUser null.
        assertNull(repository().currentUser)

        // The user is written under this preferences name and the current_user key, and the next
        // repository then returns it from getUserOrRefresh.
        val store = EncryptedPreferences(context, "${context.packageName}_user_preferences")
        store.putEncrypted("current_user", store.gson.toJson(registered))
        val users = repository()
        assertEquals(registered.userId, users.getUserOrRefresh(false, false).blockingGet().userId)
        assertEquals(registered.userId, (users.fetchCurrentUser().blockingGet() as User).userId)

        // After updateUser(null), a new repository also has no currentUser, so the clearing
        // reached storage.
        users.updateUser(null)
        assertNull(repository().currentUser)
    }

    @Test
    fun aDetachedDeviceNoLongerFindsItsUser() {
        val device = DeviceInfo(context).getDevice()
        val registered = repository().registerDevice(device).blockingGet()
        // detachDevice is not waited on, so the io scheduler is swapped for trampoline to run its
        // work on this thread before the next line.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        try {
            repository().detachDevice(registered.userId, device)
        } finally {
            // The handler is reset in finally so that trampoline does not stay in place for later
            // tests in the same JVM.
            RxJavaPlugins.setIoSchedulerHandler(null)
        }
        // Once detached, the same device registers as a different user.
        assertNotEquals(registered.userId, repository().registerDevice(device).blockingGet().userId)
    }

    @Test
    fun termsAreFetchedOnceADay() {
        val terms = repository().fetchTerms().blockingGet()
        assertEquals("https://terms.example.com/terms.pdf", terms.single().value)
        // With the server stopped, the second fetchTerms must be served from what the first one
        // stored, and the terms property holds the same list.
        server.stop()
        assertEquals(terms, repository().fetchTerms().blockingGet())
        assertEquals(terms, repository().terms)
    }
}
