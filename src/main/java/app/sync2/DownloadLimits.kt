package app.sync2

import app.library.queries.RealmCache
import com.galraro.data.user.UserRepository
import com.galraro.presentation.common.LimitReachedException
import io.reactivex.Single

/**
 * The download limit check of the download requests (product sheet, playlist and podcast
 * screens): the tracks already downloaded, each counted once over all stored products, and
 * [count] more must stay within the user's maximum (0 without settings); otherwise the Single
 * fails with LimitReachedException.
 */
fun RealmCache.checkDownloadLimit(count: Int, userRepository: Any?): Single<Boolean> =
    getAllProducts().map { products ->
        val total = products.flatMap { it.trackProductIds }.distinct().size + count
        val max = (userRepository as UserRepository).settings?.maxDownloadLimit ?: 0
        if (total > max) throw LimitReachedException("Maximum download limit exceeded")
        true
    }

/**
 * How many tracks are downloaded already, each counted once over all stored products, leaving out
 * [trackIds] (the tracks about to be downloaded, which DownloadLimitChecker adds itself).
 */
fun RealmCache.countDownloaded(trackIds: List<*>): Single<Int> =
    getAllProducts().map { products ->
        products.flatMap { it.trackProductIds }.distinct().count { it !in trackIds }
    }

/**
 * The track ids of [product] that none of the other stored [products] holds: those whose files
 * go when the product's download is removed.
 */
fun exclusiveTrackIds(product: com.galraro.data.realm.model.roProduct, products: List<com.galraro.data.realm.model.roProduct>): List<Int> {
    val kept = products.filter { it.hash != product.hash }.flatMap { it.trackProductIds }.toSet()
    return product.trackProductIds.filter { it !in kept }
}
