/*
 * Opens AcceptTermsActivity with the extras the splash passes, hhe_status 7 and from_splash true,
 * then clicks its two frames in turn. The terms frame must start PDFWebViewActivity with the terms
 * address in url_key. The accept frame must start MobileVerifyActivity. There is no idleUntil, so
 * both starts are expected to happen during the clicks themselves.
 */
package com.galraro.presentation.otp.view

import backend.nextStarted
import android.content.Intent
import android.os.Looper
import android.view.View
import backend.BackendApplication
import com.galraro.R
import com.galraro.presentation.webview.view.PDFWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The terms screen, opened as the splash opens it: the terms link shows the backend's terms, accepting moves on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class AcceptTermsActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()


    @Test
    fun termsOpenAndAcceptingGoesOnToTheNumberScreen() {
        val terms = Robolectric.buildActivity(AcceptTermsActivity::class.java, Intent(app, AcceptTermsActivity::class.java)
            .putExtra("hhe_status", 7).putExtra("from_splash", true)).setup().get()
        terms.findViewById<View>(R.id.flTerms).performClick()
        val document = app.nextStarted()
        assertEquals(PDFWebViewActivity::class.java.name, document.component!!.className)
        // url_key carries the PDF address that PDFWebViewActivity is started with.
        assertEquals("https://terms.example.com/terms.pdf", document.getStringExtra("url_key"))

        terms.findViewById<View>(R.id.flAccept).performClick()
        assertEquals(MobileVerifyActivity::class.java.name, app.nextStarted().component!!.className)
    }
}
