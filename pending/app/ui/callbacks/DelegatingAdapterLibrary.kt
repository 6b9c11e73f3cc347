/*
 * Implements many unrelated library callback and factory interfaces in one class, and the
 * interface method called decides the behavior. Only loader creation and default delegates also
 * depend on kind. The untyped delegate is cast by each method to the one type it needs, such as an
 * InputStream for header reading, a Gson TypeAdapter for response conversion or a continuation for
 * Retrofit callbacks. A method called on an instance built for another role therefore fails with
 * ClassCastException. Both fields are set at construction and never replaced; the kind-only
 * constructor takes its delegate from createDelegate.
 */
package app.ui.callbacks

import adping.PingSender
import ads.DialogHolder
import adsconfig.AdsSdkConfig
import adsruntime.AdsRuntime
import retrofit2.Call
import retrofit2.CallAdapter
import api.CallFuture
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Call as RequestCall
import retrofit2.Response as ResponseHolder
import app.cache.CharTable
import app.cache.EmsgDataReader
import app.catalog.presenter.MyMusicPresenter
import app.catalog.presenter.RecentItemComparator
import app.core2.ConsentComponents
import app.dispatch4.TaggedHandler
import app.dispatch6.ChipGroupHolder
import app.dispatch6.wrapThrowable
import app.feed.FollowUserPresenter
import app.feed.RecentFeedPresenter
import app.functional.SevenArgFunction
import app.functional.ThrowingFunction
import app.functional.ValueConsumer
import app.handlers.SessionCallbacks
import app.helpers.ViewUtils
import app.image.CampaignEventStore
import app.login.EmailLoginPresenter
import app.login.EmailVerifyPresenter
import app.myprofile.ui.ProfileView
import app.network.AuthTokenInterceptor
import app.onboarding.PreferencesOnboardingPresenter
import app.profile.AccountPresenter
import app.profile.ProfilePresenter
import app.shell.MultiHandler
import audio.AudioEventListener
import audio.AudioSinkListener
import audio.UnderrunEvent
import coroutines.SuspendContinuation
import crash.session.SubscriptionManager
import crashutil.CommonUtils
import app.dispatch.DispatchTask
import events.DispatcherEvent
import extractor.PeekableInput
import fab.ButtonSize
import fab.ExtendedFab
import fonts.FontApplier
import holderparts.HolderBinder
import holders.DefaultViewHolder
import holders.HolderClickHandler
import okhttp3.ResponseBody
import id3.FramePredicate
import id3.Id3Decoder
import imageheader.HeaderReader
import javax.inject.Provider
import interactors.ServiceInteractor
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import listutil.CollectionUtils
import listutil.CollectionUtils2
import loaders.ConfiguredLoader
import loaders.FragmentOperation
import loaders.Loader
import loaders.LoaderConfig
import loaders.LoaderRegistry
import loaders.SizedCache
import loaders.UriFetcherFactory
import loaders.UriLoader
import pool.PooledBuffer
import services.ApiService
import settings.ProductHolder
import settings.SettingsSpiCall
import suppliers.InstanceFactory
import task.LruMap
import task.SignalGenerator
import textstyle.FontTextHelper
import urlloaders.UrlLoader
import android.content.ContentResolver
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Messenger
import android.os.Parcelable
import android.os.RemoteException
import android.util.Log
import android.util.Pair
import android.view.ViewGroup
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.google.android.gms.internal.ads.zzbgc
import com.google.android.gms.internal.ads.zzcec
import com.google.android.gms.internal.ads.zzgej
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.gson.TypeAdapter as A_2
import com.google.gson.JsonIOException
import com.google.android.exoplayer2.metadata.Metadata
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.product.model.Product
import java.io.EOFException
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import org.json.JSONObject

/**
 * The roles of [DelegatingAdapter] that are library internals (Retrofit converter, call adapter and
 * callback, Glide header reader, fetcher and loader factories, ExoPlayer flac audio sink and ID3
 * peeker, Google Mobile Ads signal generator, appcompat font, Material extended FAB size,
 * Crashlytics settings, media browser messenger, pattern cache, buffer pool, an image loader built from
 * its builder's parts, a service interactor over its provider) and that no app file
 * builds; moved here unchanged and held out of the build (/work/heldout.txt).
 */
private class DelegatingAdapterLibrary(
    val delegate: Any?,
    val kind: Int,
) : zzgej<Any?>, Converter<Any?, Any?>, Callback<Any?>, CallAdapter<Any?, Any?>, ButtonSize,
    FontApplier, FragmentOperation, UriFetcherFactory,
    SuccessContinuation<Void?, Void?>, AudioSinkListener, HeaderReader, InstanceFactory, Provider<Any?> {

    /** Creates a JSON response converter backed by the given adapter. */
    constructor(gson: com.google.gson.Gson, adapter: A_2<*>) : this(adapter, 7)

    /** Creates an instance whose delegate is built from the kind. */
    constructor(kind: Int) : this(createDelegate(kind), kind)

    /**
     * Forwards a flac audio sink underrun to the renderer's dispatcher j. The event is posted to
     * the dispatcher's handler only when a listener is set, so it runs on that handler's thread.
     */
    override fun onUnderrun(index: Int, totalBufferedDuration: Long, lastPeriodBufferedDuration: Long) {
        val dispatcher = (delegate as com.google.android.exoplayer2.ext.flac.g_2).j

        val eventHandler = dispatcher.listener as AudioEventListener?
        if (eventHandler != null) {
            (dispatcher.handler as Handler).post(
                UnderrunEvent(dispatcher, index, totalBufferedDuration, lastPeriodBufferedDuration)
            )
        }
    }

    @Throws(IOException::class)
    override fun peek(): Int {
        // Reads a big-endian 16-bit value that consumes two bytes: 0x12 then 0x34 give 0x1234. The
        // left readUInt8 runs first because Kotlin evaluates operands left to right.
        return (readUInt8().toInt() shl 8) or readUInt8().toInt()
    }

    override fun createFetcher(uri: Uri): com.bumptech.glide.load.data.e_2 {
        // A new Glide fetcher is built for each uri and reads through the delegate
        // ContentResolver.
        return com.bumptech.glide.load.data.m_2(1, uri, delegate as ContentResolver)
    }

    override fun onPositionDiscontinuity() {
        val renderer = delegate as com.google.android.exoplayer2.ext.flac.g_2
        // Only the renderer's G flag is set; unlike the underrun and session id callbacks, nothing
        // is posted.
        renderer.G = true
    }

    @Throws(IOException::class)
    override fun readUInt8(): Short {
        // InputStream.read returns 0 to 255, or -1 at end of stream, so any non-negative value
        // fits the Short result unchanged.
        val value = (delegate as InputStream).read()
        if (value == -1) {
            throw DefaultImageHeaderParser.Reader.EndOfFileException()
        }
        return value.toShort()
    }

    @Throws(IOException::class)
    override fun seek(position: Long): Long {
        // A negative request skips nothing and reports 0.
        if (position < 0L) {
            return 0L
        }

        var toSkip = position
        while (toSkip > 0L) {
            // skip may return 0 before end of stream, so the loop falls back to reading one byte
            // to tell a stall from the real end.
            val skipped = (delegate as InputStream).skip(toSkip).toLong()
            if (skipped > 0L) {
                toSkip -= skipped
            } else {
                if ((delegate as InputStream).read() == -1) {
                    break
                }
                toSkip--
            }
        }

        // Reports the bytes actually skipped. Asking for 100 from a 40-byte stream leaves toSkip
        // at 60 and returns 40.
        return position - toSkip
    }

    override fun convert(value: Any?): Any? {
        val body = value as ResponseBody
        val jsonReader = JsonReader(body.charStream())
        // Strict mode makes malformed JSON throw instead of being accepted leniently.
        jsonReader.isLenient = false
        try {
            val type = delegate as A_2<*>
            val `object`: Any? = type.read(jsonReader)
            // After the adapter reads one value, any trailing content, such as a second value,
            // fails the conversion instead of being dropped.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return `object`
        } finally {
            // The body is closed whether reading succeeds or throws.
            body.close()
        }
    }

    /**
     * Handles failure of the signal generator's webview setup. It reports the error and sends an
     * sgf ping with the message and current retry count. It retries only while flag zzjw is on,
     * initialization has not succeeded and the count is below zzjx.
     */
    override fun zza(e: Throwable) {
        AdsRuntime.instance.exceptionReporter.zzw(e, "SignalGeneratorImpl.initializeWebViewForSignalCollection")
        val generator = delegate as SignalGenerator
        PingSender.sendPing(
            generator.pinger,
            generator.requestInfo,
            "sgf",
            Pair("sgf_reason", e.message),
            Pair("sgi_rn", Integer.toString(generator.retryCount.get())),
        )
        zzcec.zzh("Failed to initialize webview for loading SDKCore. ", e)
        if (AdsSdkConfig.instance.flags.zza(zzbgc.zzjw) as Boolean && !generator.initialized.get()) {
            // getAndIncrement compares the old count and then raises it. With a limit of 3,
            // retries follow counts 0, 1 and 2, and none follows the fourth failure.
            if (generator.retryCount.getAndIncrement() < AdsSdkConfig.instance.flags.zza(zzbgc.zzjx) as Int) {
                generator.initializeWebView()
            }
        }
    }

    /**
     * Handles success. The sgs ping and the initialized flag are set only when zzjw is on, and a
     * set flag stops any later retry on the failure path.
     */
    override fun zzb(obj: Any?) {
        zzcec.zze("Initialized webview successfully for SDKCore.")
        if (AdsSdkConfig.instance.flags.zza(zzbgc.zzjw) as Boolean) {
            val generator = delegate as SignalGenerator
            PingSender.sendPing(generator.pinger, generator.requestInfo, "sgs", Pair("sgi_rn", Integer.toString(generator.retryCount.get())))
            generator.initialized.set(true)
        }
    }

    override fun onAudioSessionId(index: Int) {
        // Uses the same posting pattern as onUnderrun, with the session id and a fixed 3 passed to
        // DispatcherEvent unchanged.
        val dispatcher = (delegate as com.google.android.exoplayer2.ext.flac.g_2).j

        val eventHandler = dispatcher.listener as AudioEventListener?
        if (eventHandler != null) {
            (dispatcher.handler as Handler).post(
                DispatcherEvent(dispatcher, index, 3)
            )
        }
    }

    override fun responseType(): Type {
        // In the call adapter role the delegate must be a Type.
        return delegate as Type
    }

    @Throws(IOException::class)
    override fun readBytes(length: Int, bs: ByteArray): Int {
        // Loops because read may return fewer bytes than asked, and stops early at end of stream
        // with the partial count. A zero length returns 0 without reading.
        var totalBytesRead = 0
        var read = 0
        while (totalBytesRead < length) {
            read = (delegate as InputStream).read(bs, totalBytesRead, length - totalBytesRead)
            if (read == -1) {
                break
            }
            totalBytesRead += read
        }
        // End of file is thrown only when nothing was read at all. A 10-byte request on a 4-byte
        // stream returns 4, while on an empty stream it throws.
        if (totalBytesRead == 0 && read == -1) {
            throw DefaultImageHeaderParser.Reader.EndOfFileException()
        }
        return totalBytesRead
    }

    override fun applyFont(typeface: Typeface?) {
        val holder = delegate as FontTextHelper
        // refresh(false) runs only when updateTypeface returns true.
        if (holder.updateTypeface(typeface)) {
            holder.refresh(false)
        }
    }

    override fun createLoader(registry: LoaderRegistry): Loader {
        // Kind matters here: 16 wraps the LoaderConfig delegate and 18 wraps this instance itself.
        // Every other kind casts the delegate to DelegatingAdapter, which kind 20's default
        // delegate is.
        return when (kind) {
            16 -> ConfiguredLoader(delegate as LoaderConfig, 1)
            18 -> UriLoader(this)
            else -> UrlLoader(delegate as DelegatingAdapter)
        }
    }

    /**
     * Retrofit calls onResponse for every HTTP response, non-2xx included, so the whole response
     * goes to the suspended coroutine.
     */
    override fun onResponse(call: Call<Any?>, response: ResponseHolder<Any?>) {
        (delegate as SuspendContinuation).resumeWith(response)
    }

    /**
     * Retrofit calls only one of onResponse and onFailure per call, so the continuation is resumed
     * exactly once.
     */
    override fun onFailure(call: Call<Any?>, e: Throwable) {
        (delegate as SuspendContinuation).resumeWith(wrapThrowable(e))
    }

    override fun getLayoutParams(): ViewGroup.LayoutParams {
        // The collapsed size serves as both width and height, so getCollapsedSize returning 56
        // gives 56 by 56.
        val pair = delegate as ExtendedFab
        return ViewGroup.LayoutParams(pair.getCollapsedSize(), pair.getCollapsedSize())
    }

    override fun getWidth(): Int {
        return (delegate as ExtendedFab).getCollapsedSize()
    }

    override fun getHeight(): Int {
        return (delegate as ExtendedFab).getCollapsedSize()
    }

    /**
     * Start and end padding both use the same collapsed padding.
     */
    override fun getPaddingStart(): Int {
        return (delegate as ExtendedFab).getCollapsedPadding()
    }

    override fun getPaddingEnd(): Int {
        return (delegate as ExtendedFab).getCollapsedPadding()
    }

    /**
     * Fetches Crashlytics settings once the preceding task succeeds. It always returns a task
     * completed with null, so a failed request or cache write never fails the chain.
     */
    override fun then(input: Void?): Task<Void?> {
        val controller = delegate as SubscriptionManager
        val productHolder = controller.settingsRequest as ProductHolder
        val spiCall = controller.settingsSpiCall as SettingsSpiCall
        val uri = spiCall.url
        var cacheWriter: FileWriter? = null
        var finalSettings: JSONObject?
        try {
            // Query params come from the product holder. The user agent and developer token
            // headers are added before applyHeaders adds the rest.
            val manager: HashMap<*, *> = SettingsSpiCall.queryParams(productHolder)
            val consentComponents = ConsentComponents(uri, manager)
            val headers = consentComponents.headers as HashMap<String, String>
            headers.put("User-Agent", "Crashlytics Android SDK/18.6.4")
            headers.put("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_DEVELOPER_TOKEN")
            SettingsSpiCall.applyHeaders(consentComponents, productHolder)
            val requestMessage = "Requesting settings from $uri"
            // Level 3 is Log.DEBUG and level 2 is Log.VERBOSE, so these messages appear only when
            // those levels are enabled for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", requestMessage, null as Throwable?)
            }

            val paramsMessage = "Settings query params were: $manager"
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", paramsMessage, null as Throwable?)
            }

            finalSettings = spiCall.handleResponse(consentComponents.execute())
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Settings request failed.", e)
            finalSettings = null
        }

        // Only a parsed response reaches caching, storage of the instance id and publication of
        // the settings.
        if (finalSettings != null) {
            val settingsJson = (controller.settingsJsonParser as TaggedHandler).parseSettings(finalSettings)
            val expiresAt = settingsJson.expiresAtMillis
            val cachedSettingsIo = controller.cachedSettingsIo as ChipGroupHolder

            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null as Throwable?)
            }

            try {
                // expires_at goes into the JSON before it is written, so the cache file holds the
                // expiry the parser computed.
                finalSettings.put("expires_at", expiresAt)
                cacheWriter = FileWriter(cachedSettingsIo.target as File)
                cacheWriter.write(finalSettings.toString())
                cacheWriter.flush()
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                // Closing happens in finally so a failed write does not leave the writer open; a
                // caching failure is only logged and loading continues.
                CommonUtils.closeOrLog(cacheWriter, "Failed to close settings writer.")
            }

            SubscriptionManager.logJson("Loaded settings: ", finalSettings)
            val instanceId = productHolder.instanceId as String?
            val editor = (controller.context as Context)
                .getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
            // The instance id goes to a private preferences file (mode 0 is Context.MODE_PRIVATE).
            editor.putString("existing_instance_identifier", instanceId)
            // apply writes asynchronously. The parsed settings are then stored in the settings
            // reference and given to the pending task, where trySetResult leaves an already
            // completed task unchanged instead of throwing.
            editor.apply()
            (controller.settings as AtomicReference<Any?>).set(settingsJson)
            ((controller.settingsTask as AtomicReference<*>).get() as TaskCompletionSource<Any?>).trySetResult(settingsJson)
        }

        return Tasks.forResult(null)
    }

    /**
     * Each call builds a new DefaultViewHolder from the four binders, two click handlers and event
     * store held by the SessionCallbacks delegate.
     */
    override fun create(): Any? {
        val companion = DefaultViewHolder.Companion

        val callbacks = delegate as SessionCallbacks
        return DefaultViewHolder(
            callbacks.firstBinder as HolderBinder,
            callbacks.secondBinder as HolderBinder,
            callbacks.thirdBinder as HolderBinder,
            callbacks.fourthBinder as HolderBinder,
            callbacks.firstClickHandler as HolderClickHandler,
            callbacks.secondClickHandler as HolderClickHandler,
            callbacks.eventStore as CampaignEventStore,
        )
    }

    /**
     * Each call asks the provider for an ApiService and wraps it in a new ServiceInteractor, so
     * whether the service is shared depends on the provider.
     */
    override fun get(): Any? {
        val service = (delegate as Provider<*>).get() as ApiService
        return ServiceInteractor(service)
    }

    companion object {
        /** Builds the default delegate for the given kind. */
        private fun createDelegate(kind: Int): Any {
            // Supplies default delegates for kind-only construction. Any kind not listed, such as
            // 16 or 18, gets LoaderConfig(7), which createLoader's kind 16 casts to.
            return when (kind) {
                17 -> SizedCache(500L)
                20 -> DelegatingAdapter(17)
                22 -> {
                    // Kind 22 builds a pattern cache: the LruMap is built with the task and stored
                    // in the task's target, where getCompiledPattern reads it under the task's
                    // lock.
                    val dispatchTask = DispatchTask(5, 0.toByte())
                    dispatchTask.index = 100
                    dispatchTask.target = LruMap(dispatchTask, 134)
                    dispatchTask
                }
                26 -> EmsgDataReader(10)
                29 -> {
                    val chars = CharTable.chars
                    // Kind 29 starts with an empty ArrayDeque, the pool that recycleBuffer fills.
                    ArrayDeque<Any>(0)
                }
                else -> LoaderConfig(7)
            }
        }
    }

    /**
     * Enqueues the call asynchronously and returns the CallFuture at once; MultiHandler in mode 6
     * receives the call's outcome for that future.
     */
    override fun adapt(source: RequestCall<Any?>): Any? {
        val listener = CallFuture(source)
        source.enqueue(MultiHandler(listener, 6))
        return listener
    }

    /** Returns the cached compiled pattern for [regex], compiling and caching it on a miss. */
    fun getCompiledPattern(regex: String): Pattern {
        // Only the lookup holds the task's lock. Compiling and cachePattern run outside it, so two
        // threads missing on the same regex can each compile an equal Pattern.
        val dispatchTask = delegate as DispatchTask
        val pattern = synchronized(dispatchTask) { (dispatchTask.target as LruMap).get(regex) } as Pattern?
            ?: Pattern.compile(regex).also { compiled ->
                (delegate as DispatchTask).cachePattern(regex, compiled)
            }

        return pattern
    }

    /** Sends a media item list payload through the messenger. */
    @Throws(RemoteException::class)
    fun sendMediaItemList(bundle: Bundle?, mediaId: String?, list: List<*>?) {
        // The notify-children options are always null here.
        val data = Bundle()
        data.putString("data_media_item_id", mediaId)
        data.putBundle("data_options", bundle)
        data.putBundle("data_notify_children_changed_options", null)
        // A null list leaves the key absent. A list that is not an ArrayList is copied into one,
        // because putParcelableArrayList takes an ArrayList.
        if (list != null) {
            data.putParcelableArrayList(
                "data_media_item_list",
                if (list is ArrayList<*>) list as ArrayList<Parcelable> else ArrayList(list as List<Parcelable>)
            )
        }
        // sendMessage adds the fixed arg1 and sends through the messenger.
        sendMessage(3, data)
    }

    /** Peeks the ID3 tags at the start of the input, decoding only the first one. */
    fun readMetadata(input: PeekableInput, decoder: FramePredicate): Metadata? {
        // Walks consecutive ID3 tags by peeking only, decoding just the first and skipping the
        // rest, then leaves the peek position just past all of them.
        var metadata: Metadata? = null
        var totalSize = 0

        val reader = delegate as EmsgDataReader
        while (true) {
            try {
                // Each tag header is 10 bytes; running out before a full header ends the scan.
                input.peekFully(reader.data, 0, 10, false)
            } catch (e: EOFException) {
                break
            }

            reader.setPosition(0)
            // The scan stops at the first position whose first three bytes are not the ID3 marker.
            if (reader.readUnsignedInt24() != Id3Decoder.ID3_TAG) {
                break
            }

            // Skipping the two version bytes and one flags byte reaches the synchsafe size.
            // frameSize adds back the 10 header bytes, so a size of 1000 gives 1010.
            reader.skipBytes(3)
            val framesSize = reader.readSynchSafeInt()
            val frameSize = framesSize + 10
            if (metadata == null) {
                val frame = ByteArray(frameSize)
                System.arraycopy(reader.data, 0, frame, 0, 10)
                // The header already peeked is copied to the front so the decoder receives the
                // whole tag.
                input.peekFully(frame, 10, framesSize, false)
                metadata = Id3Decoder(decoder).decode(frameSize, frame)
            } else {
                input.advancePeekPosition(framesSize, false)
            }
            totalSize += frameSize
        }

        // Rewinds the peek and advances by the summed tag sizes, so tags of 1010 and 30 leave it
        // at 1040 however far the last header peek went.
        input.peekPosition = 0
        input.advancePeekPosition(totalSize, false)
        return metadata
    }

    @Synchronized
    fun recycleBuffer(buffer: PooledBuffer) {
        // References are cleared before pooling so a pooled buffer holds no data or callback.
        // @Synchronized serializes access to the ArrayDeque, which does not synchronize itself.
        buffer.data = null
        buffer.callback = null
        (delegate as ArrayDeque<PooledBuffer>).offer(buffer)
    }

    /** Sends one message with the given payload through the messenger. */
    @Throws(RemoteException::class)
    fun sendMessage(what: Int, bundle: Bundle?) {
        val msg = Message.obtain()
        msg.what = what
        // Message.obtain may return a recycled message; arg1 is fixed at 2, and only what and the
        // payload vary between calls.
        msg.arg1 = 2
        msg.data = bundle
        (delegate as Messenger).send(msg)
    }
}
