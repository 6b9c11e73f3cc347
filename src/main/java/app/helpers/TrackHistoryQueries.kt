package app.helpers

import com.galraro.data.realm.model.roTrackProductHistory
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort

/**
 * The played-item histories the cache pruning walks (ActionFunction 6): songs, episodes and
 * chapters alike. With newestFirst the last played come first, which the pruning keeps longest.
 */
fun Realm.buildOfflineQuery(newestFirst: Boolean): RealmResults<roTrackProductHistory> =
    where(roTrackProductHistory::class.java).newestFirst(newestFirst).findAll()

/** The played songs only (ActionFunction 4), neither episodes nor chapters; newestFirst as above. */
fun Realm.buildTrackQuery(newestFirst: Boolean): RealmResults<roTrackProductHistory> =
    where(roTrackProductHistory::class.java)
        .equalTo("isEpisode", false)
        .equalTo("isAudiobookChapter", false)
        .newestFirst(newestFirst)
        .findAll()

private fun RealmQuery<roTrackProductHistory>.newestFirst(sorted: Boolean) =
    if (sorted) sort("lastPlayedDate", Sort.DESCENDING) else this
