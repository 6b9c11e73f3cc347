package app.helpers

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/** Opens [uri] in a custom tab over the app; [showTitle] shows the page's title in the tab's toolbar. */
fun Context.openCustomTab(uri: Uri, showTitle: Boolean) {
    CustomTabsIntent.Builder().setShowTitle(showTitle).build().launchUrl(this, uri)
}
