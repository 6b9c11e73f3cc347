/*
 * Callback that receives the loaded tracks of an album and starts them as album playback. It
 * prepares the album and each track with the current dranera availability, sets the album as each
 * track's player source, then calls playAlbum on the controller. The constructor's argument order
 * fixes the kind. Kind 0 starts from the first track. Kind 1 passes no start track, reports the
 * previous player source when radio is enabled, and raises loadCount.
 */
package app.dranera

import callbacks.ResultCallback
import com.galraro.data.album.model.Album
import com.galraro.data.track.model.Track
import app.player.PlayerUtils

class AlbumTrackLoader private constructor(
    private val kind: Int,
    private val playback: PlaybackController,
    private val album: Album
) : ResultCallback {
    /**
     * p1 must be a List<Track>. With an empty list, firstOrNull() gives null, so kind 0 also calls
     * playAlbum with no start track.
     */
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
        val tracks = p1 as List<Track>
        // Availability is reapplied to the album and every track with the current dranera flag,
        // and each track gets the album as its source.
        PlayerUtils.prepareForPlayback(album, playback.playbackPolicy.isDraneraAvailable())
        val list = tracks.map { track ->
            PlayerUtils.prepareForPlayback(track, playback.playbackPolicy.isDraneraAvailable())
            track.playerSource = album
            Unit
        }
        playback.playAlbum(
            album,
            tracks.firstOrNull(),
            tracks,
            false,
            true,
            false
        )
        Unit
    }
        else -> {
            val tracks = p1 as List<Track>
            // The current player source is reported as finished before the album takes over. This
            // is skipped when radio is disabled or no source is set.
            if (playback.config.radioEnabled) {
                var playerSource = playback.playerSource
                if (playerSource != null) {
                    playback.analytics.trackBookFinished(playerSource)
                }
            }
            PlayerUtils.prepareForPlayback(album, playback.playbackPolicy.isDraneraAvailable())
            val list = tracks.map { track ->
                PlayerUtils.prepareForPlayback(track, playback.playbackPolicy.isDraneraAvailable())
                track.playerSource = album
                Unit
            }
            // loadCount rises only on this path and before playAlbum runs.
            playback.loadCount++
            playback.playAlbum(
                album,
                null,
                tracks,
                false,
                true,
                false
            )
            Unit
        }
    }

    /**
     * Argument order picks the kind: (album, playback) gives kind 0 and (playback, album) gives
     * kind 1.
     */
    constructor(album: Album, playback: PlaybackController) : this(0, playback, album)
    constructor(playback: PlaybackController, album: Album) : this(1, playback, album)
}
