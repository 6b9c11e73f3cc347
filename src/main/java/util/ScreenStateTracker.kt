package util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/** Opens what an ad points at. */
object ScreenStateTracker {
    /** Result code of a url that was opened. */
    const val OPENED = 5

    /** Opens [uri] in a viewer; answers [OPENED], or throws ActivityNotFoundException when none can. */
    @JvmStatic
    fun openUri(context: Context, uri: Uri?): Int {
        startIntent(context, Intent(Intent.ACTION_VIEW, uri))
        return OPENED
    }

    /** Starts [intent], in a new task when [context] is not an activity. */
    @JvmStatic
    fun startIntent(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Lets [intent] open in a custom tab: it gets the custom-tabs session extra. */
    @JvmStatic
    fun prepareIntent(context: Context, intent: Intent) {
        if (!intent.hasExtra(EXTRA_SESSION)) {
            intent.putExtras(Bundle().apply { putBinder(EXTRA_SESSION, null) })
        }
    }

    private const val EXTRA_SESSION = "android.support.customtabs.extra.SESSION"
}
