/*
 * Wraps an integer value and a numeric kind in one callable whose invoke picks a behaviour by kind
 * and applies the value to the input it is given. Kinds 0–3, 23, 24, 27, 28 and every unmatched
 * kind put the value into an Intent and return Unit. Kinds 25 and 26 point a
 * BottomSheetProductPicker at an item. Kinds 4–22 treat the input as a Realm and either read, copy
 * out or delete a record. The caller must pass the input type the chosen kind casts to, or the
 * cast throws ClassCastException.
 */
package app.actions

import android.content.Intent
import app.bottomsheet.BottomSheetProductPicker
import app.helpers.*
import app.model.ItemType
import com.galraro.data.realm.model.roAlarm
import com.galraro.data.realm.model.roAlbum
import com.galraro.data.realm.model.roArtist
import com.galraro.data.realm.model.roAudiobook
import com.galraro.data.realm.model.roAudiobookChapter
import com.galraro.data.realm.model.roEpisode
import com.galraro.data.realm.model.roEpisodePlayedHistory
import com.galraro.data.realm.model.roPlaylist
import com.galraro.data.realm.model.roPodcast
import com.galraro.data.realm.model.roRelease
import com.galraro.data.realm.model.roStation
import com.galraro.data.realm.model.roTrack
import com.galraro.data.realm.model.roTrackProductHistory
import io.realm.Realm
import extensions.findAudiobook
import extensions.findAudiobookChapterReadHistory
import extensions.findAudiobookReadHistory
import extensions.findPlaylist

/**
 * value is the id, status or index carried to the target, and kind selects the branch; both are
 * fixed at construction, so an instance always does the same thing.
 */
class SplashAction(val value: Int, val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            (input as Intent).apply {
                // CLEAR_TOP together with SINGLE_TOP makes an existing instance of the target
                // activity receive this intent instead of a new one being stacked, and finishes
                // the activities above it.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtras(Pair("hhe_status", value),
                    Pair("from_splash", true))
            }
            // Intent branches change the passed Intent in place and return Unit, so the caller
            // keeps using its own Intent afterwards.
            Unit
        }
        1 -> {
            (input as Intent).apply {
                putExtras(Pair("album_id", value))
            }
            Unit
        }
        2 -> {
            (input as Intent).apply {
                putExtras(Pair("track_id", value))
            }
            Unit
        }
        3 -> {
            (input as Intent).apply {
                putExtras(Pair("hhe_status", value))
            }
            Unit
        }
        // findFirst gives null when no row matches, and that null becomes NoSuchElementException;
        // for example, SplashAction(42, 4) on a Realm with no releaseId 42 throws instead of
        // returning a release.
        4 -> ((input as Realm).where(roRelease::class.java)
            .equalTo("releaseId", value).findFirst()
            ?: throw NoSuchElementException("No release found")).toRelease()
        5 -> (input as Realm).let {
            // The read history is removed before the audiobook rows. Like kinds 8, 14, 21 and 22,
            // this deletes from Realm, which needs an open write transaction.
            it.findAudiobookReadHistory(value).deleteFromRealm()
            it.findAudiobook(value).deleteAllFromRealm()
        }
        // Returns every playlist whose creatorId equals value, each converted; no match gives an
        // empty list rather than an exception.
        6 -> ((input as Realm).where(roPlaylist::class.java).equalTo("creatorId", value).findAll())
            .map { it.toPlaylist() }
        7 -> ((input as Realm).where(roAlbum::class.java)
            .equalTo("albumId", value).findFirst()
            ?: throw NoSuchElementException("No album found")).toAlbum()
        // The three conditions go onto one query and are combined with AND, so only a row that is
        // neither an episode nor an audiobook chapter can match.
        8 -> ((input as Realm).where(roTrackProductHistory::class.java).apply {
            equalTo("trackProductId", value)
            equalTo("isEpisode", false)
            equalTo("isAudiobookChapter", false)
        }.findFirst() ?: throw NoSuchElementException("No track history found"))
            .deleteFromRealm()
        9 -> ((input as Realm).where(roAudiobook::class.java)
            .equalTo("audiobookId", value).findFirst()
            ?: throw NoSuchElementException("No audiobook found")).toAudiobook()
        10 -> (input as Realm).findPlaylist(value).toPlaylist()
        11 -> ((input as Realm).where(roPodcast::class.java)
            .equalTo("podcastId", value).findFirst()
            ?: throw NoSuchElementException("No podcast found")).toPodcast()
        // copyFromRealm returns a detached copy that stays readable after this Realm instance is
        // closed; kinds 19 and 20 do the same for read histories.
        12 -> (input as Realm).copyFromRealm(input.findAudiobook(value))
        13 -> ((input as Realm).where(roArtist::class.java)
            .equalTo("artistId", value).findFirst()
            ?: throw NoSuchElementException("No artist found")).toArtist()
        14 -> ((input as Realm).where(roEpisodePlayedHistory::class.java).equalTo("episodeId", value)
            .findFirst() ?: throw NoSuchElementException("No episode found")).deleteFromRealm()
        15 -> ((input as Realm).where(roStation::class.java).equalTo("stationId", value)
            .findFirst() ?: throw NoSuchElementException("No station found")).toStation()
        16 -> ((input as Realm).where(roAudiobookChapter::class.java)
            .equalTo("audiobookChapterId", value).findFirst()
            ?: throw NoSuchElementException("No audiobook chapter found"))
            .toAudiobookChapter()
        17 -> ((input as Realm).where(roEpisode::class.java)
            .equalTo("episodeId", value).findFirst()
            ?: throw NoSuchElementException("No episode found")).toEpisode()
        18 -> ((input as Realm).where(roTrack::class.java).equalTo("trackId", value).findFirst()
            ?: throw NoSuchElementException("No track found")).toTrack()
        19 -> (input as Realm).copyFromRealm(input.findAudiobookReadHistory(value))
        20 -> (input as Realm).copyFromRealm(input.findAudiobookChapterReadHistory(value))
        21 -> ((input as Realm).where(roAlarm::class.java).equalTo("alarmId", value)
            .findFirst() ?: throw NoSuchElementException("No alarm found")).deleteFromRealm()
        22 -> (input as Realm).findPlaylist(value).deleteFromRealm()
        23 -> {
            (input as Intent).apply {
                // The action and the extra share one key, so a receiver can match on the action
                // and read value from the extra of the same name.
                action = "action_next"
                putExtra("action_next", value)
            }
            Unit
        }
        24 -> {
            (input as Intent).apply {
                putExtras(Pair("audiobook_author_id", value))
            }
            Unit
        }
        25 -> {
            (input as BottomSheetProductPicker).apply {
                itemType = ItemType.EPISODE
                // The picker is changed in place: the item type is set first, then the id, and
                // Unit is returned.
                id = value
            }
            Unit
        }
        26 -> {
            (input as BottomSheetProductPicker).apply {
                itemType = ItemType.AUDIOBOOK_CHAPTER
                id = value
            }
            Unit
        }
        27 -> {
            (input as Intent).apply {
                putExtras(Pair("podcast_host_id", value))
            }
            Unit
        }
        28 -> {
            (input as Intent).apply {
                putExtras(Pair("artist_id", value))
            }
            Unit
        }
        else -> {
            (input as Intent).apply {
                // Any kind not matched above, including negative ones, ends up here as a play
                // request carrying value as the play index.
                action = "action_play"
                putExtra("action_extra_play_index", value)
            }
            Unit
        }
    }
}
