package app.sync2

import android.content.Context
import app.device.info.DeviceInfo
import app.galsalin.AppConfig
import app.helpers.ViewUtils
import app.imagecache.AppImageStore
import com.galraro.data.device.model.Device
import com.galraro.data.feed.FeedRepository
import com.galraro.data.podcast.PodcastRepository
import com.galraro.data.product.model.Product
import com.galraro.data.station.model.request.LivePlaybackState
import com.galraro.data.user.model.User
import io.reactivex.Single
import java.util.TimeZone
import javax.inject.Provider
import okhttp3.OkHttpClient
import playback.PlaybackController
import playback.PlaybackUseCase
import retrofit2.Retrofit

/**
 * The graphs' factory over one provider; kind picks what get() builds: 18 the image store, 19 an
 * HTTP client from a client builder, 20 the feed repository, 21 the playback controller, 22 the
 * podcast host screen's facade.
 *
 * The same class is the chain step of the sign-in, home and download flows; kind picks what apply()
 * does with the value before it: 1 the home section named by the key, for the fetched user; 2 and 3
 * the Plern sign-in's recoveries; 4 and 5 the products found for stored (id, position) pairs, put
 * back in the pairs' order; 11 a removed track's media files; 12 a device token once the device is
 * registered; 14 the device registered after the MSISDN sign-in, its user kept as the current user;
 * 29 a live playback report for the fetched user's device.
 */
class DispatchingTask(@JvmField val kind: Int, @JvmField val module: Any?, @JvmField val provider: Any?) :
    Provider<Any?>, io.reactivex.functions.Function<Any?, Any?> {

    constructor(owner: Any?, kind: Int) : this(kind, owner, null)

    override fun get(): Any? = when (kind) {
        18 -> AppImageStore((provider as Provider<*>).get() as Context)
        19 -> ((provider as Provider<*>).get() as OkHttpClient.Builder).build()
        20 -> FeedRepository((provider as Provider<*>).get() as Retrofit)
        22 -> HostFacade((provider as Provider<*>).get() as PodcastRepository)
        21 -> PlaybackController((provider as Provider<*>).get() as AppConfig)
        else -> throw IllegalArgumentException(kind.toString())
    }

    override fun apply(value: Any?): Any? = when (kind) {
        1 -> {
            val user = value as User
            val loader = module as HomeContentLoader
            val deviceId = ViewUtils.findDeviceId(loader.contentStore.currentDevice(), user.devices)
            // The page is asked for in the device's time zone, in hours.
            val tzOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3_600_000.0
            // The carousels take a page as (unchanged, items), as asSource hands them: each result is drawn.
            loader.pageStore.updatePage(provider as String, user.userId, deviceId, tzOffset).map { Pair(false, it) }
        }
        2 -> {
            // No user could be fetched: the device signs in by itself and the MSISDN sign-in goes
            // on with that token.
            val facade = module as AuthHelper
            facade.tokenStore.authenticateDevice((facade.deviceRepository as DeviceInfo).uniqueId, true)
        }
        3 -> {
            // A failure once the user is signed in ends the half-made session; the error goes on to
            // the sign-in's own error handler.
            val facade = module as AuthHelper
            facade.sessionManager.clearUserData()
            Single.error<Any>(value as Throwable)
        }
        4, 5 -> {
            @Suppress("UNCHECKED_CAST")
            ProductCoordinator.matchProducts(value as List<Product>, provider as List<Pair<Number, Number>>, null)
        }
        11 -> {
            val facade = module as ProductCoordinator
            facade.mediaCache.deleteTrackData(listOf((provider as Product).id))
            Single.just(value as List<*>)
        }
        12 -> {
            val owner = module as UserSessionHolder
            owner.authSource.authenticateDevice((provider as Device).uniqueId, true)
        }
        14 -> {
            val facade = module as PurchaseDependencies
            facade.userRepository.registerDevice(provider as Device).doOnSuccess(facade.userRepository::updateUser)
        }
        29 -> {
            val useCase = module as PlaybackUseCase
            useCase.streamRepository.reportLivePlayback(useCase.findCurrentDevice(value as User), provider as LivePlaybackState)
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
