package app.helpers

import android.content.Context
import android.content.Intent

/**
 * Opens the system share sheet with the product's share [message] followed by its [link], the
 * address the share callback is handed.
 */
fun Context.openShare(message: String, link: String) {
    val send = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, "$message\n$link")
    startActivity(Intent.createChooser(send, null))
}
