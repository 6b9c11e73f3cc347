package app.helpers

import android.content.Context
import app.player.callbacks.ActivityLaunchClickListener

/**
 * Tells that explicit content is turned off for this profile: Settings opens the profile screen
 * where it is turned on, Not now closes the dialog.
 */
fun Context.showExplicitContentDialog() = alert {
    it.setTitle(2131952738)
    it.setPositiveButton(2131952740, ActivityLaunchClickListener(it, 8))
    it.setNegativeButton(2131952739, DialogActionListener(13))
}
