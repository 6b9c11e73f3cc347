package app.helpers

import android.view.View

/** Shows [view] only when [visible], with [action] run on its click: the video player's transport controls. */
fun ViewUtils.toggleView(view: View, visible: Boolean, action: (() -> Any?)? = null) = view.setVisibleWithAction(visible, action)

/** Fades [view] out with nothing run at the end, as the player's overlays and hints are hidden. */
fun ViewUtils.fadeOut(view: View) = view.fadeOut(null)
