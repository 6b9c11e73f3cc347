package com.galraro.presentation.initialisation.view

import backend.texts
import backend.idleUntil
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendApplication
import backend.connectNetwork
import backend.signIn
import com.galraro.application.StartApp
import com.galraro.presentation.main.view.LandingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** After the start, the genre screen lists the onboarding genres, and picking one lets the user continue. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class GenreOnboardingActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun onboardingGenresAreListedAndAPickLetsTheUserContinue() {
        app.connectNetwork()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        StartApp.settle(app, splash)
        app.signIn("demo", "demo") // the screen follows the sign-in or the new account (EmailLoginPresenter, CreateAccountPresenter)
        val genres = Robolectric.buildActivity(GenreOnboardingActivity::class.java).setup().get()
        val list = genres.binding.tagList
        idleUntil(15000) { (list.adapter?.itemCount ?: 0) >= 3 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        assertEquals(listOf("Pop", "Rock", "Jazz"), texts(list).filter { it.isNotEmpty() })
        assertEquals(false, genres.binding.continueButton.isClickable)

        list.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, genres.binding.continueButton.isClickable)

        // Continuing saves the signed-in user's genres (users/{id}/preferredtags) and opens the landing screen.
        genres.binding.continueButton.performClick()
        // (The screen's permission request, started earlier, is passed over.)
        var next: String? = null
        idleUntil(15000) { next = generateSequence { shadowOf(genres).nextStartedActivity }.mapNotNull { it.component }.firstOrNull()?.className; next != null }
        assertEquals(LandingActivity::class.java.name, next)
    }
}
