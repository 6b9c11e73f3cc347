/*
 * When the registration selection screen is created, it may jump straight to the rich login
 * selection. It then logs a ViewRegistrationPage event for the stored user to CleverTap and
 * Firebase Analytics. The other lifecycle methods do nothing.
 */
package app.login

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.helpers.startActivity
import app.lifecycle.Presenter
import app.secureprefs.EncryptedPreferences
import com.galraro.data.user.model.User
import com.galraro.presentation.tplogin.view.HPRegistrationSelectionActivity
import com.galraro.presentation.tplogin.view.RichLoginSelectionActivity

class RegistrationSelectionPresenter constructor(
    val analytics: AnalyticsTracker
) : Presenter {
    lateinit var router: HPRegistrationSelectionActivity

    override fun onCreate(bundle: Bundle?) {
        if (bundle != null && bundle.getBoolean("skip_to_login", false)) {
            // There is no return after this call, so the analytics event below is still logged
            // when skipping to login.
            router.startActivity(RichLoginSelectionActivity::class)
        }

        val context = analytics.context
        // The file name is built from the package: for example, package com.example reads
        // com.example_user_preferences.
        val preferences = EncryptedPreferences(context, "${context.packageName}_user_preferences")

        // With no stored user, no event is sent. When cleverTap is null, only Firebase receives
        // the event.
        val user: User? = preferences.getEncrypted<User>("current_user")
        if (user != null) {
            val userId = user.userId
            val customAttr: Map<String, Int> = mapOf("user_id" to userId)
            val eventParams = bundleOf("user_id" to userId)
            analytics.cleverTap?.pushEvent("ViewRegistrationPage", customAttr)
            analytics.firebaseAnalytics.logEvent("ViewRegistrationPage", eventParams)
        }
    }

    override fun onDestroy() {}

    override fun onPause() {}

    override fun onResume() {}
}
