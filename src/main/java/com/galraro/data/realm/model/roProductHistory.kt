/*
 * Realm record of a product's hash, id, type and last played time.
 */
package com.galraro.data.realm.model

import io.realm.RealmObject

open class roProductHistory : RealmObject() {
    var hash: Int = -1
    var productId: Int = -1
    var productType: String = ""

    var lastPlayedDate: Long = -1
}
