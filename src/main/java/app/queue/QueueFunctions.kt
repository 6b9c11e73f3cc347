/*
 * Holds shared, stateless RxJava callbacks for queue-building streams. Some cast a loaded item to
 * its model type and box it in a ZipStatus, some are pass-through casts, one converts an array to
 * a list, and two are logging consumers. Each cast is unchecked, so an item of another type throws
 * ClassCastException, which surfaces as an error in the stream that applies it.
 */
package app.queue

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.realm.model.roTrackQueue
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.data.util.ZipStatus
import com.galraro.service.music.model.SavedTrackQueue
import app.launcher.AppLog as Logger
class QueueFunctions {

	companion object {
		/**
		 * Each ZIP_ function puts the cast item first in ZipStatus and passes null as the second
		 * argument.
		 */
		val ZIP_EPISODE = Function<Any?, Any> { episodeDetails -> ZipStatus(episodeDetails as Episode, null) }
		val ZIP_ALBUM = Function<Any, Any> { albumDetails -> ZipStatus(albumDetails as Album, null) }
		val ZIP_PLAYLIST = Function<Any, Any> { playlistDetails -> ZipStatus(playlistDetails as Playlist, null) }
		val ZIP_PODCAST = Function<Any, Any> { podcastDetails -> ZipStatus(podcastDetails as Podcast, null) }
		val ZIP_STATION = Function<Any, Any> { stationDetails -> ZipStatus(stationDetails as Station, null) }
		val ZIP_ARTIST = Function<Any?, Any> { artistDetails -> ZipStatus(artistDetails as Artist, null) }
		val ZIP_TRACK = Function<Any, Any> { trackDetails -> ZipStatus(trackDetails as Track, null) }
		val ZIP_AUDIOBOOK = Function<Any, Any> { audiobookDetails -> ZipStatus(audiobookDetails as Audiobook, null) }
		val ZIP_CHAPTER = Function<Any?, Any> { chapterDetails -> ZipStatus(chapterDetails as AudiobookChapter, null) }
		/**
		 * IDENTITY_ functions return the input unchanged and only enforce its type.
		 */
		val IDENTITY_EPISODE = Function<Any?, Any> { identity -> identity as Episode }
		val IDENTITY_CHAPTER = Function<Any?, Any> { identity -> identity as AudiobookChapter }
		val IDENTITY_TRACK = Function<Any, Any> { identity -> identity as Track }
		/**
		 * Converts an Array into a List, casting every element to TrackProduct, so a null element
		 * makes the cast throw.
		 */
		val TRACK_PRODUCTS_LIST = Function<Any, Any> { arrayValue -> (arrayValue as Array<*>).map { it as TrackProduct } }
		/**
		 * Logs the size and type of a restored queue plus where playback stopped, without changing
		 * the queue.
		 */
		val QUEUE_LOGGER = Consumer<roTrackQueue> { queue ->
			Logger.log("******* load saved queue: ${queue.sourcedTrackProducts.size} tracks, type ${queue.queueType}, index ${queue.lastPlayedTrackProductIndex}, position ${queue.lastPlayedTrackProductProgress}")
		}
		val QUEUE_SAVED_LOGGER = Consumer<SavedTrackQueue> { _ -> Logger.log("******* saved queue loaded") }
	}
}
