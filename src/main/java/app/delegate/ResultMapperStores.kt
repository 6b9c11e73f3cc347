package app.delegate

import app.sync2.AudiobookPlaybackHolder
import g8.AnalyticsContext

/** The local store of the holder ResultMapper kind 29 is built with (AudiobookPresenter's facade). */
val AudiobookPlaybackHolder.dao: AnalyticsContext get() = playlistCache
