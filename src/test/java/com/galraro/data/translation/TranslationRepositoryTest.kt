/*
 * Loads translations through the component's TranslationRepository after signIn and checks that a
 * key resolves through TranslationTextResolver. It then stops the server and reads the stored list
 * through a fresh repository. BackendApplication supplies both the component and the server.
 */
package com.galraro.data.translation

import ad.h_2
import app.delegate.ResultMapper
import backend.BackendApplication
import backend.retrofit
import backend.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Translations read through the component's TranslationRepository, stored as the splash stores them, and read offline. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class TranslationRepositoryTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun fetchedTranslationsAreKeptForOfflineReads() {
        app.signIn("demo", "demo")
        // The component's trackProvider is what yields the TranslationRepository here, hence the
        // cast.
        val translations = app.applicationComponent.trackProvider.get() as TranslationRepository

        // As SplashLoadTask loads them: fetched, then stored (ResultMapper kind 25).
        h_2(translations.getTranslations().singleOrError(), ResultMapper(translations, 25), 2).blockingGet()
        // The load above is blocked on, so it has finished before translate looks up
        // onboarding_tags.
        assertEquals("Pop, Rock, Jazz", TranslationTextResolver(app).translate(app, "onboarding_tags").toString())

        app.server.stop()
        // blockingFirst takes the first emission, which with the server down has to come from what
        // was stored.
        val offline = TranslationRepository(app, app.server.retrofit()).getTranslations().blockingFirst()
        // Both the full key list and its order are checked, so any added, removed or reordered
        // translation on the server changes this expectation.
        assertEquals(listOf("onboarding_tags", "terms", "terms_description", "upgrade_title", "upgrade_description", "upgrade_button", "welcome_title",
            "welcome_description", "register_description", "register_enterotp", "register_email_enter_otp", "sub_terms"), offline.map { it.key })
    }
}
