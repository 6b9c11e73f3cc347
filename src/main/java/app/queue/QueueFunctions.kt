package app.queue

import Tc.c_2
import Tc.e_2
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
import logging.Logger

class QueueFunctions {

	companion object {
		/**
		 * Each ZIP_ function casts its input to one model type and wraps it in a ZipStatus with a
		 * null second argument. Input of any other type throws ClassCastException.
		 */
		val ZIP_EPISODE = e_2<Any, Any> { episodeDetails -> ZipStatus(episodeDetails as Episode, null) }
		val ZIP_ALBUM = e_2<Any, Any> { albumDetails -> ZipStatus(albumDetails as Album, null) }
		val ZIP_PLAYLIST = e_2<Any, Any> { playlistDetails -> ZipStatus(playlistDetails as Playlist, null) }
		val ZIP_PODCAST = e_2<Any, Any> { podcastDetails -> ZipStatus(podcastDetails as Podcast, null) }
		val ZIP_STATION = e_2<Any, Any> { stationDetails -> ZipStatus(stationDetails as Station, null) }
		val ZIP_ARTIST = e_2<Any, Any> { artistDetails -> ZipStatus(artistDetails as Artist, null) }
		val ZIP_TRACK = e_2<Any, Any> { trackDetails -> ZipStatus(trackDetails as Track, null) }
		val ZIP_AUDIOBOOK = e_2<Any, Any> { audiobookDetails -> ZipStatus(audiobookDetails as Audiobook, null) }
		val ZIP_CHAPTER = e_2<Any, Any> { chapterDetails -> ZipStatus(chapterDetails as AudiobookChapter, null) }
		/**
		 * The IDENTITY_ functions return the input unchanged. The cast only enforces the type and
		 * throws on a mismatch.
		 */
		val IDENTITY_EPISODE = e_2<Any, Any> { identity -> identity as Episode }
		val IDENTITY_CHAPTER = e_2<Any, Any> { identity -> identity as AudiobookChapter }
		val IDENTITY_TRACK = e_2<Any, Any> { identity -> identity as Track }
		/**
		 * The input must be an Array whose elements are all TrackProduct, or a cast throws. The
		 * result is a List in the same order as the array.
		 */
		val TRACK_PRODUCTS_LIST = e_2<Any, Any> { arrayValue -> (arrayValue as Array<*>).map { it as TrackProduct } }
		/**
		 * Only logs the queue's size, type, index and position. It never changes the queue.
		 */
		val QUEUE_LOGGER = c_2<roTrackQueue> { queue ->
			Logger.log("******* load saved queue: ${queue.sourcedTrackProducts.size} tracks, type ${queue.queueType}, index ${queue.lastPlayedTrackProductIndex}, position ${queue.lastPlayedTrackProductProgress}")
		}
		/**
		 * The loaded queue is ignored. Only the fact that it arrived is logged.
		 */
		val QUEUE_SAVED_LOGGER = c_2<SavedTrackQueue> { _ -> Logger.log("******* saved queue loaded") }
	}
}
