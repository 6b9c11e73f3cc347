package helpers

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * The entries of a screen's debug-only overflow (the feed screens show it when isDebug()): no
 * menu in the app lists overflow choices for these screens, so the entries are what the screen
 * was opened with, its intent extras as "key: value".
 */
fun Activity.overflowMenuOptions(): List<String> {
    val extras = intent?.extras ?: return emptyList()
    return extras.keySet().sorted().map { key -> "$key: ${extras.get(key)}" }
}

/**
 * Lists [options] in a dialog (an AlertDialog with setItems); [cancelable] lets back or an outside
 * tap close it, and [onPicked] gets the option tapped.
 */
fun Activity.showOverflowMenuDialog(options: List<String>, cancelable: Boolean, onPicked: (String) -> Unit) {
    AlertDialog.Builder(this)
        .setItems(options.toTypedArray()) { _, which -> onPicked(options[which]) }
        .setCancelable(cancelable)
        .show()
}
