package app.actions

import android.content.Intent

/** Fills the intent of a screen the splash hands over to: it replaces the splash's task (kinds 0-4). */
class IntentSetup(private val kind: Int) : (Intent) -> Any? {
    override fun invoke(intent: Intent): Any? =
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
}
