package navigation

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.core.app.ActivityCompat

/**
 * Screen navigation shared by the activities.
 */
object Navigator {

  /** Closes the screen (Up, back, or done), letting its exit transition play first. */
  @JvmStatic
  fun finish(activity: Activity) {
    ActivityCompat.finishAfterTransition(activity)
  }

  /** Opens the device's settings, e.g. to turn the network on. */
  @JvmStatic
  fun openSettings(activity: Activity) {
    activity.startActivity(Intent(Settings.ACTION_SETTINGS))
  }
}
