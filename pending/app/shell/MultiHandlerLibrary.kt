/*
 * Routes many unrelated library callbacks through one object, whose behaviour depends on an
 * integer `kind` and a single untyped `target` set by the constructor. The context constructor
 * binds a shared preference store and loads its saved data. The Int constructor gives a pattern
 * cache for kind 23 and a deque for any other kind, and the byte-array constructor gives a
 * big-endian buffer for kind 25. Each method casts `target` to the one type it needs, so calling
 * it on an instance built for another kind throws ClassCastException. The Retrofit callbacks
 * complete a future for kind 6 and otherwise resume a coroutine continuation.
 */
package app.shell

import app.profile.AccountPresenter
import app.profile.MusicLanguagesPresenter
import ads.DialogHolder
import adformat.AdFormatType
import analytics.EventLogger
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import audio.AudioRenderer
import audio.AudioSinkListener
import audio.UnderrunEvent
import app.network.AuthTokenInterceptor
import app.bundle.callback.OnBundleReady
import com.google.android.gms.common.f_2
import com.google.android.gms.internal.ads.zzgdt
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.Store
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.galraro.data.authentication.model.AuthenticationToken
import concurrent.ListenableResult
import config.ClientSettings
import app.helpers.applySchedulers
import app.helpers.hide
import app.helpers.invisible
import app.helpers.show
import app.helpers.subscribeBy
import presenter.fenririx.EditFenriRixPresenter
import fonts.TypefaceListener
import futures.CallFuture
import futures.FutureCompletions
import handlers.ResultHandler
import app.catalog.presenter.LandingPresenter
import listeners.OnCheckedChangeListener
import loader.ContentUriLoader
import loader.Loader
import loader.LoaderFactory
import loader.MultiLoaderFactory
import loader.PassThroughLoader
import loader.ResourceUriLoader
import loader.UriFetcherFactory
import app.onboarding.PreferencesOnboardingPresenter
import phone.NumberPatternDesc
import plans.PlanDetails
import plans.PlanOperation
import pooling.PooledItem
import provider.ValueProvider
import reactive.ThrowingConsumer
import regex.PatternCache
import session.Session
import session.SessionConfig
import com.galraro.data.subscription.SubscriptionRepository
import support.AdQueryBuilder
import support.SubscriptionProductEntity
import tasks.DispatchTask
import text.TextStyleManager
import app.session.TokenPresenter
import app.login.CreateAccountPresenter
import app.login.EmailVerifyPresenter
import tplogin.StartupSelectionPresenter
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import kotlin.concurrent.withLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

// Members of MultiHandler that are library internals no app file builds (Retrofit's future and coroutine call
// callbacks, Google Sign-In's preference store,
// ExoPlayer audio-sink events, Glide loaders and fetchers, text-appearance typeface updates, Crashlytics'
// analytics bundle, a client session, the ads query, a record pool, a byte reader, the phone-number pattern
// cache). Moved here unchanged; held out of the build (see /work/heldout.txt).
private class MultiHandlerLibrary {
    /**
     * Keeps one shared instance for the process. Both accessors are synchronized on the companion,
     * so two threads cannot each create their own.
     */
    companion object {
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): MultiHandler {
            // Passes the application context, so the cached instance does not hold on to an
            // Activity after that Activity ends.
            return getSharedInstance(context.applicationContext)
        }

        @JvmStatic
        @Synchronized
        fun getSharedInstance(context: Context): MultiHandler {
            // Creates the instance on the first call only. Later calls return that same instance
            // whatever context they pass.
            return instance ?: MultiHandler(context).also { instance = it }
        }

        /**
         * A plain static field, so Java code can read or assign it directly without going through
         * the synchronized accessors.
         */
        @JvmField
        var instance: MultiHandler? = null
    }

    /**
     * Kind 0 binds the shared preference store and reads its saved state and options at
     * construction, so later calls see them already loaded.
     */
    constructor(context: Context){
        kind = 0
        val store = PreferenceStore.getInstance(context)
        target = store
        store.readSavedState()
        store.readSavedOptions()
    }

    /**
     * Kind 23 builds a pattern cache with the argument 22 for `matches`. Every other kind gets an
     * empty deque, which acquireRecord and releaseRecord use as a pool.
     */
    constructor(kind: Int){
        this.kind = kind
        when(kind){
            23 -> target = PatternCache(22)
            else -> target = ArrayDeque<Any>()
        }
    }

    /**
     * Wraps the array without copying, so later changes to the array are visible through the
     * buffer. Reads are big-endian, and the limit is set to `source`. For example, a 16-byte array
     * with source 10 exposes bytes 0 to 9, and a source larger than the array makes limit() throw
     * IllegalArgumentException.
     */
    constructor(byteArray: ByteArray,source: Int){
        this.kind = 25
        // limit() is called through Buffer, whose return type there is Buffer, which is why the
        // result is cast back to ByteBuffer.
        target = (ByteBuffer.wrap(byteArray).order(ByteOrder.BIG_ENDIAN) as Buffer).limit(source) as ByteBuffer
    }

    @Synchronized
    fun clearPreferences() {
        val store = target as PreferenceStore
        // Clears every key while holding the store's lock, so no other locked writer interleaves.
        // apply() writes to disk asynchronously.
        store.lock.withLock {
            store.preferences
                .edit()
                .clear()
                .apply()
        }

    }

    /**
     * Sends the byte-transfer event to the dispatcher's handler thread. With no listener
     * registered, the event is dropped instead of posted.
     */
    override fun onBytesTransferred(length: Int, offset: Long, bytesRead: Long) {
        val dispatcher = (target as AudioRenderer).eventDispatcher
        if (dispatcher.listener != null) {
            (dispatcher.handler as Handler).post(UnderrunEvent(dispatcher, length, offset, bytesRead))
        }
    }

    /**
     * Because position stays 0, remaining() equals the limit, so the test passes only when bytes
     * at and at+1 lie inside it. With limit 10, at 8 reads bytes 8 and 9 big-endian, while at 9
     * returns -1.
     */
    fun getShortAt(at: Int): Short {
        val target = this.target as ByteBuffer
        return if(target.remaining() - at >= Short.SIZE_BYTES) target.getShort(at) else -1
    }

    /**
     * Kind 20 returns a resource-URI loader that uses `target` as Resources and the pass-through
     * loader. Every other kind passes this object to a content-URI loader.
     */
    override fun createFactory(multiFactory: MultiLoaderFactory): Loader {
        when(this.kind) {
            20->
                return ResourceUriLoader(this@MultiHandler.target as Resources, PassThroughLoader.INSTANCE)
        }
        return ContentUriLoader(this)
    }

    /**
     * Refreshes only when updateTypeface reports a change, so an unchanged typeface causes no
     * refresh.
     */
    override fun onTypefaceChanged(typeface: Typeface?) {
        val target = this.target as TextStyleManager
        if (target.updateTypeface(typeface)) {
            target.refresh(false)
        }
    }

    override fun setReady()  {
        val  view = target as AudioRenderer
        view.apply { allowDiscontinuity = true}
    }

    /**
     * Logs the bundle unchanged under the two fixed name strings.
     */
    override fun onBundleReady(params:Bundle) {
        (target as EventLogger).logEvent("clx","_ae",params)
    }

    /**
     * Builds a new Session on every call from the config's availability and settings. Either cast
     * throws if the config holds another type.
     */
    override fun createSession(): Any {
        val config = target as SessionConfig
        return Session(config.availability as f_2, config.settings as ClientSettings)
    }

    override fun buildFetcher(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 1)
    }

    /**
     * Builds a banner-format request from the builder's stored request context, leaves the other
     * arguments null, and returns zzc() of that request.
     */
    override fun zza(): ListenableResult {
      return  (target as AdQueryBuilder).run{
          buildRequest(requestContext, null, AdFormatType.BANNER.name, null, null).zzc()
        }
    }

    /**
     * Posts the same way as onBytesTransferred: the progress value reaches the listener on the
     * dispatcher's handler thread as a task tagged 3, and it is dropped when there is no listener.
     */
    override fun postProgress(progress: Int) {
        val dispatcher = (target as AudioRenderer).eventDispatcher
        if (dispatcher.listener != null) {
            (dispatcher.handler as Handler).post(DispatchTask(dispatcher, progress, 3))
        }
    }

    /**
     * Only the poll runs under the pool's lock, so a new record is built outside the lock when the
     * pool is empty.
     */
    fun acquireRecord(): PooledItem {
        val pool = target as ArrayDeque<PooledItem>
        val record = synchronized(pool) { pool.poll() }
        return record ?: PooledItem()
    }

    // Keeps at most 10 records for reuse.
    fun releaseRecord(usedRecord: PooledItem) {
        // Once 10 records are pooled, a further release leaves the pool at 10 and drops the extra
        // record.
        val pool = target as ArrayDeque<PooledItem>
        synchronized(pool) {
            if (pool.size < 10) {
                pool.offer(usedRecord)
            }
        }
    }

    /**
     * An empty pattern string never matches. Otherwise the compiled pattern comes from the cache,
     * and both lookingAt and matches must succeed, so the whole sequence has to match. For
     * example, "123" against \d{3} is true and "1234" is false.
     */
    fun matches(sequence: CharSequence, description: NumberPatternDesc): Boolean =
        if( description.pattern.isEmpty()){
            false
        }else{
            (target as PatternCache).patternFor(description.pattern).matcher(sequence).run {
                lookingAt()&&matches()
            }
        }

    /**
     * Kind 6 fails the future with the transport error. Every other kind resumes the coroutine by
     * throwing the error at its suspension point.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
       when(this.kind) {
           6 ->{ FutureCompletions.fail(target as CallFuture, t)}
           else -> {
               val continuation = target as Continuation<Any?>
               continuation.resumeWithException(t)
           }
       }


    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when(this.kind) {
             6 -> {
                 // isSuccessful covers codes 200 to 299, so a 404 becomes an HttpException. A 2xx
                 // body is delivered even when it is null.
                 if (response.isSuccessful) {
                     FutureCompletions.complete(target as CallFuture, response.body())
                 } else {
                     FutureCompletions.failWithHttpError(target as CallFuture, HttpException(response))
                 }
             }
            else -> {
                (target as Continuation<Any?>).let { if (response.isSuccessful)it.resume(response.body()) else it.resumeWithException(HttpException(response)) }

            }
        }
    }

}
