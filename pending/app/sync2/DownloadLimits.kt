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
