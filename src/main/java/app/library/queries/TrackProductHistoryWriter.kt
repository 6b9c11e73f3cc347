/*
 * Creates one roTrackProductHistory per track id, sharing the given last-played date, and writes
 * them all as one batch to the Realm passed in. Mode 0 marks the entries as episodes; any other
 * mode marks them as audiobook chapters, each with its own hash scheme. Realm's insertOrUpdate
 * needs a write transaction, so the Realm handed to invoke must already be inside one.
 */
package app.library.queries

import com.galraro.data.realm.model.roTrackProductHistory
import callbacks.ResultCallback
import io.realm.Realm

class TrackProductHistoryWriter(
        val trackIds: List<Number>,
        repository: RealmCache,
        val lastPlayedDate: Long,
        val mode: Int
) : ResultCallback {
    override fun invoke(from: Any?): Any? {
        val realm = from as Realm
        when (this.mode) {
            0 -> {
                this.trackIds.map { trackId ->
                    roTrackProductHistory().apply {
                        // Each track id is cut to Int before it is used for both the hash and
                        // trackProductId.
                        this.hash = RealmCache.episodeCacheKey(trackId.toInt(), true)
                        this.trackProductId = trackId.toInt()
                        this.lastPlayedDate = this@TrackProductHistoryWriter.lastPlayedDate
                        this.isEpisode = true
                    }
                }.also { realm.insertOrUpdate(it) }
            }
            else -> {
                this.trackIds.map { trackId ->
                    roTrackProductHistory().apply {
                        // The hash is the String hashCode of text made from the id and the chapter
                        // flag, so the same id always gives the same hash.
                        this.hash = "id=${trackId.toInt()},isAudiobookChapter=true".hashCode()
                        this.trackProductId = trackId.toInt()
                        this.lastPlayedDate = this@TrackProductHistoryWriter.lastPlayedDate
                        this.isAudiobookChapter = true
                    }
                }.also { realm.insertOrUpdate(it) }
            }
        }
        // Returns Unit however many entries were written, including when there are none.
        return Unit
    }

}
