/*
 * Stores an ArtistInfo as a Realm object and restores it. fromArtistInfo fills the receiver and
 * returns it. roAlbum relies on it for both its artist list and its artist translation list.
 */
package com.galraro.data.realm.model

import com.galraro.data.artist.model.ArtistInfo
import com.galraro.data.util.LocalisedString
import io.realm.RealmList
import io.realm.RealmObject

open class roArtistInfo : RealmObject() {
        var artistId: Int = -1
        var name: String? = null
        var translations: RealmList<roLocalisedString> = RealmList()

    fun fromArtistInfo(artistInfo: ArtistInfo): roArtistInfo =
            this.also {
                artistId = artistInfo.id
                name = artistInfo.name

                // A null translation list adds nothing, so the object keeps an empty list; entries
                // are appended, never replaced.
                artistInfo.translations?.map { roLocalisedString().fromLocalisedString(it) }
                        ?.let {
                            translations.addAll(it)
                        }
            }

    /**
     * Copies the translations into a new MutableList, so changes to the result do not touch the
     * Realm list.
     */
    fun toArtistInfo(): ArtistInfo =
            ArtistInfo(
                    id = artistId,
                    name = name,
                    translations = mutableListOf<LocalisedString>().apply {
                        addAll(translations.map { it.toLocalisedString() })
                    }
            )
}
