package app.playlist.picker

import app.queue.PlayerSource
import com.galraro.data.track.model.Track
import playback.PlaybackUseCase

/** A video that played to its end, as the premium playback service reports it: a finished play. */
fun PlaybackUseCase.reportPlayback(source: PlayerSource, track: Track, playbackTimestampMs: Long, sessionId: String?) =
    logPlay(source, track, playbackTimestampMs, sessionId)
