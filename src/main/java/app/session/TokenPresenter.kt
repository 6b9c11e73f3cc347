/*
 * Either drives device login or builds facades, depending on which constructor was used. When
 * built from a UserAuthHolder, onCreate prepares the request for a login code, and onResume
 * subscribes TokenCallback handlers to whichever of the code, token and user requests are still
 * pending. onPause then disposes those subscriptions and cancels any retry waiting on the main
 * handler. TokenCallback writes results back into the public fields and clears each request as it
 * ends. When built with a FacadeModule and nine providers, the same fields hold the providers, and
 * get() reads them to build the facade that kind selects.
 */
package app.session

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.galsalin.AppConfig
import player.settings.PlayerSettings as AnalyticsTracker
import app.auth.DeferredHolder
import app.di2.ApiProvider
import app.di2.DataModelProvider
import app.launcher.OverlayIntentLauncher as FacadeModule
import app.di2.ManagerProvider
import app.di2.RepositoryProvider
import app.di2.ServiceProvider
import javax.inject.Provider
import app.callbacks.PresenterCallback
import app.helpers.applySchedulers
import app.helpers.subscribeBy
import app.lifecycle.Presenter
import g8.AnalyticsContext as AppPreferences
import g8.DeviceRepository as PlayerPreferences
import com.galraro.data.user.UserRepository as UserPreferences
import app.storage2.MediaFileCache
import app.sync2.LibraryController as AlbumFacade
import app.sync2.ScreenDependencies as ArtistFacade
import app.sync2.HomeContentLoader as BrowseFacade
import app.sync2.OfflineSyncHelper
import app.sync2.PlaylistFacade
import app.sync2.UrlTemplateResolver as StationFacade
import app.sync2.UserAuthHolder
import app.task.RetryRunnable
import com.galraro.data.album.AlbumRepository
import com.galraro.data.artist.ArtistRepository
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.page.PageCache
import com.galraro.data.playlist.PlaylistRepository
import com.galraro.data.station.StationRepository
import com.galraro.data.stream.StreamRepository
import com.galraro.data.tag.TagRepository
import com.galraro.data.track.TrackRepository
import com.galraro.data.user.UserRepository
import com.galraro.data.user.UserSettingsAction
import com.galraro.data.user.UserValueMapper
import com.galraro.data.version.VersionRepository
import java.net.URLEncoder
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

/**
 * With [kind] 0 this is the device-login presenter; any other [kind] makes it a provider
 * that builds one of the facades from the nine providers it holds.
 */
class TokenPresenter : Presenter, Provider<Any> {
    val kind: Int
    val facade: Any
    /**
     * In the login role this is the pending code request from onCreate, which TokenCallback clears
     * when it ends so that onResume skips it. In the provider role it holds the first provider.
     */
    var codeRequest: Any? = null
    var tokenRequest: Any? = null
    /**
     * In the login role this is the user load built in onTokenReceived, cleared when it ends. In
     * the provider role it is the third provider.
     */
    var userRequest: Any? = null
    /**
     * In the login role these three hold the subscriptions made in onResume or onTokenReceived,
     * and each is disposed in onPause. In the provider role they hold the fourth to sixth
     * providers.
     */
    var codeSubscription: Any? = null
    var tokenSubscription: Any? = null
    var userSubscription: Any? = null
    /**
     * Starts as an empty string in the login role and then takes the value delivered by a
     * successful code request. In the provider role it holds the seventh provider.
     */
    var sessionId: Any? = null
    /**
     * In the login role this is a Handler on the main looper, used to post and cancel token
     * retries. In the provider role it is the eighth provider.
     */
    val mainHandler: Any
    /**
     * Set in onCreate in the login role and from the ninth provider otherwise. Reading it before
     * either assignment throws UninitializedPropertyAccessException.
     */
    lateinit var getTokenRunnable: Any
    /**
     * Every TokenCallback handler except the two token handlers returns this value, and nothing
     * here assigns it. It must therefore be set before the first callback arrives, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var view: Any

    /**
     * The provider-role constructor puts module into facade and fills the fields with the nine
     * providers in declaration order, from codeRequest to getTokenRunnable, for get() to read
     * back.
     */
    constructor(
        module: FacadeModule,
        firstProvider: Provider<*>,
        secondProvider: Provider<*>,
        thirdProvider: Provider<*>,
        fourthProvider: Provider<*>,
        fifthProvider: Provider<*>,
        sixthProvider: Provider<*>,
        seventhProvider: Provider<*>,
        eighthProvider: Provider<*>,
        ninthProvider: Provider<*>,
        kind: Int
    ) {
        this.kind = kind
        facade = module
        codeRequest = firstProvider
        tokenRequest = secondProvider
        userRequest = thirdProvider
        codeSubscription = fourthProvider
        tokenSubscription = fifthProvider
        userSubscription = sixthProvider
        sessionId = seventhProvider
        mainHandler = eighthProvider
        getTokenRunnable = ninthProvider
    }

    /**
     * The login-role constructor: kind is 0, no request exists yet, and mainHandler posts to the
     * main thread.
     */
    constructor(facade: UserAuthHolder) {
        kind = 0
        this.facade = facade
        sessionId = ""
        mainHandler = Handler(Looper.getMainLooper())
    }

    override fun onDestroy() {}

    /**
     * The code request is built only on a first create with no saved state; when a saved state
     * is present, no new code request is started here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            val userRepository = (facade as UserAuthHolder).userRepository as UserRepository
            val context = userRepository.context
            val clientId = context.getString(2131952237)
            val clientSecret = context.getString(2131952238)
            // If either credential string is empty, no URL, nonce or timestamp is built, and the
            // request becomes the failure from failedSingle.
            val request = if (clientId.length == 0 || clientSecret.length == 0) {
                app.helpers.CommonHelpers.failedSingle("hmac config not found")
            } else {
                val url = userRepository.apiConfig.baseUrl + "users/generate-code"
                val encodedUrl = Ref.ObjectRef<String>()
                encodedUrl.element = URLEncoder.encode(url, "UTF-8")
                // Lowercase every percent-escape of the encoded URL
                val buffer = StringBuffer()
                val matcher = Pattern.compile("%[0-9A-Fa-f]{2}").matcher(encodedUrl.element)
                while (matcher.find()) {
                    val escape = matcher.group()
                    // The replacement holds only a percent sign and hex digits, so
                    // appendReplacement never meets the dollar or backslash characters it treats
                    // specially.
                    matcher.appendReplacement(buffer, escape.lowercase(Locale.getDefault()))
                }
                // appendTail copies whatever follows the last escape; without it, that text would
                // be missing from the buffer.
                matcher.appendTail(buffer)
                encodedUrl.element = buffer.toString()
                // A fresh random nonce is made each time onCreate builds a request.
                val nonce = UUID.randomUUID().toString()
                // TrueTime's clock is used when it is ready. Otherwise the time comes from a
                // Single run on the io scheduler and passed through the ad stages.
                val timestamp = if (com.instacart.library.truetime.TrueTime.isInitialized()) {
                    io.reactivex.Single.just(com.instacart.library.truetime.TrueTime.now().time)
                } else {
                    val fetched = io.reactivex.Single.fromCallable(app.reactive.DefaultValueFallbacks(11)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    val mapped = ad.h_2(fetched, UserValueMapper.LOG_NTP_TIME_ALT, 2).map(UserValueMapper.DATE_TO_MILLIS_ALT)
                    ad.e_2(mapped, app.reactive.DefaultValueFallbacks(12), null, 1)
                }
                // encodedUrl is passed as the Ref itself, so DeferredHolder reads the lowercased
                // value held in element. It receives that value together with each mapped
                // timestamp, clientId, the nonce and clientSecret.
                val signed = timestamp.map(UserValueMapper.MILLIS_TO_SECONDS_ALT)
                    .map(DeferredHolder(clientId, encodedUrl, nonce, clientSecret, 9))
                ad.j(signed, UserSettingsAction(userRepository, 0), 0)
            }
            // The request is stored here and subscribed in onResume, with TokenCallback kinds 2
            // and 3.
            codeRequest = ad.h_2(request, PresenterCallback(this, 14), 1).applySchedulers()
        }
        // This is set on every create, with or without saved state, so onPause and onTokenError
        // can cast it.
        getTokenRunnable = RetryRunnable(this, 11)
    }

    /**
     * Each call asks every provider again and builds a new facade. Kinds 1 to 5 each pick a
     * facade, and any other kind, 0 included, builds ArtistFacade. Each cast assumes the provider
     * at that position yields that type.
     */
    override fun get(): Any = when (kind) {
        1 -> AlbumFacade(
            (codeRequest as Provider<*>).get() as AlbumRepository,
            (tokenRequest as Provider<*>).get() as TrackRepository,
            (userRequest as Provider<*>).get() as UserRepository,
            (codeSubscription as Provider<*>).get() as g8.DeviceRepository,
            (tokenSubscription as Provider<*>).get() as player.settings.PlayerSettings,
            (userSubscription as Provider<*>).get() as MediaFileCache,
            (sessionId as Provider<*>).get() as AuthRepository,
            (mainHandler as Provider<*>).get() as g8.AnalyticsContext,
            (getTokenRunnable as Provider<*>).get() as AppConfig
        )
        2 -> StationFacade(
            (codeRequest as Provider<*>).get() as StationRepository,
            (tokenRequest as Provider<*>).get() as UserPreferences,
            (userRequest as Provider<*>).get() as PlayerPreferences,
            (codeSubscription as Provider<*>).get() as TrackRepository,
            (tokenSubscription as Provider<*>).get() as AuthRepository,
            (userSubscription as Provider<*>).get() as AnalyticsTracker,
            (sessionId as Provider<*>).get() as AppPreferences,
            (mainHandler as Provider<*>).get() as MediaFileCache,
            (getTokenRunnable as Provider<*>).get() as AppConfig
        )
        3 -> PlaylistFacade(
            (codeRequest as Provider<*>).get() as TrackRepository,
            (tokenRequest as Provider<*>).get() as AlbumRepository,
            (userRequest as Provider<*>).get() as PlaylistRepository,
            (codeSubscription as Provider<*>).get() as AppPreferences,
            (tokenSubscription as Provider<*>).get() as MediaFileCache,
            (userSubscription as Provider<*>).get() as UserPreferences,
            (sessionId as Provider<*>).get() as PlayerPreferences,
            (mainHandler as Provider<*>).get() as AuthRepository,
            (getTokenRunnable as Provider<*>).get() as AnalyticsTracker
        )
        4 -> BrowseFacade(
            (codeRequest as Provider<*>).get() as UserPreferences,
            (tokenRequest as Provider<*>).get() as PlayerPreferences,
            (userRequest as Provider<*>).get() as StationRepository,
            (codeSubscription as Provider<*>).get() as AlbumRepository,
            (tokenSubscription as Provider<*>).get() as AnalyticsTracker,
            (userSubscription as Provider<*>).get() as PageCache,
            (sessionId as Provider<*>).get() as TagRepository,
            (mainHandler as Provider<*>).get() as AppPreferences,
            (getTokenRunnable as Provider<*>).get() as AppConfig
        )
        5 -> OfflineSyncHelper(
            (codeRequest as Provider<*>).get() as UserPreferences,
            (tokenRequest as Provider<*>).get() as PlayerPreferences,
            (userRequest as Provider<*>).get() as AuthRepository,
            (codeSubscription as Provider<*>).get() as AnalyticsTracker,
            (tokenSubscription as Provider<*>).get() as StreamRepository,
            (userSubscription as Provider<*>).get() as app.library.queries.RealmCache,
            (sessionId as Provider<*>).get() as MediaFileCache,
            (mainHandler as Provider<*>).get() as VersionRepository,
            (getTokenRunnable as Provider<*>).get() as AppConfig
        )
        else -> ArtistFacade(
            (codeRequest as Provider<*>).get() as UserPreferences,
            (tokenRequest as Provider<*>).get() as ArtistRepository,
            (userRequest as Provider<*>).get() as StationRepository,
            (codeSubscription as Provider<*>).get() as AuthRepository,
            (tokenSubscription as Provider<*>).get() as PlayerPreferences,
            (userSubscription as Provider<*>).get() as AppPreferences,
            (sessionId as Provider<*>).get() as AnalyticsTracker,
            (mainHandler as Provider<*>).get() as MediaFileCache,
            (getTokenRunnable as Provider<*>).get() as AppConfig
        )
    }

    /**
     * Only requests that are still pending get subscribed, because each TokenCallback handler
     * nulls its request field when it ends. The new subscriptions overwrite these fields, so
     * onPause must already have disposed the earlier ones.
     */
    override fun onResume() {
        codeSubscription = (codeRequest as ad.l_2<*>?)?.subscribeBy(
            TokenCallback(presenter = this, kind = 2),
            TokenCallback(presenter = this, kind = 3)
        )
        tokenSubscription = (tokenRequest as ad.l_2<*>?)?.subscribeBy(
            TokenCallback(presenter = this, kind = 4),
            TokenCallback(presenter = this, kind = 5)
        )
        userSubscription = (userRequest as ad.l_2<*>?)?.subscribeBy(
            TokenCallback(presenter = this, kind = 0),
            TokenCallback(presenter = this, kind = 1)
        )
    }

    override fun onPause() {
        val codeSubscription = codeSubscription as io.reactivex.disposables.Disposable?
        if (codeSubscription != null) {
            codeSubscription.dispose()
        }
        val tokenSubscription = tokenSubscription as io.reactivex.disposables.Disposable?
        if (tokenSubscription != null) {
            tokenSubscription.dispose()
        }
        val userSubscription = userSubscription as io.reactivex.disposables.Disposable?
        if (userSubscription != null) {
            userSubscription.dispose()
        }
        val handler = mainHandler as Handler
        // getTokenRunnable is set in every onCreate, so it is initialized before onPause runs.
        val runnable = getTokenRunnable as RetryRunnable
        // Removing the posted RetryRunnable keeps it from running while the presenter is paused.
        handler.removeCallbacks(runnable)
    }
}
