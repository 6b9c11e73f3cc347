package app.helpers

import android.app.Activity
import android.content.Intent

/** The request code that asks for no result: the started screen's answer is not delivered. */
const val DEFAULT_REQUEST_CODE = -1

/**
 * Starts the activity [T]; with a [requestCode] of zero or more its result comes back to this
 * activity's onActivityResult under that code.
 */
inline fun <reified T : Activity> Activity.startActivity(requestCode: Int = DEFAULT_REQUEST_CODE) {
    startActivityForResult(Intent(this, T::class.java), requestCode)
}

/** Starts the activity [T] for a result, delivered to onActivityResult under [requestCode]. */
inline fun <reified T : Activity> Activity.startActivityForResult(requestCode: Int) {
    startActivityForResult(Intent(this, T::class.java), requestCode)
}
