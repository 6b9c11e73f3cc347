/*
 * Realm record of a product's last played, last synced and added times, its download state and its
 * track product ids, with numbers defaulting to -1.
 */
package com.galraro.data.realm.model

import com.galraro.service.sync.model.ErrorStrategy
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore

open class roProduct : RealmObject() {
    var hash: Int = -1
    var productId: Int = -1
    var productType: String = ""

    var lastPlayedDate: Long = -1
    var lastSyncDate: Long = -1

    var isFullyDownloaded: Boolean = false

    var addedDate: Long = -1

    var trackProductIds: RealmList<Int> = RealmList()

    // Not persisted by Realm
    @Ignore
    var errorStrategy: ErrorStrategy? = null
}
