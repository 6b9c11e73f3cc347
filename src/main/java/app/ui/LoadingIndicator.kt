package app.ui

import android.app.Activity
import android.view.View
import app.helpers.setVisible
import com.galraro.R

/** The screen's loading overlay (R.id.loading_overlay), shown while a request of the screen runs. */
object LoadingIndicator {
    fun setShown(activity: Activity, shown: Boolean) {
        activity.findViewById<View?>(R.id.loading_overlay)?.setVisible(shown)
    }
}
