/*
 * Routes many unrelated library callbacks through one class: each override casts the untyped
 * target to the object its role expects, so an instance only works for the roles that match what
 * target holds, and any other call fails with ClassCastException. A billing result is forwarded to
 * a waiting receiver before the activity finishes. A Retrofit call becomes a future that completes
 * later. Uncaught exceptions are handed to a background worker and awaited. A stream is copied to
 * a file through a pooled buffer. An integer is mixed into a digest, and a menu click is forwarded
 * to bottom navigation.
 */
package app.dispatch5

import account.AccountFacade
import ads.AdPlacement
import app.analytics.AnalyticsTracker
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.util.Log
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import callbacks.ResultCallback
import com.android.billingclient.api.ProxyBillingActivity
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.tasks.Task
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.Store
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.realm.model.roAudiobookReadHistory
import components.AccountController
import app.core2.ExpandableItemList
import app.consent.FunctionRefAdapter1
import crashlytics.CrashlyticsController
import crashlytics.CrashlyticsUtils
import crashlytics.UncaughtExceptionTask
import deferred.LazyProvider
import app.di2.ManagerProvider
import io.reactivex.disposables.Disposable as TagDisposable
import com.bumptech.glide.load.Option.CacheKeyUpdater
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options as FileEncoder
import presenter.fenririx.EditFenriRixPresenter
import app.feed.FollowUserPresenter
import io.reactivex.plugins.RxJavaPlugins
import app.functional.ThrowingFunction
import app.functional.ValueConsumer
import app.dispatch4.TaggedHandler
import app.helpers.hide
import app.helpers.invisible
import app.helpers.show
import app.helpers.subscribeBy
import app.helpers.applySchedulers
import javax.inject.Provider
import io.reactivex.exceptions.CompositeException
import app.home.LandingPresenter
import loader.Loader
import loader.LoaderFactory
import loader.MultiLoaderFactory
import loader.ResourceUriLoader
import app.login.EmailOtpPresenter
import app.login.RegistrationSelectionPresenter
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuBuilder.Callback as MenuCallback
import navigation.BottomNavigationListener
import retrofit2.Call as ApiCall
import retrofit2.CallAdapter as AuthenticationManager
import network.CallFuture
import app.onboarding.FlowStatus
import app.onboarding.GenreOnboardingPresenter
import app.onboarding.SplashPresenter
import app.onboarding.SplashResult
import io.reactivex.exceptions.Exceptions
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as BufferPool
import products.ProductDataSource
import app.profile.AccountPresenter
import app.profile.SettingsPresenter
import app.myprofile.ui.AudioSettingsView
import io.reactivex.Single as Observable
import io.reactivex.Observer as ObservableCallback
import androidx.activity.result.ActivityResultCallback
import realm.RealmQueryFilters
import runtime.DefaultTransportFactory
import scheduling.ScheduleCallback
import sessions.SessionEvent
import settings.SettingsProvider
import status.UpdateStatusCode as StartupStatus
import app.signin.status.UpdateStatus
import supplier.ValueSupplier
import app.dispatch.ShowFilterTask
import transforms.EventTransformer
import transport.EventEncoding
import transport.EventPriority
import transport.EventTransportFactory
import transport.TransportEvent
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.TimeoutException

/**
 * The roles of [TaskDispatcher] that are library internals (Usercentrics consent layer adapters, Play billing proxy activity result,
 * Retrofit call adapter, Firebase sessions transport, Crashlytics uncaught handler, activity
 * options, Glide stream encoder, resource loader and signature key, Material navigation menu) and
 * that no app file builds; moved here unchanged and held out of the build (/work/heldout.txt).
 */
private class TaskDispatcherLibrary(
    var target: Any?,
    val op: Int,
) : ActivityResultCallback<Any?>,
    AuthenticationManager<Any?, Any?>,
    LoaderFactory,
    Encoder<Any?>,
    MenuCallback,
    CacheKeyUpdater<Any?> {

    /**
     * Wraps both adapters in an ExpandableItemList built with 2 and false, which becomes target,
     * and fixes op at 3.
     */
    constructor(first: FunctionRefAdapter1, second: FunctionRefAdapter1) : this(ExpandableItemList(2, first, second, false), 3)

    /**
     * Requires the argument to be an ActivityResult and target to be a ProxyBillingActivity, or a
     * cast throws.
     */
    override fun onActivityResult(it: Any?) {
        val result = it as ActivityResult
        val billingActivity = target as ProxyBillingActivity
        val intent: Intent? = result.data
        val billingResponseCode: Int = zzb.zzc(intent, "ProxyBillingActivity")
        val receiver: ResultReceiver? = billingActivity.C
        // The receiver gets the code and the intent's extras before the warning and before finish,
        // so the waiting side learns the outcome even when the result is not OK. Without a
        // receiver, nothing is forwarded.
        if (receiver != null) {
            receiver.send(billingResponseCode, intent?.extras)
        }

        val resultCode = result.resultCode
        // Only a non-OK result code or a non-zero billing code reaches the warning: RESULT_OK with
        // code 0 skips it, while RESULT_CANCELED with code 0 still logs.
        if (resultCode != Activity.RESULT_OK || billingResponseCode != 0) {
            zzb.zzk("ProxyBillingActivity", "Alternative billing only dialog finished with resultCode $resultCode and billing's responseCode: $billingResponseCode")
        }
        // The activity finishes on every path, whatever the outcome.
        billingActivity.finish()
        return
    }

    /**
     * Enqueues the call asynchronously with a TaggedHandler (tag 4) bound to the CallFuture. The
     * future is returned at once, before any response arrives.
     */
    override fun adapt(y: ApiCall<Any?>): Any {
        val pd = CallFuture(y)
        y.enqueue(TaggedHandler(pd, 4))
        return pd
    }

    /**
     * Schedules one session event, JSON-encoded at default priority, on the transport named
     * FIREBASE_APPQUALITY_SESSION, with a schedule callback built with 21.
     */
    fun sendSessionEvent(event: SessionEvent) {
        // target must be a LazyProvider whose get() yields a DefaultTransportFactory; each cast
        // throws otherwise.
        val factory = (target as LazyProvider).get() as EventTransportFactory
        val encoding = EventEncoding("json")
        val transformer = EventTransformer(this, 4)
        (factory as DefaultTransportFactory).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
            .schedule(TransportEvent(event, EventPriority.DEFAULT, null), ScheduleCallback(21))
    }

    /**
     * Runs on the crashing thread. Holding the controller's monitor makes concurrent uncaught
     * exceptions queue one at a time, and the thread blocks until the report task on the
     * background worker ends.
     */
    fun handleUncaughtException(settingsProvider: SettingsProvider, thread: Thread, e: Throwable) {
        val controller = target as CrashlyticsController
        synchronized(controller) {
            val s = "Handling uncaught exception \"$e\" from thread ${thread.name}"
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", s, null)
            }
            // The time is taken before submission, so it marks when the exception was handled, not
            // when the worker gets to it.
            val currentTimeMillis = System.currentTimeMillis()
            val task: Task<*> = controller.backgroundWorker.submitTask(
                UncaughtExceptionTask(controller, currentTimeMillis, e, thread, settingsProvider))
            try {
                // A timeout and any other Exception are logged and swallowed, so this method
                // returns normally after the wait.
                CrashlyticsUtils.awaitTask(task)
            } catch (timeout: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (failure: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", failure)
            }
        }
    }

    /**
     * target must hold ActivityOptions.
     */
    fun toBundle(): Bundle = (target as ActivityOptions).toBundle()

    /**
     * Copies the whole input stream into the file. It returns true only if every read, write and
     * the first close finished without IOException.
     */
    override fun encode(it: Any, file: File, encoder: FileEncoder): Boolean {
        val encoded: InputStream = it as InputStream
        val arch = target as BufferPool
        // Borrows a 65536-byte array from the pool held in target; the finally block returns it on
        // every path.
        val byteArray = arch.get(65536, ByteArray::class.java) as ByteArray

        var success = false
        var os: OutputStream? = null
        try {
            os = FileOutputStream(file)
            while (true) {
                // read gives a byte count or -1 at the end, and only that count is written. A
                // 70000-byte stream is written as 65536 bytes, then 4464, then the loop stops on
                // -1.
                val read = encoded.read(byteArray)
                if (read == -1) {
                    break
                }
                os.write(byteArray, 0, read)
            }
            // Closing inside the try lets a failing close count as failure. The finally block
            // closes again and ignores any error there.
            os.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            os?.let {
                try {
                    it.close()
                } catch (ignored: IOException) {
                }
            }

            arch.put(byteArray)
        }
        return success
    }

    /**
     * Builds a resource URI loader from the Resources in target, which delegates to the factory's
     * Uri to AssetFileDescriptor loader.
     */
    override fun build(context: MultiLoaderFactory): Loader {
        val factory = context.build(Uri::class.java, AssetFileDescriptor::class.java)
        val resources = target as Resources
        return ResourceUriLoader(resources, factory)
    }

    override fun responseType() = target as Type

    // Mixes the integer value into the cache key digest
    override fun update(keyBytes: ByteArray, value: Any, digest: MessageDigest) {
        // A null value leaves the digest untouched, key bytes included. Otherwise the key bytes go
        // in first and then the int.
        val signature = value as Int?
        if (signature != null) {
            digest.update(keyBytes)
            // The ByteBuffer in target is shared, so it is locked and rewound before putInt. Each
            // call then writes its value into the same first four bytes, and array() hands the
            // whole backing array to the digest. Without the rewind, the position would advance
            // and putInt would eventually throw BufferOverflowException.
            synchronized(target as ByteBuffer) {
                (target as ByteBuffer).position(0)
                digest.update((target as ByteBuffer).putInt(signature).array())
            }
        }
    }

    override fun onMenuItemSelected(m: MenuBuilder, item: MenuItem): Boolean =
        with(target as com.google.android.material.navigation.d_2) {
            // If f is set and the item is already selected, f's navigation view reselects it only
            // when active, and the click is always consumed. Otherwise, with e set, the click is
            // handled only if e's view is active and selectItem returns false. With neither set,
            // it returns false.
            when {
                f != null && item.itemId == selectedItemId -> {
                    (f as BottomNavigationListener).navigationView.let {
                        if (it.isActive) {
                            it.selectItem(item.itemId)
                        }
                    }
                    true
                }
                e != null -> (e as BottomNavigationListener).navigationView.let { it.isActive && !it.selectItem(item.itemId) }
                else -> false
            }
        }

    /**
     * Menu mode changes are ignored.
     */
    override fun onMenuModeChange(m: MenuBuilder) {}

}
