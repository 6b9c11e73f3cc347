package app.helpers

import android.content.Context
import android.view.View

/*
 * Stands in for the Cast button setup (play-services-cast-framework's CastButtonFactory wiring the
 * media-route button to the cast context). That SDK is not served here, so no cast device route
 * can ever be found and the button stays hidden.
 */

/** Sets the cast button up for [context]: with no cast device route available, it is hidden. */
fun View.setupWith(context: Context) = hide(null)
