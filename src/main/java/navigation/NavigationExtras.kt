package navigation

import android.content.Intent
import app.helpers.putExtras

/**
 * Intent set-up of the product list screen's navigation; kind picks the target. 12: back to the
 * landing screen's home tab, reusing the landing instance on the stack. 13: the content page
 * opened on its upgrade section.
 */
class NavigationExtras(private val kind: Int) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        when (kind) {
            12 -> {
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                intent.putExtras("show_home_tab" to true)
            }
            13 -> intent.putExtras("content_key" to "upgrade")
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
