package app.actions

import android.content.Intent

/**
 * Fills the intent of a screen the splash hands over to, replacing the splash's task and passing
 * [flag]: kind 0 whether the language screen must also activate HHE, kind 1 whether the landing
 * screen refreshes the profile and settings.
 */
class FlagIntentSetup(private val flag: Boolean, private val kind: Int) : (Intent) -> Any? {
    override fun invoke(intent: Intent): Any? =
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .putExtra(if (kind == 0) "require_hhe" else "refresh_profile_and_setting", flag)
}
