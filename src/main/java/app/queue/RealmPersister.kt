/*
 * Serves as one function object whose integer kind selects a single operation: reading cached
 * models from Realm by id, writing model objects into Realm, or checking membership in values. For
 * the Realm kinds the argument must be a Realm instance. Read kinds turn values into an Int id
 * array for an in-query and map each stored row back to its plain model. Write kinds convert each
 * model to its Realm counterpart and call insertOrUpdate, and values is fixed at construction.
 */
package app.queue

import com.galraro.data.alarm.model.Alarm
import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.realm.model.roAlarm
import com.galraro.data.realm.model.roAlbum
import com.galraro.data.realm.model.roArtist
import com.galraro.data.realm.model.roAudiobook
import com.galraro.data.realm.model.roAudiobookChapter
import com.galraro.data.realm.model.roEpisode
import com.galraro.data.realm.model.roPlaylist
import com.galraro.data.realm.model.roPodcast
import com.galraro.data.realm.model.roStation
import com.galraro.data.realm.model.roTrack
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import io.realm.Realm

/**
 * Reads items by id from the realm or writes [values] into it; [kind] selects the item type and direction.
 */
@Suppress("UNCHECKED_CAST")
class RealmPersister(val kind: Int, val values: List<*>) : (Any?) -> Any? {

	override fun invoke(r: Any?): Any? {
		return when (kind) {
			// Kind 0 is a predicate that is true when the TrackProduct's id appears in values.
			0 -> values.contains((r as TrackProduct).id)
			1 -> {
				val realm = r as Realm
				// An empty id list returns an empty result without building a query at all.
				if (values.isEmpty()) {
					emptyList<Station>()
				} else {
					val query = realm.where(roStation::class.java)
					// Elements of values must be Int ids for this query.
					query.`in`("stationId", (values as List<Int>).toTypedArray())
					// Ids with no stored row are dropped and no sort is applied, so results need
					// not follow the order of values.
					query.findAll().map { (it as roStation).toStation() }
				}
			}
			2 -> {
				val realm = r as Realm
				// Write kinds need r to be inside an open write transaction, as Realm requires for
				// insertOrUpdate. Each returns Unit, so the stream carries no data on.
				realm.insertOrUpdate(values.map { roStation().fromStation(it as Station) })
				Unit
			}
			3 -> {
				val realm = r as Realm
				realm.insertOrUpdate(values.map { roEpisode().fromEpisode(it as Episode) })
				Unit
			}
			4 -> {
				val realm = r as Realm
				if (values.isEmpty()) {
					emptyList<Album>()
				} else {
					val query = realm.where(roAlbum::class.java)
					query.`in`("albumId", (values as List<Int>).toTypedArray())
					query.findAll().map { (it as roAlbum).toAlbum() }
				}
			}
			5 -> {
				val realm = r as Realm
				realm.insertOrUpdate(values.map { roPodcast().fromPodcast(it as Podcast) })
				Unit
			}
			6 -> {
				val realm = r as Realm
				if (values.isEmpty()) {
					emptyList<Episode>()
				} else {
					val query = realm.where(roEpisode::class.java)
					query.`in`("episodeId", (values as List<Int>).toTypedArray())
					query.findAll().map { (it as roEpisode).toEpisode() }
				}
			}
			7 -> {
				val realm = r as Realm
				if (values.isEmpty()) {
					emptyList<Track>()
				} else {
					val query = realm.where(roTrack::class.java)
					query.`in`("trackId", (values as List<Int>).toTypedArray())
					query.findAll().map { (it as roTrack).toTrack() }
				}
			}
			8 -> {
				val realm = r as Realm
				realm.insertOrUpdate(values.map { roAlarm().fromAlarm(it as Alarm) })
				Unit
			}
			9 -> {
				val realm = r as Realm
				realm.insertOrUpdate(values.map { roAudiobookChapter().fromAudiobookChapter(it as AudiobookChapter) })
				Unit
			}
			10 -> {
				val realm = r as Realm
				if (values.isEmpty()) {
					emptyList<Audiobook>()
				} else {
					val query = realm.where(roAudiobook::class.java)
					query.`in`("audiobookId", (values as List<Int>).toTypedArray())
					query.findAll().map { (it as roAudiobook).toAudiobook() }
				}
			}
			11 -> {
				val realm = r as Realm
				realm.insertOrUpdate(values.map { roPlaylist().fromPlaylist(it as Playlist) })
				Unit
			}
			12 -> {
				val realm = r as Realm
				realm.insertOrUpdate(values.map { roArtist().fromArtist(it as Artist) })
				Unit
			}
			13 -> {
				val realm = r as Realm
				if (values.isEmpty()) {
					emptyList<Playlist>()
				} else {
					val query = realm.where(roPlaylist::class.java)
					query.`in`("playlistId", (values as List<Int>).toTypedArray())
					query.findAll().map { (it as roPlaylist).toPlaylist() }
				}
			}
			14 -> {
				val realm = r as Realm
				realm.insertOrUpdate(values.map { roAudiobook().fromAudiobook(it as Audiobook) })
				Unit
			}
			15 -> {
				val realm = r as Realm
				realm.insertOrUpdate(values.map { roAlbum().fromAlbum(it as Album) })
				Unit
			}
			16 -> {
				val realm = r as Realm
				if (values.isEmpty()) {
					emptyList<Podcast>()
				} else {
					val query = realm.where(roPodcast::class.java)
					query.`in`("podcastId", (values as List<Int>).toTypedArray())
					query.findAll().map { (it as roPodcast).toPodcast() }
				}
			}
			17 -> {
				val realm = r as Realm
				realm.insertOrUpdate(values.map { roTrack().fromTrack(it as Track) })
				// Unlike the other write kinds, this one returns values, letting the same tracks
				// continue down the stream after saving.
				values
			}
			else -> {
				// In the fallback kind, r is a nullable track id and the result is whether any
				// Track in values has that id, so every element must be a Track.
				val trackId = r as Int?
				values.any { (it as Track).id == trackId }
			}
		}
	}
}
