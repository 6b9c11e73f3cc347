/*
 * Serves as one RxJava Consumer and Function for offline-sync steps, branching on id. The Consumer
 * either removes a stored campaign preference or moves tracks' audio and images into the media
 * cache and then flushes it. The Function passes lists to LocalStore bulk writes, builds podcast,
 * merge and recent-song queries, or records per user that downloads were cleared. Every branch
 * casts its untyped input, so each id must receive the type its branch expects. The cleared-user
 * branch reads and rewrites one preference, so its outcome depends on earlier calls.
 */
package app.sync2

import actions.ActionDispatcher as StoreAction
import app.database.LocalStore
import app.database.StoredListMapper
import app.keys.KeyHasher
import io.reactivex.Single as AsyncSource
import app.results.loadSince
import app.intents.IntentExtras
import app.helpers.ViewUtils as Tasks
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.realm.model.ProductType
import com.galraro.data.track.model.Track
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User

/**
 * In apply, the else branch covers id 5 and any id without a case, and casts the input to User. In
 * accept, every id other than 5 is treated as a list of tracks.
 */
class OfflineStep(val manager: OfflineSyncManager, val id: Int) : io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any> {

    override fun accept(arg1: Any) {
        when (id) {
            // The input is ignored here; only the campaign_key entry is removed.
            5 -> (manager.userRepository as UserRepository).preferences.remove("campaign_key")
            else -> {
                val tracksToCleanup = arg1 as List<Track>
                // The list is sized to the track count and filled by IntentExtras.addId, one call
                // per track. The ids promoted below are whatever that call adds.
                val trackIds = ArrayList<Int>(tracksToCleanup.size)
                for (track in tracksToCleanup) {
                    IntentExtras.addId(track, trackIds)
                }
                val mediaCache = manager.mediaCache

                for (audioTrackId in trackIds) {
                    mediaCache.promoteMediaToCache(audioTrackId)
                }

                // Tracks without an image are skipped, and a shared URL is promoted only once. For
                // example, images [u, null, u] promote u a single time.
                val imagesToDelete = tracksToCleanup.map { it.image }.filterNotNull().distinct()
                for (url in imagesToDelete) {
                    mediaCache.promoteImageToCache(url)
                }

                // flush is called once, after both loops, so every promotion in the batch comes
                // before it.
                mediaCache.flush()
            }
        }
    }

    override fun apply(input1: Any): Any {
        return when (id) {
            // Ids 0, 1, 2 and 7 pass the list straight to a LocalStore bulk write and return that
            // write's result.
            0 -> (manager.database as LocalStore).saveAll(input1 as List<Any>)
            1 -> (manager.database as LocalStore).updateAll(input1 as List<Any>)
            2 -> (manager.database as LocalStore).removeAll(input1 as List<Any>)
            3 -> {
                val podcasts = input1 as List<Podcast>
                val database = manager.database
                val ids = podcasts.map { it.id }
                val type = ProductType.PODCAST.value
                (database as LocalStore).findByType(type, ids).map(StoredListMapper(14, podcasts))
            }
            4 -> {
                // The first list is merged into the store; the second list reaches only
                // StoredListMapper(15, ...).
                val (first, second) = input1 as Pair<*, *>
                val items = first as List<Any>
                val related = second as List<Any>
                (manager.database as LocalStore).mergeAll(items).map(StoredListMapper(15, related))
            }
            6 -> {
                val tracks = input1 as List<Track>
                // The input tracks do not shape this query; they reach the loaded songs only
                // through StoredListMapper(17, ...).
                loadSince(manager.database, -22, ProductType.SONGS.value, System.currentTimeMillis())
                    .map(StoredListMapper(17, tracks))
            }
            7 -> (manager.database as LocalStore).replaceAll(input1 as List<Any>)
            else -> {
                val user = input1 as User
                val userId = user.userId
                val preferences = (manager.database as LocalStore).preferences
                val result: AsyncSource<*>
                // Remembers, once per user, that the user's downloads were cleared.
                if (!preferences.storage.contains(KeyHasher.hash("download_cleared_user_ids"))) {
                    result = IntentExtras.completed()
                } else {
                    val clearedIds = preferences.read("download_cleared_user_ids") ?: ""
                    // Matching is by whole comma-separated entries, so user 7 is not taken for 17.
                    // A stored "4,17" splits to [4, 17], and user 7 then gets "4,17,7" written.
                    if (!clearedIds.split(',').contains(userId.toString())) {
                        val updated = "$clearedIds,$userId"
                        preferences.write("download_cleared_user_ids", updated)
                        // The action is dispatched only for a user who was just appended; a user
                        // already in the list gets a completed source.
                        result = Tasks.fromAction(StoreAction(25))
                    } else {
                        result = IntentExtras.completed()
                    }
                }
                result
            }
        }
    }
}
