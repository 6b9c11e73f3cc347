/*
 * Starts playback once the player service binds, then unbinds itself, so each instance serves a
 * single connection. The type picks the path: 0 plays podcast episodes from a PodcastActivity, 1
 * plays tracks with a source from a ProductListActivity, and any other value, as set by the album
 * constructor, plays an album's tracks from an HPArtistActivity. The fields carry the list and
 * options from construction to onServiceConnected, where they are cast to what that type needs.
 */
package app.podcast.ui

import com.galraro.data.track.model.Track
import android.content.ComponentName
import android.os.IBinder
import com.galraro.data.album.model.Album
import com.galraro.data.podcast.model.Podcast
import com.galraro.presentation.artist.view.HPArtistActivity
import com.galraro.presentation.podcast.view.PodcastActivity
import com.galraro.presentation.productlist.view.ProductListActivity
import app.queue.PlayerSource as PlayableItem
import platform.ServiceUtils
import app.playback.PlayerBinder
import app.playback.PlayerCommands
import app.ui.host.LifecycleActivity
import android.content.ServiceConnection
import app.playback.playTracksWithSource
import app.playback.playPodcastEpisodes

class MusicServiceConnection private constructor(
    val type: Int,
    val list: List<*>,
    val source: PlayableItem?,
    // start index for types 0 and 1, album list for type 2
    val extra: Any?,
    val isShuffleChecked: Boolean,
    val mainActivity: LifecycleActivity
) : ServiceConnection {

    /**
     * Takes an ArrayList and a non-null source; the caller supplies the type, and startIndex is
     * stored in extra.
     */
    constructor(
        list: ArrayList<*>,
        source: PlayableItem,
        startIndex: Int?,
        isShuffleChecked: Boolean,
        mainActivity: LifecycleActivity,
        type: Int
    ) : this(type, list, source, startIndex, isShuffleChecked, mainActivity)

    /** The product list's form (type 1): its playable tracks, with no source of their own. */
    constructor(
        list: List<*>,
        source: PlayableItem?,
        startIndex: Int?,
        isShuffleChecked: Boolean,
        mainActivity: LifecycleActivity,
        type: Int
    ) : this(type, list, source, startIndex, isShuffleChecked, mainActivity)

    /**
     * Fixes the type to 2 and stores the album list in extra, so the connected handler can find
     * the album's position within it.
     */
    constructor(
        list: List<*>,
        album: Album,
        isShuffleChecked: Boolean,
        albumList: List<*>,
        mainActivity: HPArtistActivity
    ) : this(2, list, album, albumList, isShuffleChecked, mainActivity)

    override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
        when (type) {
            // Requires source to be a Podcast and mainActivity a PodcastActivity, or the casts
            // throw; a null start index is passed on as null.
            0 -> {
                (iBinder as PlayerBinder).service.playPodcastEpisodes(
                    list as ArrayList<*>,
                    source as Podcast,
                    extra as Int?,
                    isShuffleChecked
                )
                (mainActivity as PodcastActivity).unbindService(this)
            }
            // Although the constructors accept any List, the cast below requires an ArrayList at
            // runtime.
            1 -> {
                PlayerCommands.playTracksWithSource(
                    (iBinder as PlayerBinder).service,
                    list as ArrayList<*>,
                    source,
                    extra as Int?,
                    isShuffleChecked,
                    false,
                    false,
                    false
                )
                (mainActivity as ProductListActivity).unbindService(this)
            }
            else -> {
                val binder = iBinder as PlayerBinder
                val albumList = extra as List<*>
                val album = source as Album
                // indexOf gives the album's position, for example 1 for the second of three
                // albums, or -1 when the album is not in the list.
                val index = albumList.indexOf(album)
                PlayerCommands.playTracks(
                    binder.service,
                    list as List<Track>,
                    album,
                    null,
                    isShuffleChecked,
                    albumList as List<Track>,
                    index,
                    false
                )
                (mainActivity as HPArtistActivity).unbindService(this)
            }
        }
    }

    override fun onServiceDisconnected(componentName: ComponentName) {
        ServiceUtils.onServiceDisconnected(componentName)
    }
}
