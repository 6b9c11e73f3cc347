package app.helpers

import io.reactivex.Single
import io.realm.Realm

/** The default realm, opened for the caller, who closes it. */
fun openDefaultRealm(): Realm = Realm.getDefaultInstance()

/** Runs [query] on a realm opened for the subscription and closed after it. */
fun <T : Any> readFromRealm(query: (Realm) -> T): Single<T> =
    Single.fromCallable { openDefaultRealm().use { realm -> query(realm) } }

/** Runs [write] in one transaction on a realm opened for the subscription and closed after it. */
fun <T : Any> writeToRealm(write: (Realm) -> T): Single<T> =
    Single.fromCallable {
        openDefaultRealm().use { realm ->
            var result: T? = null
            realm.executeTransaction { result = write(it) }
            result!!
        }
    }
