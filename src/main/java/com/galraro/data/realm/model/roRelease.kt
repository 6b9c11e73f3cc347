/*
 * Maps a Release to and from a Realm object. fromRelease copies each field of a Release into this
 * instance and passes nested artists, volumes, the label and translations through their own ro
 * converters. toRelease rebuilds a Release from the stored fields the same way in reverse. Nested
 * collections are held as RealmLists of other Realm objects, so they are converted element by
 * element in both directions.
 */
package com.galraro.data.realm.model

import com.galraro.data.album.model.Label
import com.galraro.data.album.model.Release
import com.galraro.data.album.model.Volume
import com.galraro.data.artist.model.ArtistInfo
import com.galraro.data.util.LocalisedString
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

open class roRelease : RealmObject() {
    /**
     * The -1, false and empty-string values are placeholders that stay in place until fromRelease
     * overwrites them, which gives Realm a no-argument constructor.
     */
    var releaseId: Int = -1
    var albumId: Int = -1
    var upc: String? = null
    var artists: RealmList<roArtistInfo> = RealmList()
    var artistTranslations: RealmList<roArtistInfo> = RealmList()
    var name: String = ""
    var isExplicit: Boolean = false
    var numberOfVolumes: Int = -1
    var trackIds: RealmList<Int> = RealmList()
    var duration: Int = -1
    var volumes: RealmList<roVolume> = RealmList()
    var image: String = ""
    var webPath: String? = null
    var copyRight: String? = null
    var label: roLabel? = null
    var originalReleaseDate: Date? = null
    var physicalReleaseDate: Date? = null
    var digitalReleaseDate: Date? = null
    var saleAvailabilityDateTime: Date? = null
    var streamAvailabilityDateTime: Date? = null
    var allowDownload: Boolean = false
    var allowStream: Boolean = false
    var translations: RealmList<roLocalisedString> = RealmList()
    var isBlockchain: Boolean = false

    /**
     * Fills this instance from release and returns it, so it can be chained off a fresh
     * roRelease(). The list fields are appended to with addAll, not replaced, so this should run
     * on a new object or entries pile up.
     */
    fun fromRelease(release: Release): roRelease {
        this.releaseId = release.id
        this.albumId = release.albumId
        this.upc = release.upc
        this.artists.addAll(release.artists.map { roArtistInfo().fromArtistInfo(it) })
        this.name = release.name
        this.isExplicit = release.isExplicit
        this.numberOfVolumes = release.numberOfVolumes
        this.trackIds.addAll(release.trackIds)
        this.duration = release.duration
        // A null volume list becomes empty here, so toRelease later returns an empty list rather
        // than null.
        this.volumes.addAll(release.volumes.orEmpty().map { roVolume().fromVolume(it) })
        this.image = release.image
        this.webPath = release.webPath
        this.copyRight = release.copyRight
        // A release with no label is stored as Label(null, null), so a roLabel is always built;
        // toRelease unwraps label with !! and counts on this.
        this.label = roLabel().fromLabel(release.label ?: Label(null, null))
        this.originalReleaseDate = release.originalReleaseDate
        this.physicalReleaseDate = release.physicalReleaseDate
        this.digitalReleaseDate = release.digitalReleaseDate
        this.saleAvailabilityDateTime = release.saleAvailabilityDateTime
        this.streamAvailabilityDateTime = release.streamAvailabilityDateTime
        this.allowDownload = release.allowDownload
        this.allowStream = release.allowStream
        // Null translations leave the RealmList empty, and toRelease then gives back an empty
        // list, not null.
        release.translations?.let {
            this.translations.addAll(it.map { roLocalisedString().fromLocalisedString(it) })
        }
        this.isBlockchain = release.isBlockchain
        return this
    }

    /**
     * Arguments are passed by position and must follow the Release constructor's parameter order;
     * map and toList return new Kotlin lists, so the result holds no RealmList.
     */
    fun toRelease(): Release {
        return Release(
            releaseId,
            albumId,
            upc,
            artists.map { it.toArtistInfo() },
            artistTranslations.map { it.toArtistInfo() },
            name,
            isExplicit,
            numberOfVolumes,
            trackIds.toList(),
            duration,
            volumes.map { it.toVolume() },
            image,
            webPath,
            copyRight,
            label!!.toLabel(),
            originalReleaseDate,
            physicalReleaseDate,
            digitalReleaseDate,
            saleAvailabilityDateTime,
            streamAvailabilityDateTime,
            allowDownload,
            allowStream,
            translations.map { it.toLocalisedString() },
            isBlockchain
        )
    }
}
