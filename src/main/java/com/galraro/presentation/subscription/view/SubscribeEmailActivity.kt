/*
 * Builds its screen in code rather than from a layout: a vertical column padded on every side,
 * holding a title, an e-mail field and a continue button. The button runs submit, which trims the
 * typed text and checks it against the platform's e-mail pattern. A bad address only sets an error
 * on the field; a good one is put on a result intent and the screen finishes, so the caller reads
 * it under EXTRA_EMAIL.
 */
package com.galraro.presentation.subscription.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.Patterns
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.helpers.onClick
import app.ui.host.LifecycleActivity
import com.galraro.R

/**
 * The extra e-mail step before subscribing (config showEmailAdditionalField): a valid address
 * answers RESULT_OK with the address under [EXTRA_EMAIL]; going back answers nothing.
 */
class SubscribeEmailActivity : LifecycleActivity() {

    companion object {
        /**
         * Key of the result intent's extra; the caller must read the address back by this same
         * string.
         */
        const val EXTRA_EMAIL = "subscribe_email"
    }

    lateinit var emailInput: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 24 dp turned into pixels by the screen density: at density 2.0 this is 48 px on each
        // side.
        val padding = (24 * resources.displayMetrics.density).toInt()
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER_VERTICAL
        layout.setPadding(padding, padding, padding, padding)
        val title = TextView(this)
        title.setText(R.string.subscribe_email_title)
        layout.addView(title)
        emailInput = EditText(this)
        // The e-mail variation is combined with the text class so the field gets text input with
        // the e-mail variation.
        emailInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        emailInput.setHint(R.string.subscribe_email_hint)
        layout.addView(emailInput)
        val submit = Button(this)
        submit.setText(R.string.subscribe_email_continue)
        submit.onClick { submit() }
        layout.addView(submit)
        setContentView(layout)
    }

    /** An address that doesn't look like one is marked on the field and nothing is answered. */
    fun submit() {
        // Trimmed first, so leading or trailing spaces don't fail the pattern check; the trimmed
        // address is also what gets returned.
        val email = emailInput.text.toString().trim()
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailInput.error = getString(R.string.subscribe_email_invalid)
            return
        }
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_EMAIL, email))
        finish()
    }
}
