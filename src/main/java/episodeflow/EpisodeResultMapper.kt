package episodeflow

/** The session handler's name for the episode step (kind 3) of playback.PlaybackReportFunction. */
typealias EpisodeResultMapper = playback.PlaybackReportFunction
