package app.helpers

import android.content.Context

/**
 * Opens the system share sheet with the product's share [message] followed by its [link], the
 * address the share callback is handed.
 */
fun Context.openShare(message: String, link: String) = ViewUtils.launchShare(this, "$message\n$link", true) {}
