/*
 * Holds the repositories and config used by the sync steps and exposes two of them under other
 * names. It also carries helpers for the offline window, the downloads hint flag and ordering
 * products by their paired values.
 */
package app.sync2

import com.galraro.data.authentication.AuthRepository
import com.galraro.data.product.model.Product
import com.galraro.data.stream.StreamRepository
import com.galraro.data.version.VersionRepository
import app.galsalin.AppConfig
import player.settings.PlayerSettings
import app.library.queries.RealmCache
import g8.DeviceRepository
import app.device.info.DeviceInfo
import com.galraro.data.user.UserRepository
import app.storage2.MediaFileCache

class OfflineSyncHelper(
    val userRepository: UserRepository,
    val cacheHolder: DeviceRepository,
    val authentication: AuthRepository,
    val downloadManager: PlayerSettings,
    streamRepository: StreamRepository,
    val productRepository: RealmCache,
    val mediaCache: MediaFileCache,
    val versionRepository: VersionRepository,
    appConfig: AppConfig
) {
    /** The user repository, as the profile presenter reads it. */
    val apiV2: UserRepository get() = userRepository

    /** The local store, as the offline cache steps read it. */
    val database: RealmCache get() = productRepository

    /**
     * Does nothing while already offline. Otherwise it sets the offline window from
     * offlineMaximumDuration, or from DEFAULT_OFFLINE_DURATION when there are no settings or no
     * value.
     */
    fun applyOfflineDuration() {
        if (downloadManager.isOffline()) return
        val settings = userRepository.settings
        val maximumDuration = settings?.offlineMaximumDuration ?: DEFAULT_OFFLINE_DURATION
        downloadManager.setOffline(maximumDuration, true)
    }

    fun getDownloadHintStatus(): Boolean {
        // The cast assumes cacheHolder is also a DeviceInfo. toBoolean gives true only for "true"
        // ignoring case, and a missing key gives false.
        val hintStatus = (cacheHolder as DeviceInfo).preferences.getString("my_downloads_hint_status")?.toBoolean()
        return hintStatus ?: false
    }

    companion object {
        private const val DEFAULT_OFFLINE_DURATION = 604800000L

        @JvmStatic
        fun zipProductsWithDurations(
            itPrd: List<Product>,
            itTrack: List<Pair<Int, Long>>,
            callback: ((Product) -> Unit)?
        ): ArrayList<Product> {
            // Each product is paired with the value from the first itTrack entry matching its id,
            // then sorted ascending by that value, and first throws if an id has no entry. For
            // example, ids 7 and 3 with values 20 and 10 come out as 3 then 7. The callback runs
            // per product before sorting.
            return itPrd.map { product ->
                callback?.invoke(product)
                Pair(product, itTrack.first { it.first == product.id }.second)
            }.sortedBy { it.second }.mapTo(ArrayList()) { it.first }
        }
    }
}
