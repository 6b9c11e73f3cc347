/*
 * Realm record of a product's last played track product and its playback progress.
 */
package com.galraro.data.realm.model

import io.realm.RealmObject

open class roProductPlaybackInfo : RealmObject() {
    var productId: Int = -1
    var productType: String = ""

    var lastPlayedTrackProductId: Int = -1
    var lastPlayedTrackProductProgress: Long = -1
}
