package app.routes

import android.content.Intent

/**
 * Fills the intent of a screen the splash hands over to, replacing the splash's task: kind 28 opens
 * the terms screen from the splash straight at the OTP step, kind 29 the subscription process.
 */
class RouteSetup(private val kind: Int) : (Intent) -> Any? {
    override fun invoke(intent: Intent): Any? {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (kind == 28) {
            intent.putExtra("from_splash", true).putExtra("skip_to_otp", true)
        }
        return intent
    }
}
