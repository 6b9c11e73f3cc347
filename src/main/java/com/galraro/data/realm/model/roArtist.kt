/*
 * Stores an Artist as a Realm object, with each localised name kept as a nested Realm object.
 * fromArtist fills the receiver and returns it. toArtist rebuilds the Artist without its content.
 */
package com.galraro.data.realm.model

import com.galraro.data.artist.model.Artist
import com.galraro.data.util.LocalisedString
import io.realm.RealmList
import io.realm.RealmObject

open class roArtist : RealmObject() {
        var artistId: Int = -1
        var name: String = ""
        var image: String? = null
        var translations: RealmList<roLocalisedString> = RealmList()

    fun fromArtist(artist: Artist): roArtist =
            this.also {
                artistId = artist.id
                name = artist.name
                image = artist.image
                // When translations is null nothing is added, and toArtist then yields an empty
                // mutable list instead of null.
                artist.translations?.map { roLocalisedString().fromLocalisedString(it) }
                        ?.let {
                            translations.addAll(it)
                        }
            }

    /**
     * content is always null here, because this object does not store it.
     */
    fun toArtist(): Artist =
            Artist(
                    id = artistId,
                    name = name,
                    image = image,
                    translations = mutableListOf<LocalisedString>().apply {
                        addAll(translations.map { it.toLocalisedString() })
                    },
                    content = null
            )
}
