package playback

import app.galsalin.AppConfig

/** The app-wide playback binding the session and its users are built with, over the app's config. */
class PlaybackController(val config: AppConfig)
