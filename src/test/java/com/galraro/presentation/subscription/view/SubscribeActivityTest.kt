package com.galraro.presentation.subscription.view

import backend.idleUntil
import android.os.Looper
import android.widget.TextView
import app.device.info.DeviceInfo
import backend.BackendApplication
import backend.connectNetwork
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.user.UserRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The subscribe screen lists the backend's packages; buying one ends unpaid with the app's failure message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class SubscribeActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun packagesAreListedAndBuyingOneEndsUnpaid() {
        app.connectNetwork()
        // This device's user, as the app's device login keeps it.
        val users = (app as TunedApplication).applicationComponent.userRepository as UserRepository
        users.updateUser(users.registerDevice(DeviceInfo(app).getDevice()).blockingGet())

        val activity = Robolectric.buildActivity(SubscribeActivity::class.java).setup().get()
        val list = activity.binding.packageList
        // The screen laid out full-screen: the list shows both rows.
        idleUntil({ activity.window.decorView }) { list.childCount == 2 }
        val rows = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_package_cost).text.toString() }
        assertEquals(listOf("Premium weekly 0.99EUR", "Premium monthly 3.49EUR"), rows)

        // The user picks the weekly package and confirms; the stand-in's carrier billing answers unpaid.
        list.getChildAt(0).performClick()
        idleUntil { activity.presenter.consentObservable == null }
        activity.binding.confirmButton.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val process = shadowOf(activity).nextStartedActivity
        assertEquals(SubscribeProcessActivity::class.java.name, process.component!!.className)

        val result = Robolectric.buildActivity(SubscribeProcessActivity::class.java, process).setup().get()
        assertEquals(app.getString(R.string.subscription_failed), result.binding.actionButton.text.toString())
        // Nothing is unlocked: the backend still holds the user without a subscription.
        assertFalse(users.refreshUserById(users.currentUser!!.userId, false).blockingGet().hasActiveSub)
    }
}
