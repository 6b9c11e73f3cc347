/*
 * Dispatches RxJava mapping callbacks and injection providers through one class, with the integer
 * kind choosing which branch runs and what type target must be cast to. apply turns a user, a list
 * of id pairs or a cache key into the next stream value or result, while get builds a fresh
 * main-thread Handler or call adapter factory. accept has no branch, so it throws for every kind.
 * Any kind without a branch throws IllegalArgumentException carrying the kind number.
 */
package app.sync2

import app.album.presenter.AlbumPresenter
import android.app.ActivityManager
import android.content.ClipDescription
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View

import androidx.datastore.core.CorruptionException
import androidx.viewpager2.widget.ViewPager2

import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit
import com.google.android.material.appbar.AppBarLayout
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProduct
import com.galraro.data.search.model.SearchResults
import com.galraro.data.user.model.User
import app.device.info.DeviceInfo
import app.storage.LegacyDatabaseMigrator
import extensions.ModelExtensions
import app.support.UtilityHub
import app.library.queries.RealmCache as TrackRepository
import app.network.RetrofitCallAdapterFactory
import ui.ActivityHelper



import org.json.JSONArray
import org.json.JSONObject

// Shared callback implementation; [kind] selects the behaviour of each method and what [target] holds.
class MultiTypeHandler
/**
 * target stays mutable while kind is fixed; each branch casts target to the single type it expects
 * and throws ClassCastException on a mismatch.
 */
public constructor(var target: Any?, public val kind: Int)
:  io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.Consumer<Any?>, javax.inject.Provider<Any?> {

    /** The second argument of the three-argument form (kind 16: the feed's page size). */
    var arg: Any? = null

    // Takes kind first, unlike the primary constructor, then stores arg; kind 16 needs this form
    // because it reads arg as the page size.
    constructor(kind: Int, target: Any?, arg: Any?) : this(target, kind) {
        this.arg = arg
    }

    override fun accept(t: Any?) {
        when (kind) {
            else -> throw IllegalArgumentException(kind.toString())
        }
    }

    override fun apply(t: Any?): Any? {
        when (kind) {
            0 -> {
                val user = t as User
                // A user without an active subscription triggers device authentication using the
                // device's unique id; the upstream is handed to ad.j with an IndexedCallback of
                // kind 5 and 0.
                if(!user.hasActiveSub){
                    val facade = target as MyProfileFacade
                    val upstream = facade.productLoader.authenticateDevice((facade.deviceInfo as DeviceInfo).uniqueId, true)
                    val callback = IndexedCallback(facade, 5)
                    return ad.j(upstream, callback, 0)
                }
                else{
                    // With an active subscription the chain still gets one item, Unit, so
                    // downstream steps keep running without authentication.
                    return io.reactivex.Single.just(Unit)
                }
            }

            4 -> {
                val list = t as List<Pair<*, *>>
                val mapper = target as ProductOrderMapper
                // Each pair's first element is a numeric track id narrowed to Int, so 42L becomes
                // 42; order follows the input list.
                val trackIds = list.map { entry -> (entry.first as Number).toInt() }
                // The original pair list goes to MultiStepHandler kind 17 with the mapper, so the
                // second elements stay available once the tracks are loaded.
                return (mapper.realmCache as TrackRepository).getTracks(trackIds)
                        .map(MultiStepHandler(17, mapper, list))
            }
            5 -> {
                val user = t as User
                val results = target as SearchResults
                val country = user.country
                // Each of the 15 categories follows the same rule: a null list stays null,
                // otherwise a new list holds the same element objects after applyCountry has run
                // on each with the user's country.
                val stations = results.stations?.map { result ->
                    ModelExtensions.applyCountry(result, country)
                    result
                }
                val artists = results.artists?.map { result ->
                    ModelExtensions.applyCountry(result, country)
                    result
                }
                val profiles = results.profiles?.map { result ->
                    ModelExtensions.applyCountry(result, country)
                    result
                }
                val albums = results.albums?.map { result ->
                    ModelExtensions.applyCountry(result, country)
                    result
                }
                val playlists = results.playlists?.map { result ->
                    ModelExtensions.applyCountry(result, country)
                    result
                }
                val songs = results.songs?.map { result ->
                    ModelExtensions.applyCountry(result, country)
                    result
                }
                val videos = results.videos?.map { result ->
                    ModelExtensions.applyCountry(result, country)
                    result
                }
                val podcasts = results.podcasts?.map { result ->
                    ModelExtensions.applyCountry(result, country)
                    result
                }
                val episodes = results.episodes?.map { result ->
                    ModelExtensions.applyCountry(result, country)
                    result
                }
                val podcastHosts = results.podcastHosts?.map { result ->
                    ModelExtensions.applyCountry(result, country)
                    result
                }
                val liveChannels = results.liveChannels?.map { result ->
                    ModelExtensions.applyCountry(result, country)
                    result
                }
                val liveShows = results.liveShows?.map { result ->
                    ModelExtensions.applyCountry(result, country)
                    result
                }
                val audiobooks = results.audiobooks?.map { result ->
                    ModelExtensions.applyCountry(result, country)
                    result
                }
                val audiobookAuthors = results.audiobookAuthors?.map { result ->
                    ModelExtensions.applyCountry(result, country)
                    result
                }
                val karaoke = results.karaoke?.map { result ->
                    ModelExtensions.applyCountry(result, country)
                    result
                }
                // Arguments are positional, so their order must match the SearchResults
                // constructor exactly or categories land in the wrong fields.
                return SearchResults(stations, artists, profiles, albums, playlists, songs, videos, podcasts,
                        episodes, podcastHosts, liveChannels, liveShows, audiobooks, audiobookAuthors, karaoke)
            }

            6 -> {
                val trackSource = (target as SettingsFacade).userRepository
                // fromCallable defers reading currentUser until subscription, and every
                // subscription reads it again rather than reusing an earlier value.
                return io.reactivex.Single.fromCallable { trackSource.currentUser }
            }
            16 -> {
                // The signed-in user's own feed, pageSize items, in the culture code the fetched
                // config gives.
                return (target as FeedDependencies).feedRepository.fetchFeedByCount(arg as Int, t as? String)
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }

    override fun get(): Any? {
        when (kind) {
            14 -> {
                // The cast only verifies target's type; nothing from it is used, and each call
                // returns a new Handler bound to the main looper.
                target as LegacyDatabaseMigrator
                return Handler(Looper.getMainLooper())
            }
            15 -> {
                // As with kind 14, target is only type-checked, and each call yields a new
                // RetrofitCallAdapterFactory instance.
                target as UtilityHub
                return RetrofitCallAdapterFactory()
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }

}
