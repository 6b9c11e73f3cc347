package app.profile

import player.settings.PlayerSettings

/** The mobile-data streaming switch as the settings screen reads it. */
class MobileStreamingSetting(val settings: PlayerSettings) {
    fun isEnabled(): Boolean = settings.isMobileDataStreamingAllowed()
}
