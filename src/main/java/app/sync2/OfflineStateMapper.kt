/*
 * Rx function on a list. For type 0 a non-empty list fetches the user and passes it to j with a
 * MultiStepHandler holding the list, while an empty list yields Single.just(Unit). Any other type
 * stores the list in the RealmCache.
 */
package app.sync2

import ad.j
import app.dispatch3.UserFetcher
import app.library.queries.RealmCache

class OfflineStateMapper(
    val classPtr: FamilyFacade,
    val type: Int
) : io.reactivex.functions.Function<Any?, Any?> {

    override fun apply(any: Any?): Any? {
        return if (type != 0) {
            (classPtr.analyticsContext as RealmCache).storeAll(any as List<*>)
        } else {
            val isNotEmpty = (any as List<*>).isNotEmpty()

            if (isNotEmpty) {
                j(UserFetcher.fetchUser(classPtr.userRepository, false, 3), MultiStepHandler(3, classPtr, any), 0)
            } else io.reactivex.Single.just(Unit)
        }
    }
}
