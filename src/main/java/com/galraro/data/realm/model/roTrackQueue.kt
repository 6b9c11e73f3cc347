/*
 * Stores a playback queue in Realm, with its sourced track products and where playback last
 * stopped.
 */
package com.galraro.data.realm.model

import io.realm.RealmList
import io.realm.RealmObject

open class roTrackQueue : RealmObject() {
    var queueId: Int = -1
    var queueType: String = ""
    var sourcedTrackProducts: RealmList<roSourcedTrackProduct> = RealmList()
    /**
     * Index into sourcedTrackProducts; it starts at -1, which is outside the list's index range.
     */
    var lastPlayedTrackProductIndex: Int = -1
    var lastPlayedTrackProductProgress: Long = -1
}
