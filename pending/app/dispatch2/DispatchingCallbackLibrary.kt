/*
 * Runs several unrelated callback roles from one class, each reading the untyped target as the
 * type that role needs: a ZipSingle for apply, a View for the keyboard methods, a
 * CancellableContinuation for onComplete and a DeviceIdentity for onSuccess. Only apply consults
 * kind; the other methods cast target directly, so calling one with a target of another type fails
 * with a ClassCastException on the first cast. Pairing the right target with the right entry point
 * is up to whoever builds the object. The device id callback is the longest path: it reads shared
 * SDK state and fills in missing components and controllers one by one.
 */
package app.dispatch2

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.ConcatAdapter
import callbacks.CallbackManager
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.exoplayer2.ExoPlaybackException
import com.galraro.data.album.AlbumMapper
import com.galraro.data.album.AlbumRepository
import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roTrackQueue
import com.galraro.data.search.SearchDataSource
import com.galraro.data.search.model.SongSearchResult
import com.galraro.data.search.model.response.ElasticSongSearchResult
import com.galraro.data.station.StationRepository
import com.galraro.data.terms.TermsRepository
import com.galraro.data.terms.model.TermsAndConditions
import com.galraro.data.track.model.Track
import com.galraro.data.track.model.request.TrackRequestType
import com.galraro.data.user.model.User
import com.galraro.data.util.PagedResults
import com.galraro.data.util.ZipStatus
import com.galraro.presentation.common.LimitReachedException
import com.galraro.presentation.videoplayer.view.BasicVideoPlayerActivity
import components.ComponentHolder
import core.ComponentFactory
import core.ControllerRegistry
import core.DeviceIdentity
import core.SdkInstance
import extensions.CountFunction
import app.helpers.ViewUtils as Extensions
import flags.FeatureFlagsController
import app.http.HttpResponse
import app.image.ThumborImageManager
import inapp.InAppFrequencyManager
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import keyboard.ViewRunnable
import kotlinx.coroutines.CancellableContinuation
import app.launcher.AppLog as Logger
import mappers.PodcastMapper
import player.PlayerEvent
import app.player.PlayerEventListener
import app.playlist.PlaylistPresenter
import app.podcast.presenter.PodcastPresenter
import app.podcast.ui.ArtistSeeAllState as PodcastFooterAdapter
import product.ProductHeaderAdapter
import productconfig.ProductConfigController
import app.productlist.ProductListPresenter
import progress.ProgressRunnable
import progress.TickRunnable
import query.IdQuery
import queue.ListAction
import queue.ListMapper
import queue.QueueMappers
import queue.QueueRepository
import queue.QueueResultMapper
import app.library.queries.ProductMapper
import realm.RealmDataStore
import runnables.UseCaseRunnable
import rx.ZipSingle
import sources.BasicSource
import storage.StorageProvider
import stores.StoreRegistry
import support.PairFunction
import support.ProductConfigSettings
import com.clevertap.android.sdk.task.OnSuccessListener as SuccessListener
import usecase.AlbumTracksUseCase
import usecase.CancellableUseCase
import usecase.DownloadLimitUseCase
import usecase.LiveStreamConnector
import usecase.PlaybackErrorUseCase
import usecase.PlaybackInitUseCase
import usecase.RealmMigrationUseCase
import usecase.TrackListUseCase
import app.videoplayer.PremiumVideoPlayerPresenter
import java.util.Objects
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import app.helpers.ViewUtils

/**
 * The roles of [DispatchingCallback] that are library internals (core soft keyboard controller,
 * coroutines await of a Play services Task, CleverTap device id, RxJava's one-source zip function) and
 * that no app file builds;
 * moved here unchanged and held out of the build (/work/heldout.txt).
 */
private class DispatchingCallbackLibrary(
    var target: Any?,
    val kind: Int,
) :
    OnCompleteListener<Any>,
    SuccessListener<Any?>,
    Function<Any?, Any?> {

    /**
     * The single input is wrapped into a one-element array, because the zipper takes an array of
     * sources. Any kind other than 9 throws IllegalArgumentException with the kind as its message;
     * for example, kind 3 fails with the message "3".
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            // The zipper must not return null, since RxJava does not allow null values;
            // requireNonNull turns that case into a clear error with this message.
            9 ->
                Objects.requireNonNull(
                    ((target as ZipSingle).zipper as Function<Array<Any?>, Any?>)
                        .apply(arrayOf(input)),
                    "The zipper returned a null value",
                )
            else -> throw IllegalArgumentException(kind.toString())
        }
    }

    /**
     * A null target does nothing. Otherwise the input method service from the view's context hides
     * the keyboard for that view's window token, with no extra flags.
     */
    fun hideKeyboard() {
        val view = target as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun showKeyboard() {
        // Without an anchor view there is nothing to focus, so it returns quietly.
        val anchor = target as View? ?: return
        // For an anchor that is neither a text editor nor in edit mode, the view that already
        // holds focus anywhere in the anchor's hierarchy is used. An editor or an edit-mode anchor
        // requests focus itself and becomes the view to use.
        var focused: View? =
            if (!anchor.isInEditMode && !anchor.onCheckIsTextEditor()) {
                anchor.rootView.findFocus()
            } else {
                anchor.requestFocus()
                anchor
            }
        if (focused == null) {
            // The content root is the fallback, so that a view always exists to post to when
            // nothing holds focus.
            focused = anchor.rootView.findViewById(android.R.id.content)
        }
        // The keyboard can only be shown once the window has focus, and posting defers the request
        // until the view is laid out.
        if (focused != null && focused.hasWindowFocus()) {
            // The runnable gets the focused view, not the anchor, so the request applies to
            // whichever view ended up holding focus.
            focused.post(ViewRunnable(focused, 2))
        }
    }

    /**
     * The exception is checked before cancellation. A task that reports both an exception and a
     * cancel therefore resumes the coroutine with the failure instead of cancelling it.
     */
    override fun onComplete(task: Task<Any>) {
        val exception = task.exception
        // A Task can end with an error, with a cancel, or with a result, and each of these is
        // mapped onto the coroutine so it never hangs.
        val continuation = target as CancellableContinuation<Any?>
        if (exception == null) {
            if (task.isCanceled) {
                // Cancelling with a null cause makes the waiting coroutine see a plain
                // CancellationException.
                continuation.cancel(null)
            } else {
                // task.result is read only after both the exception check and the cancel check
                // pass, because reading the result of a failed or cancelled Task throws.
                continuation.resumeWith(Result.success(task.result))
            }
        } else {
            continuation.resumeWith(Result.failure(exception))
        }
    }

    /**
     * The success value is not used. Everything comes from the DeviceIdentity in target and from
     * the SdkInstance looked up by its context and config.
     */
    override fun onSuccess(value: Any?) {
        val identity = target as DeviceIdentity
        val logger = identity.config.logger
        val config = identity.config
        // The tag joins the account id and a fixed suffix; for example, account "abc" gives
        // "abc:async_deviceID".
        val tag = config.accountId + ":async_deviceID"
        logger.verbose(tag, "DeviceID initialized successfully!" + Thread.currentThread())
        val instance = SdkInstance.getInstance(identity.context, config)
        // The device id is read once and reused for the in-app manager, feature flags and product
        // config below, so all three get the same value from this call.
        val deviceId = identity.getDeviceId()
        val components = instance.coreComponents
        // Every later log tag uses this account id from the core components' config, not the one
        // from identity.config that tagged the first message.
        val accountId = (components.config as CleverTapInstanceConfig).accountId
        // Without controllers nothing can be set up, so it only logs and returns.
        if (components.controllers as ControllerRegistry? == null) {
            instance.getConfigLogger().verbose(
                accountId + ":async_deviceID",
                "ControllerManager not set yet! Returning from deviceIDCreated()",
            )
        } else {
            val holder = components.componentHolder as ComponentHolder
            val deviceIdentity = components.deviceIdentity as DeviceIdentity
            val storage = components.storage as StorageProvider
            // The initializer runs on every call that reaches this branch, before any component
            // check, even when both components already exist.
            ComponentFactory.initializer.run()
            val context = instance.context
            // Each component is created once and added to the callback listeners only at creation,
            // so repeated calls do not add duplicates.
            if (holder.primary == null) {
                val primary = ComponentFactory.createPrimary(context, storage, deviceIdentity, accountId)
                holder.primary = primary
                ((instance.coreComponents.callbackManager as CallbackManager).listeners as ArrayList<Any?>)
                    .add(primary)
            }
            if (holder.secondary == null) {
                val secondary = ComponentFactory.createSecondary(context, deviceIdentity, accountId)
                holder.secondary = secondary
                ((instance.coreComponents.callbackManager as CallbackManager).listeners as ArrayList<Any?>)
                    .add(secondary)
            }
            // The in-app frequency manager is built only when none is registered, and it is built
            // from the current core components. A later call keeps the first manager and the
            // device id it was given.
            if ((instance.coreComponents.controllers as ControllerRegistry).inAppFrequencyManager
                    as InAppFrequencyManager? == null
            ) {
                instance.getConfigLogger().verbose(
                    accountId + ":async_deviceID",
                    "Initializing InAppFC after Device ID Created = " + deviceId,
                )
                val current = instance.coreComponents
                val controllers = current.controllers as ControllerRegistry
                controllers.inAppFrequencyManager =
                    InAppFrequencyManager(
                        instance.context,
                        current.config as CleverTapInstanceConfig,
                        deviceId,
                        current.componentHolder as ComponentHolder,
                        current.storeRegistry as StoreRegistry,
                    )
            }
            // Feature flags are handled only when the controller exists and its device id is still
            // null or empty, since TextUtils.isEmpty treats both the same way.
            val featureFlags =
                (instance.coreComponents.controllers as ControllerRegistry).featureFlags as FeatureFlagsController?
            if (featureFlags != null && TextUtils.isEmpty(featureFlags.deviceId as String?)) {
                instance.getConfigLogger().verbose(
                    accountId + ":async_deviceID",
                    "Initializing Feature Flags after Device ID Created = " + deviceId,
                )
                // An already initialized controller is left alone. Setting the id before
                // initialize means initialization runs with the new id in place.
                if (!featureFlags.isInitialized) {
                    featureFlags.deviceId = deviceId
                    featureFlags.initialize()
                }
            }
            val productConfig =
                (instance.coreComponents.controllers as ControllerRegistry).productConfig as ProductConfigController?
            if (productConfig != null) {
                // As with feature flags, product config is touched only when its settings have no
                // device id yet. The initialized flag is an AtomicBoolean and is only read here.
                val settings = productConfig.settings as ProductConfigSettings
                if (TextUtils.isEmpty(settings.deviceId as String?)) {
                    instance.getConfigLogger().verbose(
                        accountId + ":async_deviceID",
                        "Initializing Product Config after Device ID Created = " + deviceId,
                    )
                    // Product config needs a non-empty device id, so an empty id leaves it
                    // uninitialized for a later call.
                    if (!(productConfig.initialized as AtomicBoolean).get() && !TextUtils.isEmpty(deviceId)) {
                        // The id is stored in the settings before initialize is called, so
                        // initialization sees it.
                        settings.deviceId = deviceId
                        productConfig.initialize()
                    }
                }
            }
            instance.getConfigLogger().verbose(
                accountId + ":async_deviceID",
                "Got device id from DeviceInfo, notifying user profile initialized to SyncListener",
            )
            // Only a null deviceId leads to another getDeviceId call, this time on the identity
            // held by the callback manager.
            val callbackManager = instance.coreComponents.callbackManager as CallbackManager
            if (deviceId == null) {
                (callbackManager.deviceIdentity as DeviceIdentity).getDeviceId()
            }
        }
    }

}
