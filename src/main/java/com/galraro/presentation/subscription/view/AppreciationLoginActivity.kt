package com.galraro.presentation.subscription.view

import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.helpers.onClick
import app.ui.host.LifecycleActivity
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.presentation.tplogin.view.EmailLoginActivity
import com.galraro.presentation.tplogin.view.PlernLoginSelectionActivity
import com.galraro.presentation.tplogin.view.RichLoginSelectionActivity

/**
 * Shown over the plans in the plans-with-login flavor: thanks the listener and offers to log in, so
 * what is bought is kept with an account. Logging in opens the login screen the config names
 * (Plern before Rich, the e-mail login otherwise); either answer closes this screen.
 */
class AppreciationLoginActivity : LifecycleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (24 * resources.displayMetrics.density).toInt()
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        layout.setPadding(padding, padding, padding, padding)
        val title = TextView(this)
        title.setText(R.string.appreciation_login_title)
        title.gravity = Gravity.CENTER
        layout.addView(title)
        val message = TextView(this)
        message.setText(R.string.appreciation_login_message)
        message.gravity = Gravity.CENTER
        layout.addView(message)
        val login = Button(this)
        login.setText(R.string.appreciation_login_button)
        login.onClick { openLogin() }
        layout.addView(login)
        val later = Button(this)
        later.setText(R.string.appreciation_login_later)
        later.onClick { finish() }
        layout.addView(later)
        setContentView(layout)
    }

    fun openLogin() {
        val config = (applicationContext as TunedApplication).applicationComponent.appConfig
        val login = when {
            config.plernLoginEnabled -> PlernLoginSelectionActivity::class.java
            config.richLoginEnabled -> RichLoginSelectionActivity::class.java
            else -> EmailLoginActivity::class.java
        }
        startActivity(android.content.Intent(this, login))
        finish()
    }
}
