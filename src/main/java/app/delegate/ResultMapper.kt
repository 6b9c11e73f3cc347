/*
 * Acts as a single RxJava Function and Consumer and as a RevenueCat customer-info callback, with
 * the integer chosen at construction picking which branch each entry point runs. accept performs
 * side effects: it puts presenters into loading or reset states, clears the stored token on HTTP
 * client errors, persists translations, or refreshes the user. apply turns its input into a
 * result, mostly by saving the incoming list through a repository and mapping the outcome with a
 * ListResultMapper. onReceived starts one product load for each active Play Store entitlement.
 * Each branch casts target to the type it expects, so type and target must be chosen together.
 */
package app.delegate

import android.os.Looper
import app.catalog.presenter.LandingPresenter as PurchaseSyncer
import cache.CacheCleaner
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.Store
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.galraro.data.album.AlbumRepository
import com.galraro.data.artist.ArtistRepository
import com.galraro.data.authentication.AuthRepository as AuthenticationRepository
import com.galraro.data.page.ContentEmptyException
import com.galraro.data.realm.model.ProductType
import com.galraro.data.station.model.Station
import com.galraro.data.tag.TagRepository
import com.galraro.data.translation.TranslationRepository
import com.galraro.data.user.UserRepository
import app.dispatch.ShowFilterTask as ProductHandler
import io.realm.RealmList
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Objects
import local.ListResultMapper
import local.LocalStore
import local.StoreFunctions
import logging.LogConsumer
import ad.h_2 as MappedOperation
import otp.presenter.MobileOtpPresenter
import player.presenter.ExpandedPlayerPresenter
import app.playlist.PlaylistPresenter
import app.podcast.presenter.PodcastPresenter
import app.landing.LandingFacade as PurchaseRepository
import app.helpers.ViewUtils
import app.sync2.AudiobookPlaybackHolder as RealmRepository
import app.sync2.ProviderHolder as ResultsRepository
import repo.SessionManager
import retrofit2.HttpException
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import rxext.RxExtensions
import app.dispatch3.UserFetcher as RxLoaders
import source.CallableTask
import app.videoplayer.VideoPlayerPresenter as BasicVideoPlayerPresenter
import app.videoplayer.PremiumVideoPlayerPresenter

/**
 * Multi-purpose callback whose behaviour is selected by [type]; [target] holds the object it works on.
 */
@Suppress("UNCHECKED_CAST")
class ResultMapper(target: Any?, type: Int) : Function<Any, Any?>, Consumer<Any>,
    ReceiveCustomerInfoCallback {

    /**
     * Each method matches this code against its own cases. A code not listed there falls into that
     * method's else branch, so 3 in accept takes the SessionManager path.
     */
    @JvmField
    val type: Int = type

    /**
     * Cast at call time to the type of the selected branch, so a mismatched or null target fails
     * only when the callback actually runs.
     */
    @JvmField
    val target: Any? = target


    /**
     * Most codes ignore o and only touch the target's view. Only 22 and 25 read the emitted value.
     */
    override fun accept(o: Any) {
        when (type) {
            2 -> {
                (target as MobileOtpPresenter).view.showLoading()
                return
            }
            6 -> {
                (target as BasicVideoPlayerPresenter).view.hideBottomControls()
                return
            }
            7 -> {
                (target as PremiumVideoPlayerPresenter).view.resetPlayback()
                return
            }
            12 -> {
                (target as ExpandedPlayerPresenter).view.showLoadingState()
                return
            }
            17 -> {
                (target as PlaylistPresenter).view.resetListHeader()
                return
            }
            22 -> {
                // Code 22 expects o to be a Throwable, so this instance serves as an error
                // consumer.
                val e = o as Throwable
                if (e is HttpException) {
                    val code = e.code()
                    // Client errors invalidate the stored authentication token
                    if (400 <= code && code < 500) {
                        // Both the in-memory token and the persisted preference are cleared. For
                        // example, 401 and 404 pass the range check, while 503 and non-HTTP errors
                        // leave the token untouched.
                        val repository = target as AuthenticationRepository
                        repository.saveToken(null)
                        repository.preferences.removeKey("authentication_token")
                    }
                }
                return
            }
            25 -> {
                // Code 25 replaces the repository's translations with the emitted list before
                // persisting anything.
                val list = o as List<Nothing>
                val repository = target as TranslationRepository
                repository.translations = list
                // The timestamp is stored as a decimal string of epoch milliseconds, and it is
                // written before the JSON copy.
                val currentTimeMillis = System.currentTimeMillis()
                val store = repository.store
                store.put("translations_last_updated", currentTimeMillis.toString())
                // This serializes the field that was just assigned, which is the same list as o.
                val json = Gson().toJson(repository.translations)
                if (json == null) {
                    store.put("translations", null)
                } else {
                    store.put("translations", json)
                }
                return
            }
            26 -> {
                (target as PodcastPresenter).view.showLoading()
                return
            }
            else -> {
                // Every code not matched above arrives here with a SessionManager target. The user
                // is refreshed only when its config is enabled.
                val sessionManager = target as SessionManager
                if (sessionManager.config.enabled) {
                    (sessionManager.userRepository as UserRepository).refreshUser()
                }
                return
            }
        }
    }

    @Throws(ContentEmptyException::class, InvalidKeyException::class, NoSuchAlgorithmException::class)
    override fun apply(o: Any): Any? {
        val source = target
        when (type) {
            1 -> {
                // Code 1 ignores o, clears the three caches in order and then clears Glide's disk
                // cache. It returns Unit so the result is non-null.
                val cleaner = source as CacheCleaner
                CacheCleaner.clearCache(cleaner, cleaner.primaryCache)
                CacheCleaner.clearCache(cleaner, cleaner.secondaryCache)
                CacheCleaner.clearCache(cleaner, cleaner.tertiaryCache)
                val glide = Glide.get(cleaner.context)
                // On the main thread this throws IllegalArgumentException, so this branch must run
                // on a background scheduler to reach clearDiskCache.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw IllegalArgumentException("You must call this method on a background thread")
                }
                glide.clearDiskCache()
                return Unit
            }
            9 -> {
                val list = o as List<Nothing>
                // Code 9 reads station-type entries and applies the store's default mapper. It
                // then maps with ListResultMapper mode 0, which also receives the incoming list.
                val value = ProductType.STATION.getValue()
                return (source as LocalStore).getByProductType(value)
                    .map(StoreFunctions.DEFAULT_MAPPER)
                    .map(ListResultMapper(0, list))
            }
            20 -> {
                val list = o as List<Nothing>
                // Codes 20, 21, 24 and 27 follow one pattern: a repository call, then
                // ListResultMapper with mode 1, 2, 7 or 8 and the same input list.
                return (source as AlbumRepository).api.saveAlbums(list)
                    .map(ListResultMapper(1, list))
            }
            21 -> {
                val list = o as List<Nothing>
                return (source as ArtistRepository).scheduler.saveArtists(list)
                    .map(ListResultMapper(2, list))
            }
            // Code 23 ignores o and returns the target itself as a Station.
            23 -> return source as Station
            24 -> {
                val list = o as List<Nothing>
                // The tag repository's scheduler field is cast to LocalStore to reach
                // savePlaylists.
                return ((source as TagRepository).scheduler as LocalStore).savePlaylists(list)
                    .map(ListResultMapper(7, list))
            }
            27 -> {
                val list = o as List<Nothing>
                // The list does not take part in the fetch and only reaches the ListResultMapper.
                return RxLoaders.fetchUser((source as ResultsRepository).userRepository, false, 3)
                    .map(ListResultMapper(8, list))
            }
            else -> {
                // Any other code expects o to be a RealmList, which is wrapped in CallableTask
                // mode 24 and passed to RxExtensions.create.
                val realm = o as RealmList<*>
                val dao = (source as RealmRepository).dao
                return RxExtensions.create(CallableTask(realm, 24))
            }
        }
    }

    override fun onError(error: PurchasesError) {
    }

    /**
     * Nothing happens unless there is at least one active entitlement.
     */
    override fun onReceived(customerInfo: CustomerInfo) {
        if (customerInfo.entitlements.active.isNotEmpty()) {
            // Entitlements are gathered first so that only Play Store ones are processed. An
            // entitlement from any other store adds nothing.
            val list = ArrayList<EntitlementInfo>()
            for (entry in customerInfo.entitlements.active.entries) {
                val value = entry.value
                if (value.store == Store.PLAY_STORE) {
                    list.add(value)
                }
            }
            if (list.isNotEmpty()) {
                for (info in list) {
                    val productIdentifier = info.productIdentifier
                    // Each product identifier starts its own load, paired with a ProductHandler in
                    // mode 3 that carries the same identifier.
                    val operation =
                        (target as PurchaseSyncer).landingFacade.loadProduct(productIdentifier)
                    val handler = ProductHandler(productIdentifier, 3)
                    // The subscription result is discarded, and outcomes only reach the two
                    // LogConsumer instances, so this callback returns without waiting for the
                    // loads.
                    ViewUtils.subscribe(
                        ViewUtils.applySchedulers(MappedOperation(operation, handler, 1)),
                        LogConsumer(2),
                        LogConsumer(3)
                    )
                }
            }
        }
    }

}
