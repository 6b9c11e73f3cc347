package extensions

import android.app.Activity
import android.widget.FrameLayout

/**
 * Sets the frame up as an overlay of [screen]'s player (the premium video player's live viewer
 * indicator): it is drawn in front of the player view and lets touches through to the player.
 */
fun FrameLayout.setupOverlay(screen: Activity) {
    bringToFront()
    isClickable = false
    isFocusable = false
}
