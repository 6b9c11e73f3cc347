/*
 * Binds to the player service and, once it connects, hands a track list to PlayerCommands, then
 * unbinds itself from the activity that bound it. Each of the two public constructors fixes a
 * private kind code: 0 for the playlist screen and 1 for the album screen. onServiceConnected
 * switches on that code to cast the untyped target and source back to their types. It calls
 * unbindService with itself right after issuing the play command, so one instance serves one
 * connection.
 */
package app.playlist2

import android.content.ComponentName
import android.os.IBinder
import android.content.ServiceConnection
import app.playback.PlayerBinder
import app.playback.PlayerCommands
import platform.ServiceUtils
import com.galraro.data.album.model.Album
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.track.model.Track
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.playlist.view.PlaylistActivity
import app.playback.playTracks
import app.playback.playTracksWithSource

/**
 * The meaning of target and source depends on kind. For kind 0, target is the PlaylistActivity and
 * source is the Playlist. For kind 1, target is the Album and source is the AlbumActivity.
 */
class MusicServiceConnection private constructor(
    private val kind: Int,
    private val tracks: ArrayList<Track>,
    private val startIndex: Int?,
    private val shuffle: Boolean,
    private val repeat: Boolean,
    private val autoPlay: Boolean,
    private val target: Any?,
    private val source: Any?,
) : ServiceConnection {
    constructor(
        activity: PlaylistActivity,
        tracks: ArrayList<Track>,
        playlist: Playlist?,
        startIndex: Int?,
        shuffle: Boolean,
        repeat: Boolean,
        autoPlay: Boolean,
    ) : this(0, tracks, startIndex, shuffle, repeat, autoPlay, activity, playlist)

    constructor(
        tracks: ArrayList<Track>,
        album: Album,
        startIndex: Int?,
        shuffle: Boolean,
        repeat: Boolean,
        autoPlay: Boolean,
        activity: AlbumActivity,
    ) : this(1, tracks, startIndex, shuffle, repeat, autoPlay, album, activity)

    override fun onServiceDisconnected(name: ComponentName) = ServiceUtils.onServiceDisconnected(name)

    /**
     * The binder is cast to PlayerBinder, so a binder of another type throws ClassCastException.
     * Any kind other than 0 takes the album branch.
     */
    override fun onServiceConnected(name: ComponentName, binder: IBinder) =
        when (kind) {
            0 -> {
                val playerBinder = binder as PlayerBinder
                val activity = target as PlaylistActivity
                val config = activity.config
                val playerService = playerBinder.service
                val trackList = tracks
                // With simplePlayback set, repeat and autoPlay are not passed and playback is
                // started at once. Otherwise both flags go to playTracksWithSource.
                if (config.simplePlayback) {
                    PlayerCommands.playTracks(
                        playerService,
                        trackList,
                        source as Playlist?,
                        startIndex,
                        shuffle,
                        startPlayback = true,
                    )
                } else {
                    PlayerCommands.playTracksWithSource(
                        playerService,
                        trackList,
                        source as Playlist?,
                        startIndex,
                        shuffle,
                        repeat,
                        autoPlay,
                    )
                }
                activity.unbindService(this)
            }
            else -> {
                val client = (binder as PlayerBinder).service
                val tracks = tracks
                PlayerCommands.playTracksWithSource(
                    client,
                    tracks,
                    target as Album,
                    startIndex,
                    shuffle,
                    repeat,
                    autoPlay,
                )
                // Here the activity comes from source rather than target, because the album
                // constructor passes them in the opposite order.
                val activity = source as AlbumActivity
                activity.unbindService(this)
            }
        }
}
