/*
 * Intent initializer with two modes, chosen by which constructor is used. The (activity, value)
 * form adds the trimmed email and value as the country. The (value, activity) form adds a URL
 * built from value and a title string.
 */
package app.login.facebook

import android.content.Intent
import app.helpers.ViewUtils
import app.helpers.url
import com.galraro.presentation.tplogin.view.EmailVerifyActivity

class StartIntentExtras : (Intent) -> Unit {

    private val kind: Int
    private val activity: EmailVerifyActivity
    private val value: String

    constructor(activity: EmailVerifyActivity, value: String) {
        kind = 0
        this.activity = activity
        this.value = value
    }

    constructor(value: String, activity: EmailVerifyActivity) {
        kind = 1
        this.value = value
        this.activity = activity
    }

    override fun invoke(p1: Intent) {
        when (kind) {
            0 -> {
                // The email is read when invoke runs, not at construction, so it matches the
                // field's text at the moment the intent is built.
                val email = ViewUtils.textOf(activity.binding.editText).trim().toString()
                ViewUtils.putExtras(p1, "email_address" to email, "country" to value)
            }
            else -> {
                val url = ViewUtils.url(value)
                val urlExtra = "url_key" to url
                val title = activity.getString(2131953149)
                ViewUtils.putExtras(p1, urlExtra, "title_key" to title)
            }
        }
    }
}
