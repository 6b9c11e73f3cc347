/*
 * Runs against the app's own dependency graph, with BackendApplication set as the Robolectric
 * application by @Config. After signIn, an in-app purchase through SubscriptionRepository is
 * refused with 402, and the refreshed user has no subscription.
 */
package com.galraro.data.subscription

import backend.BackendApplication
import backend.signIn
import com.galraro.data.user.UserRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** An in-app purchase through the app's SubscriptionRepository (the component's) ends unpaid: no subscription follows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class SubscriptionRepositoryTest {
    /**
     * This is a getter, so each use reads the current application instead of a value captured when
     * the test instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun anInAppPurchaseEndsUnpaid() {
        app.signIn("demo", "demo")
        val subscriptions = app.applicationComponent.playbackProvider.get() as SubscriptionRepository

        // runCatching turns the thrown error into a value so its status can be read, and a
        // successful purchase would leave null and fail the cast below.
        val refused = runCatching { subscriptions.fetchSubscription("premium_monthly").blockingGet() }.exceptionOrNull()
        assertEquals(402, (refused as HttpException).code())

        val user = (app.applicationComponent.userRepository as UserRepository).refreshUser().blockingGet()
        assertFalse(user.hasActiveSub)
        assertEquals(0, user.subscriptions.size)
    }
}
