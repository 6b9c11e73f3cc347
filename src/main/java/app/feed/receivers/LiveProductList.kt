package app.feed.receivers

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery

/** A stored list of refreshed products; no screen in this tree builds it. */
interface LiveProductList : RealmModel {
    companion object {
        /** The stored refreshed products of [type]; no screen in this tree builds it. */
        @JvmStatic
        fun getRefreshedProductsResults(realm: Realm, type: String): RealmQuery<LiveProductList> =
            realm.where(LiveProductList::class.java).equalTo("type", type)
    }
}
