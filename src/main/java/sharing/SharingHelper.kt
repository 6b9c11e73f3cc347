package sharing

import app.galsalin.AppConfig
import playback.PlaybackUseCase

/** What sharing asks of the app graph: the playback use case and the config (CacheBuilder 16 builds it). */
class SharingHelper(@JvmField val playbackUseCase: PlaybackUseCase, @JvmField val config: AppConfig)
