/*
 * Maps one Rx value: type 0 looks up product id in the RealmCache and maps the result with
 * WithProduct around the incoming roProduct, while any other type treats the input as a Boolean.
 */
package app.sync2

import ad.h_2
import com.galraro.data.realm.model.roProduct
import app.library.queries.RealmCache

class ReleaseTrackMapper(
    val classPtr: ReleaseLoader,
    val id: Int,
    val type: Int
) : io.reactivex.functions.Function<Any?, Any?> {

    override fun apply(product: Any?): Any? {
        return if (type == 0) {
            (classPtr.analyticsContext as RealmCache).findProduct(id).map(WithProduct(product as roProduct, 1))
        } else {
            // True loads release id from the repository cache; false loads it remotely and passes
            // that through h_2 with a ReleaseResultMapper.
            if (product as Boolean) {
                classPtr.repository.loadCached(id)
            } else {
                h_2(classPtr.repository.loadRemote(id), ReleaseResultMapper(classPtr), 2)
            }
        }
    }
}
