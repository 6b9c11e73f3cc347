package util

import android.util.Log

/** The ads launcher's debug log. */
object ExoPlayerHolder {
    @JvmStatic
    fun debug(message: String) {
        Log.d("Ads", message)
    }
}
