package app.sync2

import app.library.queries.RealmCache
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProduct
import com.galraro.data.track.model.Track

/**
 * The maps of StartupLoader's loads: the stored products become their product ids (the catalogue
 * load), the library's tracks keep only the songs (no videos), and the device registration's
 * error handler (onErrorResumeNext) answers that the device is not associated.
 */
enum class LoaderFilters : io.reactivex.functions.Function<Any, Any> {
    CATALOGUE_FILTER, LIBRARY_FILTER, DEVICE_ERROR_HANDLER;

    override fun apply(o: Any): Any = when (this) {
        CATALOGUE_FILTER -> (o as List<*>).map { (it as roProduct).productId }
        LIBRARY_FILTER -> (o as List<*>).filter { !(it as Track).isVideo }
        DEVICE_ERROR_HANDLER -> io.reactivex.Single.just(false)
    }
}

/** The store the start-up loads read and write. */
internal val StartupLoader.cache: RealmCache get() = apiService as RealmCache

/** The ids of the stored products of [type] that are not among [kept] (no longer in the catalogue). */
internal fun StartupLoader.removedIds(type: ProductType, kept: List<*>): io.reactivex.Single<List<Int>> =
    cache.getByType(type.value).map { stored -> stored.map { it.productId } - kept.map { (it as Number).toInt() }.toSet() }

/** Deletes the stored products [ids] of [type]; emits the ids. */
internal fun StartupLoader.deleteProducts(type: ProductType, ids: List<Int>): io.reactivex.Single<List<Int>> =
    io.reactivex.Observable.fromIterable(ids).concatMapSingle { cache.deleteProduct(it, type.value) }.toList().map { ids }
