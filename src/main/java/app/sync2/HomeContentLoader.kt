/*
 * Holds the stores the home screen draws on and starts loading a section for a given key. Loading
 * first fetches the user, then hands that result and the key to a DispatchingTask bound to this
 * loader, which reads the stores exposed here.
 */
package app.sync2

import app.galsalin.AppConfig
import app.dispatch3.UserFetcher
import player.settings.PlayerSettings
import g8.DeviceRepository
import g8.AnalyticsContext as ProductRepository
import repository.UserDataSource
import com.galraro.data.album.AlbumRepository
import com.galraro.data.page.PageCache
import com.galraro.data.station.StationRepository
import com.galraro.data.tag.TagRepository
import com.galraro.data.user.UserRepository

class HomeContentLoader(val userRepository: UserDataSource, val contentStore: DeviceRepository, val stationStore: StationRepository, val albumStore: AlbumRepository, val cacheStore: PlayerSettings, val pageStore: PageCache, val tagStore: TagRepository, val productStore: ProductRepository, val settings: AppConfig) {
    /** The stores under the names the home screen's handlers read them by. */
    val pageRepository: PageCache get() = pageStore
    val stationRepository: StationRepository get() = stationStore

    /**
     * Returns false when no user is signed in, so a signed-out start counts as having no
     * subscription.
     */
    fun hasActiveSubscription(): Boolean {
        val user = (userRepository as UserRepository).currentUser
        if (user != null) {
            return user.hasActiveSub
        }
        return false
    }

    fun loadSection(key: String): io.reactivex.Single<*> {
        val user = UserFetcher.fetchUser(userRepository, false, 3)
        // The task holds this loader and the key, so the section it loads can read any of the
        // stores above.
        val task = DispatchingTask(1, this, key)
        return ad.j(user, task, 0)
    }
}
