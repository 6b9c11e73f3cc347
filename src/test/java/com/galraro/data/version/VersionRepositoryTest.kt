package com.galraro.data.version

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

/** The app's version as the stand-in sees it, read through the component's VersionRepository; the prompt setting is kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class VersionRepositoryTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun theVersionIsReadAndThePromptSettingKept() {
        app.signIn("demo", "demo")
        val versions = app.applicationComponent.interceptorProvider.get()

        val info = versions.getVersionObservable().blockingGet()
        assertEquals("2.3.4" to "2.3.4", info.currentVersionForOS to info.minVersionForOS)

        // A later start reads the same version preferences.
        val later = { VersionRepository(app, app.server.retrofit(), versions.appConfig).prefs.readString("show_update_prompt") }
        versions.clearUpdatePrompt()
        assertEquals("false", later())
        versions.showUpdatePrompt()
        assertEquals("true", later())
    }
}
