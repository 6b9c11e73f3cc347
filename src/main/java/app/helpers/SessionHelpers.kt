package app.helpers

import app.resources.ResourceUtils
import player.settings.PlayerSettings

/** Leaves the offline (family) profile: the offline flag is cleared, as signing out does. */
fun ResourceUtils.clearOfflineProfile(settings: PlayerSettings) = settings.setOffline(0L, false)
