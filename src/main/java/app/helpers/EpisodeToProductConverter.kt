package app.helpers

import com.galraro.data.realm.model.roEpisode
import io.realm.Realm

/**
 * Realm writes over stored episodes: kind 5 (app.sync2.ProductTracksMapper 1) deletes the episodes
 * of the podcasts [ids], before a podcast's episodes are stored again; the number deleted.
 */
class EpisodeToProductConverter(private val kind: Int, private val ids: List<Int>) : (Realm) -> Int {
    override fun invoke(realm: Realm): Int = when (kind) {
        5 -> {
            val stored = realm.where(roEpisode::class.java).findAll().filter { it.podcastId in ids }
            stored.forEach { it.deleteFromRealm() }
            stored.size
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
