package app.common

import player.settings.PlayerSettings

/** What a subscription leaves in the player settings: the offline mode it allowed. */
object Subscriptions {
    /** Leaves offline mode; the flag is stored and nothing else runs. */
    @JvmStatic
    fun clear(playerSettings: PlayerSettings) {
        playerSettings.setOffline(0L, false)
    }
}
