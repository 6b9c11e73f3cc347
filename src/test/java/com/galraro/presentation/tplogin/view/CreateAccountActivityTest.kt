package com.galraro.presentation.tplogin.view

import backend.connectNetwork
import backend.idleUntil
import backend.signIn
import backend.serve
import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import backend.BackendApplication
import com.galraro.R
import com.galraro.presentation.main.view.LandingActivity
import com.galraro.presentation.myprofile.view.MyProfileActivity
import com.galraro.presentation.productlist.view.ProductListActivity
import com.galraro.service.sync.SyncServiceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A new user signs up on a new device with e-mail and password: the account is created and the flow goes on past the sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class CreateAccountActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() {
        System.clearProperty("robolectric.createActivityContexts")
        app.server.stop()
    }

    @Test
    fun newUserSignsUp() {
        app.connectNetwork()
        // As on a device, the screen's context belongs to its display (the account-created sheet measures it).
        System.setProperty("robolectric.createActivityContexts", "true")
        val activity = Robolectric.buildActivity(CreateAccountActivity::class.java).setup().get()
        with(activity.binding) {
            etEmail.setText("new@example.com")
            etCountry.setText("GB")
            etPassword.setText("secret123")
            etConfirmPassword.setText("secret123")
            submitButton.performClick()
        }
        idleUntil { ShadowDialog.getLatestDialog() != null }
        // The account is made and the sheet telling so is shown; closing it goes on to the landing screen.
        ShadowDialog.getLatestDialog()!!.findViewById<ImageView>(R.id.closeButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LandingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The new account is the app's user, and the e-mail and password sign in to it.
        val made = app.applicationComponent.userRepository.currentUser!!.userId
        // My profile shows the new account by its e-mail (the login it signed up with names it).
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java).setup().get()
        idleUntil { profile.binding.usernameText.text.isNotEmpty() }
        assertEquals("new@example.com", profile.binding.usernameText.text.toString())
        // It has no playlists of its own: My playlists shows its empty state.
        app.serve(SyncServiceImpl::class.java)
        val mine = Robolectric.buildActivity(ProductListActivity::class.java, Intent(app, ProductListActivity::class.java)
            .putExtra("product_list_type", "MY_PLAYLISTS").putExtra("activity_name", app.getString(R.string.playlists))).setup().get()
        idleUntil { mine.binding.placeholderTitle.isShown }
        assertEquals(app.getString(R.string.my_playlists_empty_title), mine.binding.placeholderTitle.text.toString())
        app.signIn("new@example.com", "secret123")
        assertEquals(made, app.applicationComponent.userRepository.currentUser!!.userId)
    }

    @Test
    fun blankPasswordAsksForThePassword() {
        val activity = Robolectric.buildActivity(CreateAccountActivity::class.java).setup().get()
        with(activity.binding) {
            etEmail.setText("new@example.com")
            etCountry.setText("GB")
            etConfirmPassword.setText("secret123")
            submitButton.performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.empty_password_error), ShadowToast.getTextOfLatestToast())
    }
}
