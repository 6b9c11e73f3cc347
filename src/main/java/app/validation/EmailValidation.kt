package app.validation

import android.util.Patterns

/** Whether [email] has the form of an e-mail address (Android's own address pattern). */
fun isValidEmail(email: CharSequence): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
