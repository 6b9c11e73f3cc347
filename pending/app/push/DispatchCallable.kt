/*
 * Runs one of seven background jobs picked by kind, casting target and argument to the types that
 * job expects, so a mismatched kind and object pair fails with ClassCastException only when call
 * runs. Kind 0 filters push providers into the presenter's available list, and 1 passes a list to
 * an authentication manager. Kind 2 queues a messaging intent and starts the app's messaging
 * service, 3 reads the install referrer, 4 loads a bitmap, 5 initializes a store and 6 commits
 * fetch settings. Any other kind writes a cache entry to a private file. Kinds 2, 3 and 4 return
 * their job's result; every other branch returns null.
 */
package app.push

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.RemoteException
import app.bootstrap.ReferrerHolder
import app.configstore.CacheEntry
import app.configstore.CacheWriter
import app.core2.ExpandableItemList
import app.download.DownloadRequest
import app.handlers.SessionCallbacks
import com.clevertap.android.sdk.Logger as CreatorFilter
import app.network.NetworkHolder
import app.profile.DispatchAdapter
import app.remoteconfig.FetchHandler
import app.remoteconfig.FetchSettings
import app.rollout.AuthenticationManager
import com.android.installreferrer.api.InstallReferrerClient
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.pushnotification.PushConstants
import com.clevertap.android.sdk.pushnotification.fcm.FcmPushProvider
import com.google.firebase.messaging.ServiceStarter
import com.google.firebase.messaging.WakeLockHolder
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.Callable
import otp.presenter.TrackMapper

/**
 * target and argument are untyped and are cast only inside the branch that kind selects, so
 * building an instance never checks them.
 */
class DispatchCallable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Callable<Any?> {

    /**
     * Queues the incoming intent, then starts a new MESSAGING_EVENT intent limited to this package
     * and, when a class can be resolved, to that class. Returns -1 when a service started, 404
     * when the start returned no component, 401 on SecurityException and 402 on
     * IllegalStateException.
     */
    private fun deliverMessage(): Any? {
        val context = this.target as Context
        val intent = this.argument as Intent
        val starter = ServiceStarter.getInstance()
        if (android.util.Log.isLoggable("FirebaseMessaging", 3)) {
            android.util.Log.d("FirebaseMessaging", "Starting service")
        }
        // The original intent goes only into this queue; the intent started below is a fresh
        // MESSAGING_EVENT intent that carries none of its extras.
        starter.messagingEvents.offer(intent)
        val targetIntent = Intent("com.google.firebase.MESSAGING_EVENT")
        targetIntent.setPackage(context.packageName)

        // The resolved class name is cached on the shared starter under its lock, so after one
        // success later calls skip the package manager; a failed resolution caches nothing and is
        // tried again on the next call.
        val intentService: String? = synchronized(starter) {
            starter.firebaseMessagingServiceClassName ?: run {
                val resolved = context.packageManager.resolveService(targetIntent, 0)
                val serviceInfo = resolved?.serviceInfo
                if (serviceInfo == null) {
                    android.util.Log.e(
                        "FirebaseMessaging",
                        "Failed to resolve target intent service, skipping classname enforcement"
                    )
                    null
                } else if (!(context.packageName == serviceInfo.packageName) ||
                    serviceInfo.name == null
                ) {
                    // A service from another package, or one with no class name, is rejected
                    // because the name is later paired with this package in setClassName.
                    android.util.Log.e(
                        "FirebaseMessaging",
                        "Error resolving target intent service, skipping classname enforcement. " +
                            "Resolved service was: ${serviceInfo.packageName}/${serviceInfo.name}"
                    )
                    null
                } else {
                    val name = serviceInfo.name
                    // A leading dot marks a name relative to the package, e.g. package a.b with
                    // name .Svc becomes a.b.Svc; a name without the dot is kept as it is.
                    starter.firebaseMessagingServiceClassName = if (name.startsWith(".")) {
                        context.packageName + serviceInfo.name
                    } else {
                        serviceInfo.name
                    }
                    starter.firebaseMessagingServiceClassName
                }
            }
        }

        // When no class was resolved, the intent stays limited only by package and the system
        // picks the matching service.
        if (intentService != null) {
            if (android.util.Log.isLoggable("FirebaseMessaging", 3)) {
                android.util.Log.d(
                    "FirebaseMessaging",
                    "Restricting intent to a specific service: $intentService"
                )
            }
            targetIntent.setClassName(context.packageName, intentService)
        }

        return try {
            // Only with wake lock permission is the service started through WakeLockHolder;
            // otherwise a plain startService is used and a debug line is logged.
            val name: ComponentName? = if (starter.hasWakeLockPermission(context)) {
                WakeLockHolder.startWakefulService(context, targetIntent)
            } else {
                val started = context.startService(targetIntent)
                android.util.Log.d(
                    "FirebaseMessaging",
                    "Missing wake lock permission, service start may be delayed"
                )
                started
            }
            // A null ComponentName means no service matched the intent and maps to 404; any
            // started component maps to -1.
            if (name == null) {
                android.util.Log.e(
                    "FirebaseMessaging",
                    "Error while delivering the message: ServiceIntent not found."
                )
                404
            } else {
                -1
            }
        } catch (exception: SecurityException) {
            // A SecurityException from starting the service maps to 401.
            android.util.Log.e(
                "FirebaseMessaging",
                "Error while delivering the message to the serviceIntent",
                exception
            )
            401
        } catch (exception: IllegalStateException) {
            // An IllegalStateException, which Android throws when it refuses a service start from
            // the background, maps to 402.
            android.util.Log.e(
                "FirebaseMessaging",
                "Failed to start service while in background: $exception"
            )
            402
        }
    }

    /**
     * Writes both fetch limits in one editor and commits them synchronously while holding the
     * store's lock, so two calls cannot interleave their edits. Always returns null.
     */
    private fun commitFetchSettings(): Any? {
        val handler = this.target as FetchHandler
        val settings = this.argument as FetchSettings
        val store = handler.store
        synchronized(store.lock) {
            store.prefs.edit()
                .putLong("fetch_timeout_in_seconds", settings.timeoutInSeconds)
                .putLong(
                    "minimum_fetch_interval_in_seconds",
                    settings.minimumFetchIntervalInSeconds
                )
                .commit()
        }
        return null
    }

    /**
     * Only the cache-write branch can throw IOException here, from openFileOutput or write; it is
     * declared for Java callers.
     */
    @Throws(IOException::class)
    override fun call(): Any? {
        when (this.kind) {
            0 -> {
                // Checks each provider in list order and adds the ones that pass the version,
                // platform, support and availability checks to callback.available. An empty list
                // only logs a warning. This branch falls through to return null.
                val callback = this.target as LibraryPresenter
                val trackers = this.argument as ArrayList<FcmPushProvider>
                val config: CleverTapInstanceConfig = callback.config
                if (trackers.isEmpty()) {
                    config.log(
                        "PushProvider",
                        "No push providers found!. Make sure to install at least one push provider"
                    )
                } else {
                    for (provider in trackers) {
                        // A provider passes when its minimum supported version code is at most
                        // 60101; e.g. 60000 passes and 70000 fails.
                        val isSDKAvailable = 60101 >= provider.minSDKSupportVersionCode()
                        val isValid = if (isSDKAvailable) {
                            // FCM, XPS, HPS and BPS need platform 1 and ADM needs platform 2; any
                            // other push type is accepted on any platform.
                            when (provider.pushType) {
                                PushConstants.PushType.FCM,
                                PushConstants.PushType.XPS,
                                PushConstants.PushType.HPS,
                                PushConstants.PushType.BPS -> {
                                    if (provider.platform == 1) {
                                        true
                                    } else {
                                        config.log(
                                            "PushProvider",
                                            "Invalid Provider: ${provider.javaClass} delivery is " +
                                                "only available for Android platforms." +
                                                provider.pushType
                                        )
                                        false
                                    }
                                }

                                PushConstants.PushType.ADM -> {
                                    if (provider.platform == 2) {
                                        true
                                    } else {
                                        config.log(
                                            "PushProvider",
                                            "Invalid Provider: ${provider.javaClass} ADM delivery " +
                                                "is only available for Amazon platforms." +
                                                provider.pushType
                                        )
                                        false
                                    }
                                }

                                else -> true
                            }
                        } else {
                            config.log(
                                "PushProvider",
                                "Provider: %s version %s does not match the SDK version %s. " +
                                    "Make sure all CleverTap dependencies are the same version."
                            )
                            false
                        }
                        // Later checks run only when earlier ones pass, so isSupported is never
                        // called for an invalid provider and isAvailable is never called for an
                        // unsupported one.
                        if (!isValid) {
                            config.log("PushProvider", "Invalid Provider: ${provider.javaClass}")
                        } else if (!provider.isSupported()) {
                            config.log("PushProvider", "Unsupported Provider: ${provider.javaClass}")
                        } else {
                            val available = provider.isAvailable()
                            if (available) {
                                config.log("PushProvider", "Available Provider: ${provider.javaClass}")
                                callback.available.add(provider)
                            } else {
                                config.log(
                                    "PushProvider",
                                    "Unavailable Provider: ${provider.javaClass}"
                                )
                            }
                        }
                    }
                }
            }

            1 -> {
                val callback = this.target as SessionCallbacks
                val manager = callback.manager as AuthenticationManager
                // The callback's key is cast to String and passed with the argument list; this
                // branch returns null whatever process does.
                manager.process(callback.key as String, this.argument as List<*>)
                return null
            }

            2 -> return deliverMessage()

            3 -> {
                val client = this.argument as InstallReferrerClient
                val callback = this.target as ExpandableItemList
                // Returns the referrer details on success. On RemoteException it logs, ends the
                // client connection and clears referrerConnected, then returns null.
                try {
                    return client.installReferrer
                } catch (ex: RemoteException) {
                    val h = callback.secondary as ReferrerHolder
                    val logger = h.config.logger()
                    val table = h.config.logTag
                    val errMsg = "Remote exception caused by Google Play Install Referrer library - ${
                        ex.message
                    }"
                    CreatorFilter.v(table, errMsg)
                    client.endConnection()
                    // The flag is cleared after endConnection, so the holder's state shows no
                    // connection once the client has been released.
                    h.state.referrerConnected = false
                    return null
                }
            }


            4 -> {
                val callback = this.target as DispatchAdapter
                val request = this.argument as DownloadRequest
                // Returns whatever loadBitmap yields for the request, through the adapter's target
                // cast to TrackMapper.
                return (callback.target as TrackMapper).loadBitmap(request)
            }

            // Initializes the holder's store with the given context and falls through to return
            // null.
            5 -> (this.target as NetworkHolder).store.initialize(this.argument as Context)
            6 -> return commitFetchSettings()
            else -> {
                // Replaces the whole file named by holder.name with entry.value as UTF-8 text,
                // because MODE_PRIVATE truncates earlier content. Synchronizing on the holder
                // keeps two writes to that file from interleaving.
                val writer = this.target as CacheWriter
                val entry = this.argument as CacheEntry
                val holder = writer.file
                synchronized(holder) {
                    val stream: FileOutputStream =
                        holder.context.openFileOutput(holder.name, Context.MODE_PRIVATE)
                    // The finally block closes the stream even when write throws, and the
                    // IOException still propagates out of call.
                    try {
                        stream.write(entry.value.toString().toByteArray(Charset.forName("UTF-8")))
                    } finally {
                        stream.close()
                    }
                }
            }
        }
        return null
    }
}
