/*
 * Stores an Album as a Realm object, with nested artists, translations and the primary release
 * turned into their own Realm objects. fromAlbum fills the receiver and returns it. toAlbum maps
 * each nested object back through its own converter.
 */
package com.galraro.data.realm.model

import com.galraro.data.album.model.Album
import io.realm.RealmList
import io.realm.RealmObject

open class roAlbum : RealmObject() {
        var albumId: Int = -1
        var name: String = ""
        var primaryRelease: roRelease? = null
        var artists: RealmList<roArtistInfo>  = RealmList()
        var artistTranslations: RealmList<roArtistInfo>  = RealmList()
        var releaseIds: RealmList<String>  = RealmList()
        var translations: RealmList<roLocalisedString>  = RealmList()


    /**
     * Lists are appended to, not replaced. Calling this on an instance that already holds data
     * adds a second copy of every artist, release id and translation.
     */
    fun fromAlbum(album: Album): roAlbum =
            this.also {
                albumId = album.id
                name = album.name
                artists.addAll(album.artists.map { roArtistInfo().fromArtistInfo(it) })
                // A null list leaves artistTranslations empty, so toAlbum returns an empty list
                // rather than null.
                album.artistTranslations?.let { list ->
                    artistTranslations.addAll(list.map { roArtistInfo().fromArtistInfo(it) })
                }
                // toAlbum dereferences primaryRelease with !!, so an instance that was never
                // filled through this method throws when converted back.
                primaryRelease = roRelease().fromRelease(album.primaryRelease)
                releaseIds.addAll(album.releaseIds)
                album.translations?.map { roLocalisedString().fromLocalisedString(it) }
                        ?.let {
                            translations.addAll(it)
                        }
            }

    fun toAlbum(): Album =
            Album(
                    id = albumId,
                    name = name,
                    artists = artists.map { it.toArtistInfo() },
                    artistTranslations = artistTranslations.map { it.toArtistInfo() },
                    releaseIds = releaseIds.toList(),
                    translations = translations.map { it.toLocalisedString() },
                    primaryRelease = primaryRelease!!.toRelease()
            )
}
