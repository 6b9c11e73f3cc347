package com.galraro.data.stream

import app.helpers.writeToRealm
import com.galraro.data.realm.model.roPlaybackState
import com.galraro.data.station.model.request.OfflinePlaybackState
import io.reactivex.Single

/** Realm writes the stream reports run once a report has gone through. */
object RealmUtils {

    /**
     * Deletes the stored offline plays that [predicate] picks (each read back as an
     * OfflinePlaybackState), in one write; the number deleted.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : OfflinePlaybackState> deleteRealm(predicate: (T) -> Boolean): Single<Int> = writeToRealm { realm ->
        val picked = realm.where(roPlaybackState::class.java).findAll().filter { predicate(it.toOfflinePlaybackState() as T) }
        picked.forEach { it.deleteFromRealm() }
        picked.size
    }
}
