/*
 * Works in two RxJava roles: as a function it loads the library's products and maps them with a
 * ProductResultMapper built from the incoming roProduct, and as a consumer it refreshes the user
 * only when settings.refreshOnUpdate is set.
 */
package app.sync2

import com.galraro.data.realm.model.roProduct
import com.galraro.data.user.UserRepository
import storage.LibraryStore

class ProductUpdateHandler : io.reactivex.functions.Function<roProduct, Any>, io.reactivex.functions.Consumer<Any> {

    val handler: ProductFacade

    constructor(h: ProductFacade) {
        this.handler = h
    }

    override fun apply(payload: roProduct): Any {
        val stakkarRepo = this.handler.libraryRepository as LibraryStore
        return stakkarRepo.loadProducts().map(ProductResultMapper(payload, 0))
    }

    override fun accept(input: Any) {
        val facade = this.handler
        if (facade.settings.refreshOnUpdate) {
            val userRepo = facade.userRepository as UserRepository
            userRepo.refreshUser()
        }
    }
}
