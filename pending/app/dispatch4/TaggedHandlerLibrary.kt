/*
 * Implements several callback interfaces on one class whose kind number names the role and whose
 * target holds the object each callback acts on, cast on every call to the type that role needs.
 * Callbacks from Retrofit, Play services tasks, WebView message listeners, Glide cache keys and
 * CoordinatorLayout insets arrive here and are forwarded to, or applied on, that target. Roles
 * share no state beyond target itself. A second class answers size queries for a BaseShelfView
 * held in its own target, reading measured size and paddings. It also has constructors that wrap a
 * context, locator or module with kinds 14, 15 and 16.
 */
package app.dispatch4

import app.shelf.BaseShelfView
import app.shelf.ShelfDimensions
import app.locator.ClassLocator
import app.modules.AppModule
import app.context.ContextHolder
import com.galraro.application.TunedApplication

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.Option.CacheKeyUpdater as DigestKeyWriter
import callbacks.ResultCallback
import app.time.TimeProvider
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import app.compat.ViewTagStore
import androidx.core.view.WindowInsetsCompat as WindowInsetsInfo
import app.context.ContextHolder
import androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams as ChildLayoutParams
import app.settings.Settings as SettingsModel
import app.settings.SettingsParser as SettingsTransform
import app.di2.ManagerProvider
import app.dispatch.PeerFactory
import presenter.fenririx.EditFenriRixPresenter
import presenter.fenririx.FenriRixLandingPresenter
import app.feed.FollowUserPresenter
import app.feed.RecentFeedPresenter
import app.functional.ValueConsumer
import app.helpers.ViewUtils
import com.galraro.data.appimage.model.AppImage
import app.images.ImageListHolder
import javax.inject.Provider as Provider
import app.keys.StringSizeCache
import app.listhost.ListHostActivityView
import app.locator.ClassLocator
import app.login.EmailOtpPresenter
import app.login.EmailVerifyPresenter
import app.login.ResetPasswordPresenter
import app.login2.LoginFlow
import app.messaging.MessagePortHolder
import app.modules.AppModule
import app.mydownloads.MyDownloadsPresenter
import app.network.CallResults
import retrofit2.Callback as ErrorListener
import retrofit2.Call as NetworkCall
import retrofit2.Response as NetworkResponse
import app.network.PendingCall
import app.onboarding.PreferencesOnboardingPresenter
import otp.presenter.LanguageSelectionPresenter
import app.productlist.ProductListPresenter
import app.profile.DeleteAccountPresenter
import com.galraro.data.user.UserRepository
import app.reflection.ConsentStyle
import app.settings.SettingsHelper
import app.shelf.BaseShelfView
import app.shelf.ShelfDimensions
import app.support.UtilityHub as DefaultSettingsTransform
import app.ui.LoadingIndicator
import app.webmessage.BridgeMessage
import app.webmessage.BridgeMessageListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.galraro.application.TunedApplication
import java.lang.reflect.InvocationHandler
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.concurrent.Callable
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONObject
import org.json.JSONException

/**
 * The roles of [TaggedHandler] that are library internals (string-size LRU cache, Crashlytics settings parser,
 * RecyclerView child removal, Glide digest key writer, androidx.webkit message listener, call
 * result delivery, CoordinatorLayout insets, Play services continuation) and that no app file
 * builds; moved here unchanged and held out of the build (/work/heldout.txt).
 */
private class TaggedHandlerLibrary(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : WebMessageListenerBoundaryInterface, ErrorListener<Any?>, Continuation<Any?, Any?>, InsetsListener, DigestKeyWriter<Any?> {

    /**
     * Kind 11 wraps a new StringSizeCache of the given size as target.
     */
    constructor(size: Int) : this(StringSizeCache(size), 11)

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): SettingsModel {
        // getInt throws JSONException when the key is missing or not numeric, and that exception
        // reaches the caller.
        val version = json.getInt("settings_version")
        // Only version 3 gets SettingsHelper. Every other version, for example 2, is logged as an
        // error and parsed with the default transform, so parsing still returns a result.
        val hub: SettingsTransform = if (version == 3) SettingsHelper(7) else {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version
                        + ". Using default settings values.", null
            )
            DefaultSettingsTransform(7)
        }
        // target must be a TimeProvider; it is handed to the chosen transform along with the JSON.
        return hub.parseSettings(target as TimeProvider, json)
    }

    fun detachViewAt(position: Int) {
        val rv = target as RecyclerView
        // getChildAt returns null for an index outside the child range, and then only removeViewAt
        // runs.
        val view = rv.getChildAt(position)
        if (view != null) {
            // The child is passed to rv.s and has its animation cleared before it is removed from
            // the RecyclerView.
            rv.s(view)
            view.clearAnimation()
        }
        rv.removeViewAt(position)
    }

    override fun update(bytes: ByteArray, value: Any, md: MessageDigest) {
        val longValue = value as Long
        // Writes the key bytes first and the long's 8 bytes after, so the digest covers both in
        // that order.
        md.update(bytes)
        // The 8-byte buffer is shared across calls, so it is locked and rewound to 0 before each
        // putLong; without the rewind a second putLong would throw BufferOverflowException.
        // Example: the value 1 is written big-endian as seven zero bytes followed by 1.
        synchronized(target as ByteBuffer) {
            val bb = target as ByteBuffer
            (bb as Buffer).position(0)
            val longBytes = bb.putLong(longValue).array()
            md.update(longBytes)
        }
    }

    /**
     * Advertises only the web message listener feature to the WebView side.
     */
    override fun getSupportedFeatures(): Array<String> = arrayOf("WEB_MESSAGE_LISTENER")

    /**
     * Both outcomes go through CallResults to the PendingCall in target, and failures carry the
     * thrown error.
     */
    override fun onFailure(call: NetworkCall<Any?>?, error: Throwable) {
        CallResults.deliverFailure(target as PendingCall, error)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsInfo): WindowInsetsInfo {
        val cl = target as CoordinatorLayout
        // When insets equal cl.u, the method returns them without changing anything or requesting
        // layout.
        if (cl.u != insets) {
            cl.u = insets
            // Any positive top inset counts. The view skips drawing only when there is no top
            // inset and no background: a top inset of 24 keeps drawing on, while 0 with a null
            // background turns it off.
            val hasInsets = insets.systemWindowInsetTop > 0
            cl.v = hasInsets
            cl.setWillNotDraw(!hasInsets && cl.background == null)
            val wi = insets.insets
            // Children see the insets only when they are not already consumed.
            if (!wi.isConsumed) {
                var i = 0
                val count = cl.childCount
                var dispatched = insets
                while (i < count) {
                    val child = cl.getChildAt(i)
                    val viewTags = ViewTagStore.tags
                    // Each behavior receives the insets returned by the previous one, and the loop
                    // stops at the first result that is consumed. Children without
                    // fitsSystemWindows or without a behavior are skipped.
                    @Suppress("UNCHECKED_CAST")
                    val behavior = (child.layoutParams as ChildLayoutParams).behavior as CoordinatorLayout.Behavior<View>?
                    if (child.fitsSystemWindows && behavior != null) {
                        dispatched = behavior.onApplyWindowInsets(cl, child, dispatched)
                        if (dispatched.isConsumed) {
                            break
                        }
                    }
                    i++
                }
            }
            // Layout is requested after any change, whether or not a child consumed the insets.
            cl.requestLayout()
        }
        // The incoming insets are returned unchanged, not the ones passed back by the behaviors.
        return insets
    }

    override fun onResponse(call: NetworkCall<Any?>?, response: NetworkResponse<Any?>?) {
        CallResults.deliverResponse(target as PendingCall, response)
    }

    override fun onPostMessage(
        view: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler
    ) {
        // The raw handlers are converted to boundary interfaces through ConsentStyle.castInterface
        // before any field is read.
        val mb = ConsentStyle.castInterface(
            WebMessageBoundaryInterface::class.java, message
        ) as WebMessageBoundaryInterface

        val handlerPorts = mb.ports
        // Creates one MessagePortHolder of kind 21 per port, in the same order, each delegating to
        // its own port. An empty port array yields an empty holder array.
        val ports = arrayOfNulls<MessagePortHolder>(handlerPorts.size)
        for (i in handlerPorts.indices) {
            val port = MessagePortHolder(21, false)
            port.delegate = ConsentStyle.castInterface(
                WebMessagePortBoundaryInterface::class.java, handlerPorts[i]
            ) as WebMessagePortBoundaryInterface
            ports[i] = port
        }

        // With payload support, type 0 is read as a string and type 1 as an array buffer; any
        // other type gives null and the listener is not called. Without payload support, the plain
        // data string is used.
        val data = if (PlayerCallback.payloadFeature.isSupported()) {
            val pi = mb.messagePayload
            val wmPayload = ConsentStyle.castInterface(
                WebMessagePayloadBoundaryInterface::class.java, pi
            ) as WebMessagePayloadBoundaryInterface
            when (wmPayload.type) {
                0 -> BridgeMessage(wmPayload.asString, ports)
                1 -> BridgeMessage(wmPayload.asArrayBuffer, ports)
                else -> null
            }
        } else {
            BridgeMessage(mb.data, ports)
        }

        if (data != null) {
            val proxy = ConsentStyle.castInterface(
                JsReplyProxyBoundaryInterface::class.java, replyProxy
            ) as IsomorphicObjectBoundaryInterface
            // getOrCreatePeer returns the proxy's peer, creating it with PeerFactory when absent.
            // That peer is cast to BitCodecs and passed to the listener as the reply handle.
            val handler = proxy.getOrCreatePeer(PeerFactory(proxy, 13)) as BitCodecs
            (target as BridgeMessageListener).onPostMessage(view, data, sourceOrigin, isMainFrame, handler)
        }
    }

    /**
     * The finished task is not read; the continuation's result is whatever the Callable in target
     * returns, and anything it throws propagates.
     */
    override fun then(task: Task<Any?>): Any? = (target as Callable<*>).call()

    // Only kind 22 gets a buffer, used for digesting long values
    constructor(kind: Int, marker: Byte) : this(if (kind == 22) ByteBuffer.allocate(8) else null, kind)
}

/**
 * The roles of [TaggedHandler] no app file builds: Material's ExtendedFloatingActionButton size (the
 * ShelfDimensions methods over its BaseShelfView) and the kinds 14, 15 and 16 built over a
 * ContextHolder, ClassLocator and AppModule; moved here unchanged.
 */
private class TaggedHandlerSizeLibrary(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : ShelfDimensions {

    /**
     * Heights and widths come from the last measure pass, so they read 0 before the view is
     * measured.
     */
    override fun getHeight(): Int {
        val v = target as BaseShelfView
        return v.measuredHeight
    }

    /**
     * Both dimensions are -2, which is ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    override fun getLayoutParams(): ViewGroup.LayoutParams =
        ViewGroup.LayoutParams(-2, -2)

    override fun getPaddingEnd(): Int {
        val v = target as BaseShelfView
        return v.endPadding
    }

    override fun getPaddingStart(): Int {
        val v = target as BaseShelfView
        return v.startPadding
    }

    override fun getWidth(): Int {
        val v = target as BaseShelfView
        // Example: a measured width of 200, collapsedPadding 16 and paddings of 12 each give 200 -
        // 32 + 12 + 12 = 192.
        var w = v.measuredWidth
        w -= v.collapsedPadding * 2
        w += v.startPadding
        return w + v.endPadding
    }

    /**
     * Kind 15 keeps the locator itself as target.
     */
    constructor(classLocator: ClassLocator) : this(classLocator, 15)

    /**
     * Kind 16 keeps only the module as target; the application is not stored.
     */
    constructor(application: TunedApplication, module: AppModule) : this(module, 16)

    /**
     * Kind 14 wraps the context in a new ContextHolder.
     */
    constructor(context: Context) : this(ContextHolder(context), 14)
}
