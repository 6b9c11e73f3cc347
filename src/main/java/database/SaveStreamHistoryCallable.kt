package database

import app.library.queries.RealmCache
import com.galraro.data.realm.model.roTrackProductHistory
import io.realm.Realm
import java.util.concurrent.Callable

/** Moves the stream history kept in preferences (track ids) into the database's play history, played at [time]. */
class SaveStreamHistoryCallable(
    private val trackIds: List<Int>,
    private val database: RealmCache,
    private val time: Long
) : Callable<List<Int>> {
    override fun call(): List<Int> {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { r ->
                r.insertOrUpdate(trackIds.map { id ->
                    roTrackProductHistory().apply {
                        trackProductId = id
                        lastPlayedDate = time
                        hash = RealmCache.episodeCacheKey(id, false)
                    }
                })
            }
        }
        return trackIds
    }
}
