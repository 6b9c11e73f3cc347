package logging

import android.util.Log

/** Writes a diagnostic line to the device log. */
fun log(message: String) {
    Log.w("galraro", message)
}
