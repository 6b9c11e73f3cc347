/*
 * Plays two roles in the repository's Rx chains. As a Consumer it broadcasts an update-count
 * intent that marks an artist as added. As a Function, its type picks how a response is mapped.
 */
package com.galraro.data.artist

import android.content.Intent
import com.galraro.data.artist.model.Artist
import com.galraro.data.artist.model.response.ArtistProfile
import com.galraro.data.page.model.Content
import app.queue.ListCombiner
import app.helpers.ViewUtils

class ArtistCountHandler(private val repository: ArtistRepository,
                         private val type: Int) :
        io.reactivex.functions.Consumer<Any>,
        io.reactivex.functions.Function<Any, Any> {

    // Tells listeners that the followed artist count went up
    override fun accept(t: Any) {
        val intent = Intent("android.intent.action.UPDATE_COUNT_ACTION")
        ViewUtils.putExtras(intent, "update_count_type" to "ARTIST", "is_add_count" to true)
        ViewUtils.sendBroadcast(repository.context, intent)
    }

    override fun apply(p: Any): Any {
        // Type 1 parses the content JSON string of an ArtistProfile into Content and throws
        // IllegalStateException when that string is null. Any other type, 0 and 2 included, caches
        // the artist list and maps the result through ListCombiner with 1.
        when (type) {
            1 -> {
                val response = p as ArtistProfile
                val contentString = response.content
                val content = contentString?.let { repository.gson.fromJson(it, Content::class.java) }
                return content ?: throw IllegalStateException("content is null")
            }
            else -> {
                val artists = p as List<Artist>
                val cacheFunction = repository.scheduler.cacheArtists(artists)
                return cacheFunction.map(ListCombiner(1, artists))
            }
        }

    }
}
