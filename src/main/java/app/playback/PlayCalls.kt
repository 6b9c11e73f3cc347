package app.playback

import app.queue.PlayerSource
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.track.model.Track
import com.galraro.service.music.MusicPlayerServiceImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// The forms the service connections call the play commands in, mapped onto the controller's
// startPlayback as MusicPlayerServiceImpl.startQueue runs it.

/**
 * Plays [tracks] (tracks or episodes) from [position], or from the one whose id is [productId];
 * each item is its own source unless [source] is given. [repeat] sets repeat-all on the new
 * queue; with [autoPlay] off the queue is loaded but not played. Downloaded items
 * ([fromDownloads]) play as any others.
 */
@Suppress("UNUSED_PARAMETER")
fun PlayerCommands.Companion.playTracksWithSource(
    service: MusicPlayerServiceImpl,
    tracks: List<*>,
    source: PlayerSource? = null,
    position: Int? = null,
    shuffle: Boolean = false,
    repeat: Boolean = false,
    autoPlay: Boolean = true,
    fromDownloads: Boolean = false,
    productId: Int? = null
) {
    val items = tracks.map { it as TrackProduct }
    if (items.isEmpty()) return
    items.forEach { it.playerSource = source ?: it as PlayerSource }
    val start = productId?.let { id -> items.indexOfFirst { it.id == id }.takeIf { it >= 0 } } ?: position
    val dispatcher = service.dispatcher()
    dispatcher.repeatMode = if (repeat) 2 else 0
    dispatcher.startPlayback(items.first().playerSource!!, start, items, false, autoPlay, false)
    if (shuffle) dispatcher.toggleShuffle()
}

/** Plays [episodes], each its own source, from the first. */
fun PlayerCommands.Companion.playEpisodes(service: MusicPlayerServiceImpl, episodes: List<Episode>) =
    playTracksWithSource(service, episodes)

/** [PlayerCommands.playTracks] with the start flag its callers pass; unset, the queue is loaded paused. */
fun PlayerCommands.Companion.playTracks(
    service: MusicPlayerServiceImpl,
    tracks: List<Track>,
    source: PlayerSource?,
    position: Int? = null,
    shuffle: Boolean = false,
    startPlayback: Boolean
) {
    playTracks(service, tracks, source, position, shuffle)
    if (!startPlayback) service.dispatcher().pause()
}

fun MusicPlayerServiceImpl.playTracksWithSource(tracks: List<*>, source: PlayerSource?, position: Int?, shuffle: Boolean = false) =
    PlayerCommands.playTracksWithSource(this, tracks, source, position, shuffle)

fun MusicPlayerServiceImpl.playTracks(tracks: List<*>, source: PlayerSource?, position: Int?, shuffle: Boolean = false) =
    PlayerCommands.playTracksWithSource(this, tracks, source, position, shuffle)

fun MusicPlayerServiceImpl.playPlaylist(tracks: List<*>, playlist: Playlist, position: Int?) =
    PlayerCommands.playTracksWithSource(this, tracks, playlist, position)

fun MusicPlayerServiceImpl.playPodcastEpisodes(episodes: List<*>, podcast: Podcast, position: Int?, shuffle: Boolean) =
    PlayerCommands.playTracksWithSource(this, episodes, podcast, position, shuffle)

/**
 * Plays the station the app knows only by [stationId] (a stakkar's station, a deep link): the
 * station is fetched, then played as [PlayerCommands.playStation] plays it.
 */
fun MusicPlayerServiceImpl.playStation(stationId: Int) {
    stationService.getStation(stationId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ PlayerCommands.playStation(this, it) }, { onStationLoadFailed() })
}

/** A station link's form: the id in the link is the station's. */
fun MusicPlayerServiceImpl.playById(stationId: Int) = playStation(stationId)

/** The player's stored settings (continuous play, cross fade, ...), as the controller's policy holds them. */
fun MusicPlayerServiceImpl.getPlaybackConfig(): player.settings.PlayerSettings =
    (dispatcher().policy as app.sync2.PlaybackPolicy).playbackStore
