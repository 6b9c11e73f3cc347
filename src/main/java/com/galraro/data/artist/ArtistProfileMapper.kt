/*
 * Builds an Artist from an ArtistProfile response: the identity id and name, the image, the
 * translations and the parsed content.
 */
package com.galraro.data.artist

import com.galraro.data.artist.model.Artist
import com.galraro.data.artist.model.response.ArtistProfile
import com.galraro.data.page.model.Content

class ArtistProfileMapper(private val repository: ArtistRepository) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(p: Any): Any {
        val response = p as ArtistProfile
        val id = response.identity.id
        val name = response.identity.name
        val image = response.image
        val translations = response.translations
        val contentString = response.content
        // Content arrives as a JSON string. A null string leaves content null instead of failing,
        // unlike ArtistCountHandler type 1.
        val content = contentString?.let { repository.gson.fromJson(it, Content::class.java) }
        return Artist(id, name, image, translations, content)
    }

}
