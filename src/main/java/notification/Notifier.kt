package notification

import ads.CompanionAdDialog
import com.galraro.presentation.player.view.PlayerView

/** Shows the in-app notice the playing metadata asks for (helpers.needsNotification). */
object Notifier {
    /**
     * Shows the companion ad dialog over the screen the user is on (the player view attached
     * last), as the player's "show_ad" session event does.
     */
    fun show() {
        PlayerView.listeners.filter { it.isAttachedToSheet }.forEach {
            CompanionAdDialog(it.context).show()
        }
    }
}
