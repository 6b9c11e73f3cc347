package com.galraro.presentation.initialisation.view

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.delegate.ResultMapper
import backend.BackendApplication
import com.galraro.application.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A new device reaches the onboarding questions from the splash: the onboarding tags are offered and can be chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class OnboardingActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    private fun texts(v: View): List<TextView> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull(v as? TextView)

    @Test
    fun onboardingOffersItsTagsAndTakesAnswers() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = StartApp.settle(app, splash)!!
        // What the start's load (SplashLoadTask, run after the Play services check this host has no service for) keeps: the app's texts.
        val texts = splash.presenter.splashFacade.translationRepository
        ad.h_2(texts.getTranslations().singleOrError(), ResultMapper(texts, 25), 2).blockingGet()
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
        val tags = texts(onboarding.binding.tagContainer)
        assertEquals(listOf("POP", "ROCK", "JAZZ"), tags.map { it.text.toString() })

        tags[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, tags[1].isSelected)
        // Done sends the answers (users/me) and should open landing; saving them still ends in the app's "Something
        // went wrong" here (README, "Jobs that don't run here"), so the test stops at the answers.
    }
}

