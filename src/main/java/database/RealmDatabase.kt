package database

import android.content.Context
import com.galraro.data.realm.model.roProductHistory
import com.galraro.data.realm.model.roSourcedTrackProduct
import com.galraro.data.realm.model.roTrack
import com.galraro.data.realm.model.roTrackProductHistory
import io.reactivex.Single
import io.realm.Realm

/** The app's local Realm database: tracks, the products they were played from, and play history. */
class RealmDatabase(@JvmField val context: Context) {

    /**
     * Writes [tracks] (roTrack rows) and links each to the source product ([sourceId], [sourceType]),
     * and records the source as updated at [time]; the saved rows come back.
     */
    fun saveTracks(sourceId: Int, sourceType: String, tracks: List<Any>, time: Long): Single<List<roTrack>> =
        Single.fromCallable {
            val realmTracks = tracks.map { it as roTrack }
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { r ->
                    r.insertOrUpdate(realmTracks)
                    r.insertOrUpdate(realmTracks.map { track ->
                        roSourcedTrackProduct().apply {
                            this.sourceId = sourceId
                            this.sourceType = sourceType
                            trackProductId = track.trackId
                            hash = "sourceId=$sourceId,sourceType=$sourceType,trackProductId=$trackProductId,isEpisode=false".hashCode()
                        }
                    })
                    r.insertOrUpdate(roProductHistory().apply {
                        productId = sourceId
                        productType = sourceType
                        lastPlayedDate = time
                        hash = "productId=$sourceId,productType=$sourceType".hashCode()
                    })
                }
            }
            realmTracks
        }

    /** Records each of [trackIds] as a track played at [time]. */
    fun saveTrackHistory(trackIds: List<Int>, time: Long): List<Int> {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { r ->
                r.insertOrUpdate(trackIds.map { id ->
                    roTrackProductHistory().apply {
                        trackProductId = id
                        lastPlayedDate = time
                        hash = "trackProductId=$id,isEpisode=false".hashCode()
                    }
                })
            }
        }
        return trackIds
    }

    companion object {
        /** The database the default Realm configuration was set up for. */
        @JvmStatic
        lateinit var instance: RealmDatabase

        @JvmStatic
        fun initialize(database: RealmDatabase) {
            instance = database
        }
    }
}
