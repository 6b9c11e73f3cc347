package history

import app.helpers.readFromRealm
import com.galraro.data.realm.model.roProductHistory
import com.galraro.data.realm.model.roTrackProductHistory
import g8.AnalyticsContext
import io.reactivex.Single

/**
 * The play histories kept in the local store (the component's RealmCache, whose reads open the
 * default realm), read for the recently played lists as copies detached from the realm.
 */
object HistoryQueries {
    /** Every played product (album, artist, playlist, station, podcast, audiobook) with its last play. */
    @JvmStatic
    fun recentProducts(store: AnalyticsContext): Single<List<roProductHistory>> =
        readFromRealm { realm -> realm.copyFromRealm(realm.where(roProductHistory::class.java).findAll()) }

    /** Every played track, episode or chapter with its last play. */
    @JvmStatic
    fun recentTracks(store: AnalyticsContext): Single<List<roTrackProductHistory>> =
        readFromRealm { realm -> realm.copyFromRealm(realm.where(roTrackProductHistory::class.java).findAll()) }
}
