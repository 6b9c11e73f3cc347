/*
 * Converts a Station to and from a Realm-persisted record whose localised strings are held in
 * RealmLists. fromStation fills a freshly constructed instance and returns it, and toStation
 * builds a new Station from the stored fields. Because fromStation appends to the lists that init
 * creates, it is meant to run once per instance.
 */
package com.galraro.data.realm.model

import com.galraro.data.station.model.Station
import io.realm.RealmList
import io.realm.RealmObject

open class roStation : RealmObject() {

    var stationId: Int

    var stationType: String

    var name: RealmList<roLocalisedString>

    var description: RealmList<roLocalisedString>

    var coverImage: RealmList<roLocalisedString>

    var bannerImage: RealmList<roLocalisedString>

    var alternateImage: RealmList<roLocalisedString>

    var bannerUrl: String? = null

    var isActive: Boolean = false

    var playUrl: String? = null

    var contentTier: Int

    /**
     * Gives the non-null properties starting values: placeholder numbers, an empty type string and
     * empty lists.
     */
    init {
        this.stationId = -1
        this.stationType = ""
        this.name = RealmList<roLocalisedString>()
        this.description = RealmList<roLocalisedString>()
        this.coverImage = RealmList<roLocalisedString>()
        this.bannerImage = RealmList<roLocalisedString>()
        this.alternateImage = RealmList<roLocalisedString>()
        this.contentTier = -1
    }

    fun fromStation(station: Station): roStation {
        this.stationId = station.id
        // The enum is stored as its string value, and toStation parses it back with
        // StationType.fromString.
        this.stationType = station.type.value
        this.name.addAll(station.name.map { roLocalisedString().fromLocalisedString(it) })
        this.description.addAll(station.description.map { roLocalisedString().fromLocalisedString(it) })
        this.coverImage.addAll(station.coverImage.map { roLocalisedString().fromLocalisedString(it) })
        this.bannerImage.addAll(station.bannerImage.map { roLocalisedString().fromLocalisedString(it) })
        // A null alternateImage leaves the list empty, so toStation returns an empty list rather
        // than null.
        station.alternateImage?.let {
            this.alternateImage.addAll(it.map { roLocalisedString().fromLocalisedString(it) })
        }
        this.bannerUrl = station.bannerURL
        this.isActive = station.isActive
        this.playUrl = station.playURL
        // A null contentTier is stored as 0, so it reads back as 0, not the init value of -1.
        this.contentTier = station.contentTier ?: 0
        return this
    }

    /**
     * Each RealmList is mapped entry by entry into a new ArrayList of LocalisedString.
     */
    fun toStation(): Station {
        return Station(
            id = this.stationId,
            type = Station.StationType.fromString(this.stationType),
            name = ArrayList(this.name.map { it.toLocalisedString() }),
            description = ArrayList(this.description.map { it.toLocalisedString() }),
            coverImage = ArrayList(this.coverImage.map { it.toLocalisedString() }),
            bannerImage = ArrayList(this.bannerImage.map { it.toLocalisedString() }),
            alternateImage = ArrayList(this.alternateImage.map { it.toLocalisedString() }),
            bannerURL = this.bannerUrl,
            isActive = this.isActive,
            playURL = this.playUrl,
            contentTier = this.contentTier
        )
    }
}
