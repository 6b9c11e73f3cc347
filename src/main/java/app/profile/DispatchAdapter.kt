/*
 * Routes reactive callbacks by an integer kind. As a Consumer, accept runs a side effect for kinds
 * 0, 1, 7, 11, 16, 17, 18, 24, 26 and 27, and every other kind runs the registration-tracking
 * branch. As a Function, apply maps its input for kinds 6, 9, 19, 20 and 25, and returns target as
 * FenriRix for any other kind. Each kind expects its own target type and input shape, and both are
 * cast without checks, so a mismatched kind, target or input throws ClassCastException. The kind
 * is fixed at construction, while target can be reassigned.
 */
package app.profile

import android.content.Intent
import app.analytics.AnalyticsTracker
import app.sync2.UserSessionHolder as AccountFacade
import app.facade.AudiobookFacade
import app.sync2.TpAuthDependencies as RegistrationFacade
import app.facade.SessionFacade
import app.facade.TrackFacade
import local.ListResultMapper as ListMapper
import app.helpers.ViewUtils
import app.library.queries.LibraryDataStore
import app.library.queries.ProductMapper
import app.library.queries.QueryMapper
import app.localstore.LocalStores
import app.myprofile.ui.AudioSettingsView
import app.queue.PlayerSource
import player.presenter.ExpandedPlayerPresenter
import app.secureprefs.EncryptedPreferences
import otp.presenter.AcceptTermsPresenter as TermsPresenter
import app.player.PlayerUtils as PlayerSourceUtils
import app.storage.PreferenceWriters
import app.text.Strings
import app.videoplayer.VideoPlayerPresenter
import com.galraro.data.album.AlbumRepository as AlbumDataSource
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.fenririx.model.FenriRix
import com.galraro.data.page.PageCache as PageDataSource
import com.galraro.data.podcast.PodcastRepository as PodcastDataSource
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roTrackQueue
import com.galraro.data.station.StationRepository as StationDataSource
import com.galraro.data.station.model.Station
import com.galraro.data.user.UserDataRepository
import com.galraro.data.user.model.User
import com.galraro.data.util.ZipStatus
import io.realm.RealmList
import kotlin.reflect.KClass

/**
 * One class serving several callbacks; [kind] selects the behaviour and [target] holds its state.
 */
open class DispatchAdapter : io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Function<Any?, Any?> {
    /**
     * Chooses the branch in both accept and apply and never changes after construction; a value
     * not listed falls into each method's else branch.
     */
    @JvmField
    val kind: Int

    /**
     * The object each branch acts on, cast to a different type per kind; it is public and mutable,
     * so a branch uses whatever is stored at the moment it runs.
     */
    @JvmField
    var target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /** The profile editor's form: after the refresh it emits [target], the edited profile. */
    constructor(kind: Int, owner: Any?, target: Any?, flag: Boolean) : this(target, kind)



    override fun accept(input: Any?) {
        // Kinds 0, 1, 7 and 11 only switch a screen into its loading state and ignore the input.
        when (kind) {
            0 -> {
                // The loading indicator is shown before the content is hidden; settingsView()
                // reads a lateinit view, so the presenter must already have its view set or this
                // throws.
                val binding = ((target as SettingsPresenter).settingsView() as AudioSettingsView).binding
                ViewUtils.show(binding.loadingView, null)
                ViewUtils.hide(binding.contentView, null)
            }
            1 -> {
                val view = (target as TermsPresenter).view
                ViewUtils.show(view.pbTerms, null)
                ViewUtils.hide(view.tvTerms)
            }
            7 -> {
                (target as VideoPlayerPresenter).view.showProgress()
            }
            11 -> {
                (target as ExpandedPlayerPresenter).view.showLoadingState()
            }
            16 -> {
                // Kinds 16 and 18 broadcast the same count-update action and differ only in the
                // type extra (ALBUM or PODCAST) and is_add_count (true or false).
                val intent = Intent("android.intent.action.UPDATE_COUNT_ACTION")
                ViewUtils.putExtras(intent, "update_count_type" to "ALBUM", "is_add_count" to true)
                ViewUtils.broadcast((target as AlbumDataSource).context, intent)
            }
            17 -> {
                // Input must be a Pair whose second element is the carousel list or null; the
                // first element is not used.
                val carousels = (input as Pair<*, *>).second as List<*>?
                val preferences = (target as PageDataSource).preferences
                val cached: Any? = carousels
                // A null list writes null under carousel_cache; a list matches none of the scalar
                // branches, reaches the last one and is stored as Gson JSON.
                when (cached) {
                    null -> preferences.putString("carousel_cache", null)
                    is String -> preferences.putString("carousel_cache", cached)
                    is Boolean -> PreferenceWriters.putBoolean(cached, preferences, "carousel_cache")
                    is Short -> app.helpers.CommonHelpers.putNumberAsString(cached, preferences, "carousel_cache")
                    is Int -> app.helpers.CommonHelpers.putNumberAsString(cached, preferences, "carousel_cache")
                    is Long -> preferences.putString("carousel_cache", cached.toString())
                    is Double -> preferences.putString("carousel_cache", cached.toString())
                    is Float -> preferences.putString("carousel_cache", cached.toString())
                    is Byte -> app.helpers.CommonHelpers.putNumberAsString(cached, preferences, "carousel_cache")
                    else -> preferences.putString("carousel_cache", preferences.gson.toJson(carousels))
                }
            }
            18 -> {
                val intent = Intent("android.intent.action.UPDATE_COUNT_ACTION")
                ViewUtils.putExtras(intent, "update_count_type" to "PODCAST", "is_add_count" to false)
                ViewUtils.broadcast((target as PodcastDataSource).context, intent)
            }
            24 -> {
                // Input must be a User; only its userId is passed on to the library store.
                val user = input as User
                ((target as AccountFacade).libraryRepository as LibraryDataStore).updateUser(user.userId)
            }
            26 -> {
                val facade = target as SessionFacade
                // The user is reloaded only while the session state is active; otherwise this kind
                // does nothing.
                if (facade.state.isActive) {
                    (facade.userRepository as UserDataRepository).getUserOrRefresh(true, false)
                }
            }
            27 -> {
                val pair = input as Pair<*, *>
                val ids = pair.first as RealmList<*>
                val audiobook = pair.second as Audiobook
                val facade = target as AudiobookFacade
                // Every id must be an Int or the cast throws. Items are removed one by one, then
                // the image, and the store is flushed once after all removals, even when the list
                // is empty and there is no image.
                for (id in ids) {
                    LocalStores.removeItem(facade.localStore, id as Int, false, true, 2)
                }
                val image = audiobook.image
                if (image != null) {
                    facade.localStore.removeImage(image)
                }
                LocalStores.flush(facade.localStore)
            }
            else -> {
                // Reached by every kind not listed above. The library is updated with the input
                // user, but the events below are logged against the user read back from encrypted
                // preferences.
                val user = input as User
                val facade = target as RegistrationFacade
                (facade.libraryRepository as LibraryDataStore).updateUser(user.userId)
                val analytics = facade.analytics
                val context = analytics.context
                // The preferences file name is the package name followed by _user_preferences, so
                // package a.b gives a.b_user_preferences.
                val preferences = EncryptedPreferences(context, Strings.concat(context.packageName, "_user_preferences"))
                // Reads the stored value by its declared type; for User only the last branch applies.
                val userClass: KClass<*> = User::class
                val storedUser = when (userClass) {
                    String::class -> preferences.getString("current_user") as User?
                    Boolean::class -> preferences.getString("current_user")?.toBoolean() as User?
                    Short::class -> preferences.getString("current_user")?.toShort() as User?
                    Int::class -> preferences.getString("current_user")?.toInt() as User?
                    Long::class -> preferences.getString("current_user")?.toLong() as User?
                    Double::class -> preferences.getString("current_user")?.toDouble() as User?
                    Float::class -> preferences.getString("current_user")?.toFloat() as User?
                    else -> {
                        // A missing key yields null, which skips all the analytics below;
                        // malformed JSON makes Gson throw.
                        val json = preferences.getString("current_user")
                        (if (json != null) preferences.gson.fromJson(json, User::class.java) else null)
                    }
                }
                // Four registration events, each tagged as an email registration, are sent only
                // when a stored user was found.
                if (storedUser != null) {
                    val storedUserId = storedUser.userId
                    AnalyticsTracker.logFirebaseEventNoParams(analytics.firebaseAnalytics, "register_email")
                    analytics.logAppsFlyerEvent(context, "register_email", emptyMap())
                    AnalyticsTracker.trackRegistration(storedUserId, "Email")
                    analytics.trackAdjustEvent("o07ps7")
                }
            }
        }
    }

    override fun apply(input: Any?): Any? {
        return when (kind) {
            6 -> {
                // Input must be an array of ZipStatus; each status supplies the entry at the same
                // index of the result.
                val statuses = input as Array<Any?>
                val sources = ArrayList<PlayerSource?>(statuses.size)
                for (status in statuses) {
                    @Suppress("UNCHECKED_CAST")
                    val data: PlayerSource? = (status as ZipStatus<PlayerSource>).data
                    // Only non-null sources are prepared; the offline flag is true when the target
                    // queue's type equals OFFLINE_STATION.
                    if (data != null) {
                        PlayerSourceUtils.prepareForPlayback(
                            data,
                            (target as roTrackQueue).queueType == "OFFLINE_STATION",
                            false,
                        )
                    }
                    // Null sources are still added, so the result keeps the input's size and
                    // order: statuses holding data, null, data give a three-element list with null
                    // in the middle.
                    sources.add(data)
                }
                sources
            }
            9 -> {
                // Input must be an Int, which becomes the second argument of QueryMapper once the
                // podcast products are mapped.
                val trackCount = input as Int
                val productType = ProductType.PODCAST.value
                (target as LibraryDataStore).findByProductType(productType)
                    .map(ProductMapper.PRODUCTS)
                    .map(QueryMapper(0, trackCount))
            }
            // Returns the stored station whatever the input is.
            19 -> target as Station
            20 -> {
                // The save response is mapped with ListMapper, which also receives the list that
                // was sent.
                val stations = input as List<*>
                (target as StationDataSource).api.saveStations(stations)
                    .map(ListMapper(3, stations))
            }
            25 -> {
                val trackIds = input as List<*>
                ((target as TrackFacade).libraryRepository as LibraryDataStore).findTracks(trackIds)
            }
            else -> target as FenriRix
        }
    }
}
