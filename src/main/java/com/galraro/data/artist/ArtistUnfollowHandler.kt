/*
 * As a Consumer it broadcasts an update-count intent for a removed artist. As a Function it caches
 * an artist list through the repository scheduler.
 */
package com.galraro.data.artist

import android.content.Intent
import com.galraro.data.artist.model.Artist
import app.helpers.ViewUtils
import app.queue.ListCombiner

class ArtistUnfollowHandler(private val repository: ArtistRepository) :
        io.reactivex.functions.Function<Any, Any>,
        io.reactivex.functions.Consumer<Any> {

    // Tells listeners that the followed artist count went down
    override fun accept(t: Any) {
        val intent = Intent("android.intent.action.UPDATE_COUNT_ACTION")
        ViewUtils.putExtras(intent, "update_count_type" to "ARTIST", "is_add_count" to false)
        ViewUtils.sendBroadcast(repository.context, intent)
    }

    override fun apply(p: Any): Any {
        val collection = p as List<Artist>
        val cacheFunction = repository.scheduler.cacheArtists(collection)
        // Passes 2 to ListCombiner, where ArtistCountHandler and ArtistListMapper pass 1.
        return cacheFunction.map(ListCombiner(2, collection))
    }
}
