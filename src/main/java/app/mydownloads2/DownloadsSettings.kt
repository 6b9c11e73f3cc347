package app.mydownloads2

import player.settings.PlayerSettings

/** Whether tracks may stream: not while the user has switched the app to offline mode. */
val PlayerSettings.isStreamingEnabled: Boolean
    get() = !isOffline()
