/*
 * Adapts callbacks through small objects that each carry an untyped `target` and an integer
 * `kind`. CallbackDispatcherLibrary forwards library interface calls straight to the object in
 * `target`, and its companion turns a one-character code into a status. CallbackDispatcherUnbuilt
 * uses `kind` to pick one branch, either in accept, which causes side effects on analytics, stored
 * content and loading views, or in apply, which maps a value to a result or a reactive stream.
 * Both methods throw IllegalArgumentException carrying the kind number for any kind they do not
 * handle. Each branch casts `target` to the type it needs, so a mismatched kind and target throws
 * ClassCastException.
 */
package app.sync2

import android.text.TextUtils
import android.webkit.WebView
import actions.ActionDispatcher
import app.album.presenter.AlbumPresenter
import app.common.NumberDefaults
import app.compat.KeyHasher
import app.support.UtilityHub
import app.library.queries.RealmCache as ContentRepositoryImpl
import auth.status.LoginStatus as LoginResult
import auth.status.SubscriptionState as LoginStatus
import app.mvp.BasePresenter
import app.presenters.ScreenPresenter
import app.profile.ProfilePresenter
import app.tasks.SyncResultHandler
import app.ui.FrameClickHandler
import app.dispatch3.UserFetcher
import app.util.Completables
import app.views.UiHelper
import com.galraro.data.album.model.Album
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.realm.model.roAudiobookChapterReadHistory
import com.galraro.data.realm.model.roAudiobookReadHistory
import com.galraro.data.realm.model.roProduct
import com.galraro.data.stream.model.MediaAsset
import com.galraro.data.track.model.Track
import com.galraro.data.track.model.request.TrackRequestType
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User
import com.galraro.presentation.alarm.view.EditAlarmActivity
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.profile.view.ProfileActivity
import io.realm.RealmList
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface

// CallbackDispatcher's branches for a library's own internals that no app code builds (held out of the build).
private class CallbackDispatcherLibrary(@JvmField val target: Any?, @JvmField val kind: Int) : o.i0_2, j4.Q_2, m1.n_2 {
    override fun b(s: String?, i: Int, e: IOException?, bs: ByteArray?, map: Map<String, List<String>>?) {
        (target as j4.n1_2).r(s, i, e, bs, map)
    }

    /**
     * Returns the feature names reported by the wrapped provider factory, unfiltered.
     */
    override fun a(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Gets a raw provider object from the factory for the given view, passes it to xe.b_2.c
     * together with the interface class, and casts the result to that interface.
     */
    override fun createWebView(view: WebView?): WebViewProviderBoundaryInterface {
        return xe.b_2.c(
            WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    /**
     * Returns true only when field b is empty and the W(3) check on i succeeds. A non-empty b
     * returns false at once, without calling d or W.
     */
    fun isPendingLoad(): Boolean {
        val i0 = target as j4.i0_2
        if (TextUtils.isEmpty(i0.b)) {
            val i = i0.i
            j4.i0_2.d(i)
            if (i.W(3)) {
                return true
            }
        }
        return false
    }

    companion object {
        // A single-character code is resolved to its status, anything else is UNINITIALIZED
        @JvmStatic
        fun fromCode(s: String?): CallbackDispatcher {
            // Every dispatcher built here has kind 23. Null, empty and any string of two or more
            // characters all give UNINITIALIZED, and for a one-character string only that
            // character is passed to the lookup.
            return CallbackDispatcher(if (!TextUtils.isEmpty(s) && s!!.length <= 1) j4.r0_2.b(s[0]) else j4.p0.UNINITIALIZED, 23)
        }
    }
}

// CallbackDispatcher's app branches whose kinds no app file builds (held out of the build with the library ones).
private class CallbackDispatcherUnbuilt(@JvmField val target: Any?, @JvmField val kind: Int) {
    fun accept(o2: Any?) {
        when (kind) {
            // Kind 0 acts only for app-open events whose hashed key is not yet stored. It then
            // pushes the profile properties for the current user and stores the marker, so later
            // playlists skip this step. With no current user nothing is stored, and the check runs
            // again next time.
            0 -> {
                o2 as Playlist
                val holder = target as ExoPlayerHolder
                if (holder.config.isAppOpenEvent) {
                    val repository = holder.userRepository as UserRepository
                    val preferences = repository.preferences
                    val key = KeyHasher.encrypt("track_create_playlist_done")
                    if (!preferences.sharedPreferences.contains(key)) {
                        val user = repository.currentUser
                        if (user != null) {
                            val analytics = repository.analytics
                            val props = HashMap<String, Any>()
                            props["Identity"] = user.userId
                            props["Create a playlist"] = "Y"
                            // The push is skipped when the analytics client is null, but the
                            // marker below is still written.
                            analytics.cleverTap?.pushProfile(props)
                            preferences.putEncrypted("track_create_playlist_done", true.toString())
                        }
                    }
                }
            }
            // Kind 2 migrates stored content to the id of the given user.
            2 -> {
                val user = o2 as User
                val contentRepository = (target as UserContentLoader).contentRepository
                (contentRepository as ContentRepositoryImpl).migrateRealm(user.userId)
            }
            // Kind 19 runs on subscription: it hides the content and shows the loading view. A
            // null view throws the same exception Kotlin uses for an unset lateinit property.
            19 -> {
                o2 as io.reactivex.disposables.Disposable
                val view = (target as ScreenPresenter).view
                    ?: throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
                FrameClickHandler.hide(view.binding.contentView, null)
                FrameClickHandler.show(view.binding.loadingView, null)
            }
            // Kind 27 shows the loading view before hiding the content, the reverse of kind 19's
            // order.
            27 -> {
                o2 as io.reactivex.disposables.Disposable
                val fragment: AlbumActivity = (target as AlbumPresenter).view
                    ?: throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
                FrameClickHandler.show(fragment.binding.loadingView, null)
                FrameClickHandler.hide(fragment.binding.contentView, null)
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
    fun apply(o2: Any?): Any? {
        when (kind) {
            // Kind 1 copies the read history onto the chapter held in target and returns that same
            // chapter object. A missing elapsed time becomes 0.
            1 -> {
                val roAudiobookChapterReadHistory = o2 as roAudiobookChapterReadHistory
                val audiobookChapter = (target as AudiobookChapter?)!!
                audiobookChapter.elapsedTime = NumberDefaults.valueOr(roAudiobookChapterReadHistory.elapsedTime, 0L)
                audiobookChapter.isPlayed = roAudiobookChapterReadHistory.isPlayed
                return audiobookChapter
            }
            // Kind 3 checks in order. No active subscription while the config requires one gives
            // SUB_REQUIRED, even if onboarding is pending. Otherwise true in the pair gives
            // ONBOARDING_REQUIRED, and anything else gives SUCCESS. For example, a subscribed user
            // paired with true gives ONBOARDING_REQUIRED.
            3 -> {
                val pair = o2 as Pair<*, *>
                val user = pair.first as User
                val boolean = pair.second as Boolean
                return if (!user.hasActiveSub && (target as TpAuthDependencies).appConfig.subscriptionRequired) LoginResult(
                    LoginStatus.SUB_REQUIRED
                ) else if (boolean) LoginResult(
                    LoginStatus.ONBOARDING_REQUIRED
                ) else LoginResult(
                    LoginStatus.SUCCESS
                )
            }
            // Kind 4 returns an empty Completable at once when offline. When online it fetches
            // updates and passes them to ad.h_2 with a result handler of kind 29.
            4 -> {
                val networkOnline = o2 as Boolean
                return if (!networkOnline) Completables.empty() else {
                    val coordinator = target as SyncCoordinator
                    val updates = (coordinator.contentRepository as ContentRepositoryImpl).fetchUpdates()
                    ad.h_2(updates, SyncResultHandler(coordinator, 29), 2)
                }
            }
            // Kind 5 loads all products and maps them with a function of kind 0 that holds the
            // incoming product.
            5 -> {
                val product = o2 as roProduct
                return ((target as CatalogueCoordinator).contentRepository as ContentRepositoryImpl).getAllProducts().map(DispatchingFunction(product, 0))
            }
            7 -> {
                return ((target as AccountRefresher).userRepository as UserRepository).fetchUser(true, false)
            }
            // Kind 11 loads the tracks for the given ids and maps the result with a function of
            // kind 4 that also holds those ids.
            11 -> {
                val trackIds = o2 as RealmList<*>
                return ((target as ContentBinding).contentRepository as ContentRepositoryImpl).getTracksByIds(trackIds as List<Int>).map(
                    DispatchingFunction(trackIds, 4)
                )
            }
            12 -> {
                val episodes = o2 as List<*>
                return (target as EpisodeDownloader).download(episodes)
            }
            // Kind 15 does not read the pair's contents. It refetches the user from the
            // subscription repository with the arguments true and 2.
            15 -> {
                o2 as Pair<*, *>
                return UserFetcher.fetch((target as SubscriptionFacade).repository, true, 2)
            }
            // Kind 16 returns the resolver's result for the asset directly.
            16 -> {
                val mediaAsset = o2 as MediaAsset
                return (target as PlaybackDependencies).assetResolver.resolve(mediaAsset)
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
