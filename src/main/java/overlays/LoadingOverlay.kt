package overlays

import android.view.View

/** The loading overlay DelayedAction 8 shows while loading has not finished; no screen in this tree implements it. */
interface LoadingOverlay {
    val finished: Boolean
    val overlayView: View
}
