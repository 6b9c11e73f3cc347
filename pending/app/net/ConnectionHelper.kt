/*
 * Bundles several unrelated helpers into one class whose three untyped fields and one flag take a
 * different meaning for each constructor. The roles are network-callback registration, HTTPS
 * requests, a disk-cache edit, per-slot observation tracking, guarded registry building, variable
 * responses, messaging auto-init lookup, a marked key-value map with a single pending write, and
 * one lazily read preference string. Each method casts the fields to what its role expects, so it
 * must only be called on an instance built by the matching constructor; otherwise the casts throw
 * ClassCastException.
 */
package app.net

import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.opengl.Matrix
import android.os.BaseBundle
import android.os.Trace
import android.util.Log
import appinfo.AppHandle
import callbacks.IndexedCallback
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.gms.common.f_2
import com.google.android.gms.common.internal.B_2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import connectivity.ConnectivityListener
import connectivity.ConnectivityMonitor
import disk.CacheEntry
import disk.DiskCache
import eventbus.EventBus
import events.EventSubscriber
import executors.ExecutorFactory
import app.network.cache.SwitchFunction
import handlers.EventCallback
import json.JsonUtils
import kotlin.jvm.internal.r_2
import app.lazy.LazyValue2
import com.clevertap.android.sdk.Logger
import metadata.KeyValueMap
import metadata.SwitchRunnable
import modules.ModuleHelper
import app.mydownloads2.NetworkStateCallback
import org.json.JSONObject
import prefs.PreferenceOwner
import registry.RegistryBuilder
import render.RenderState
import requests.HttpRequest
import supply.ValueSupplier
import support.Lazies
import text.CharsetConstants
import variables.VariableCache
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

/**
 * No field is typed for a single role; read the constructor that built an instance before changing
 * what any method assumes about primary, secondary, owner or flag.
 */
class ConnectionHelper : ConnectivityMonitor, ValueSupplier {
  @JvmField val primary: Any?
  @JvmField var secondary: Any? = null
  @JvmField val owner: Any?
  @JvmField var flag: Boolean = false

  /**
   * Preference role: primary is the key, and the value is read only on the first readStoredValue
   * call.
   */
  constructor(owner: PreferenceOwner, key: String) {
    this.owner = owner
    B_2.e(key)
    primary = key
  }

  /**
   * Sets flag from whether a default network exists right now, before registering, so callers can
   * learn the starting state.
   */
  override fun register(): Boolean {
    val provider = secondary as f_2
    flag = (provider.get() as ConnectivityManager).activeNetwork != null
    try {
      (provider.get() as ConnectivityManager).registerDefaultNetworkCallback(owner as NetworkStateCallback)
      return true
    } catch (e: RuntimeException) {
      // Priority 5 is Log.WARN, so the failure is only logged when that tag allows warnings; the
      // method then reports false instead of throwing.
      if (Log.isLoggable("ConnectivityMonitor", 5)) {
        Log.w("ConnectivityMonitor", "Failed to register callback", e)
      }
      return false
    }
  }

  /**
   * Passes the same callback object that register used, which is needed for the manager to find
   * and remove it.
   */
  override fun unregister() {
    ((secondary as f_2).get() as ConnectivityManager).unregisterNetworkCallback(owner as NetworkStateCallback)
  }

  /** Commits the edit session of this editor.  */
  @Throws(IOException::class)
  fun commit() {
    // Reports this editor's edit to its owning cache with the success argument set to true.
    DiskCache.completeEdit(owner as DiskCache, this, true)
  }

  @Throws(IOException::class)
  fun sendRequest(request: HttpRequest): HttpResponse {
    // The holder starts empty so the catch block can disconnect whatever connection was opened
    // before a failure.
    val connectionRef = r_2(0)
    try {
      val connection = openConnection(request)
      connectionRef.a = connection
      val body = request.body as String?
      if (body != null) {
        connection.doOutput = true
        (connectionRef.a as HttpsURLConnection).outputStream.use { outputStream ->
          outputStream.write(body.toByteArray(CharsetConstants.DEFAULT_CHARSET))
        }
      }
      Logger.v(primary as String, "Sending request to: " + (request.uri as Uri))
      // Reading the response code sends the request if it has not been sent yet.
      val responseCode: Int = (connectionRef.a as HttpsURLConnection).responseCode
      val headers: Map<String, List<String>> = (connectionRef.a as HttpsURLConnection).headerFields
      val block = SwitchFunction(connectionRef, 28)
      // Only exactly 200 gets the input stream; any other code, such as 204 or a 3xx redirect,
      // gets the error stream, which may be null when the server sent no body.
      return if (responseCode == 200) {
        HttpResponse(
          request,
          responseCode,
          headers,
          (connectionRef.a as HttpsURLConnection).inputStream,
          block
        )
      } else HttpResponse(
        request,
        responseCode,
        headers,
        (connectionRef.a as HttpsURLConnection).errorStream,
        block
      )
    } catch (e: Exception) {
      // Null when openConnection itself failed; otherwise the socket is released before the
      // exception is rethrown unchanged.
      val active: HttpURLConnection? = connectionRef.a as HttpsURLConnection?
      active?.disconnect()
      throw e
    }
  }

  /** Returns the file to write the edited value into.  */
  fun getFile(): File {
    // Runs under the cache lock and throws IllegalStateException if another editor has since taken
    // the entry. For an entry that is not yet readable, it marks slot 0 as written before handing
    // out its dirty file.
    return synchronized(owner as DiskCache) {
      val entry = primary as CacheEntry
      if (entry.editor !== this) {
        throw IllegalStateException()
      }
      if (!entry.readable) {
        (secondary as BooleanArray)[0] = true
      }
      val dirty: File = entry.dirtyFiles[0]
      (owner as DiskCache).directory.mkdirs()
      dirty
    }
  }

  /**
   * Returns, per slot, 0 for no change, 1 for newly observed and 2 for no longer observed since
   * the last call, or null when nothing is pending.
   */
  fun getStateChanges(): IntArray? {
    // Example: counts [2, 0] with previous [false, true] gives [1, 2], and previous becomes [true,
    // false]. A clone is returned so callers cannot change the shared result array.
    synchronized(this) {
      if (flag) {
        val counts = primary as LongArray
        for (i in counts.indices) {
          val observed: Boolean = counts[i] > 0L
          val previous = secondary as BooleanArray
          if (observed != previous[i]) {
            (owner as IntArray)[i] = if (observed) 1 else 2
          } else {
            (owner as IntArray)[i] = 0
          }
          previous[i] = observed
        }
        // Clearing the flag makes later calls return null until something sets it again.
        flag = false
        return (owner as IntArray).clone()
      }
    }
    return null
  }

  /**
   * Two 4x4 float matrices of 16 entries each, plus a render state.
   */
  constructor() {
    primary = FloatArray(16)
    secondary = FloatArray(16)
    owner = RenderState()
  }

  @Suppress("UNCHECKED_CAST")
  override fun get(): Any? {
    if (flag) {
      throw IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!")
    }
    Trace.beginSection("Glide registry")
    // Set before building and reset in finally, so a failed build still allows a retry and the
    // trace section is always closed.
    flag = true
    try {
      return RegistryBuilder.build(
        primary as com.bumptech.glide.b_2,
        secondary as List<Any?>,
        owner as ModuleHelper
      )
    } finally {
      flag = false
      Trace.endSection()
    }
  }

  /**
   * owner holds the callback created with this helper, and the same object is passed to both
   * register and unregister.
   */
  constructor(provider: f_2, listener: ConnectivityListener) {
    owner = NetworkStateCallback(this, 1)
    secondary = provider
    primary = listener
  }

  /**
   * A null response clears the variables. Otherwise flag is set, so a later clearVariables call
   * does nothing.
   */
  fun handleVariableResponse(response: JSONObject?) {
    Logger.d(
      "variables",
      "handleVariableResponse() called with: response = [$response]"
    )
    if (response == null) {
      clearVariables()
    } else {
      flag = true
      val vars = JsonUtils.toMap(response)
      val vars2: MutableMap<String, Any?> = HashMap()
      for (entry in vars.entries) {
        val key = entry.key as String
        if (key.contains(".")) {
          var names: Array<String>
          try {
            // Example: "a.b" gives [a, b], "a.b." drops the trailing empty segment, and "." gives
            // no segments at all, so that entry is skipped.
            names = key.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
          } catch (t: Throwable) {
            t.printStackTrace()
            names = arrayOf()
          }
          // Index of the last segment, where the value is stored; with no segments it is -1 and
          // the loop does not run.
          val namesLength: Int = names.size - 1
          // Dotted keys become nested maps, one level per segment.
          var v3: MutableMap<String, Any?> = vars2
          for (i in names.indices) {
            val name: String = names[i]
            if (i == namesLength) {
              v3[name] = entry.value
            } else if (v3[name] !is Map<*, *>) {
              val vv = HashMap<String, Any?>()
              v3[name] = vv
              v3 = vv
            } else {
              @Suppress("UNCHECKED_CAST")
              v3 = v3[name] as MutableMap<String, Any?>
            }
          }
          continue
        }
        // A plain key overwrites any map that dotted keys built under the same name, so the result
        // depends on map iteration order.
        vars2[entry.key as String] = entry.value
      }
      val cache = owner as VariableCache
      // Applying, submitting the async save task and notifying all happen under the cache lock, so
      // listeners see the diffs already applied.
      synchronized(cache) {
        cache.applyDiffs(vars2)
        ExecutorFactory.executors(cache.config as CleverTapInstanceConfig).ioTask()
          .execute("VarCache#saveDiffsAsync", SwitchRunnable(cache, 2))
        cache.notifyChanged()
      }
    }
  }

  /**
   * Acts at most once, and not at all after a non-null response was handled, because both methods
   * share flag.
   */
  fun clearVariables() {
    if (!flag) {
      flag = true
      val cache = owner as VariableCache
      synchronized(cache) {
        cache.clearDiffs()
        cache.notifyChanged()
      }
    }
  }

  @Synchronized
  fun ensureAutoInitResolved() {
    if (flag) {
      return
    }
    // secondary holds the explicit setting, or null if none is found.
    secondary = readAutoInitMetadata()
    if (secondary == null) {
      val handler = EventCallback(28)
      val bus = primary as EventBus
      // With no explicit setting, a handler is subscribed on the bus's default key; flag is set
      // either way, so this happens once.
      bus.subscribe(bus.defaultKey, handler)
    }
    flag = true
  }

  @Synchronized
  fun isAutoInitEnabled(): Boolean {
    ensureAutoInitResolved()
    // An explicit setting wins; otherwise the result falls back to the app's collection-enabled
    // state.
    val enabled = secondary as Boolean?
    return enabled ?: (owner as FirebaseMessaging).a.isCollectionEnabled()
  }

  @Throws(IOException::class)
  fun openConnection(request: HttpRequest): HttpsURLConnection {
    val urlConnection = FirebasePerfUrlConnection.instrument(
      URL((request.uri as Uri).toString()).openConnection()
    ) as URLConnection
    val connection = urlConnection as HttpsURLConnection
    // Both timeouts are 10000 ms, that is 10 seconds.
    connection.connectTimeout = 10000
    connection.readTimeout = 10000
    // Each header value must be a String, or the cast throws.
    for (entry in (request.headers as Map<*, *>).entries) {
      connection.setRequestProperty(entry.key as String, entry.value as String)
    }
    // Redirects are not followed, so a 3xx reaches sendRequest and is answered with the error
    // stream.
    connection.instanceFollowRedirects = false
    // Reading owner's value forces the SSL context to initialize. The custom socket factory from
    // secondary is installed only when flag is set and that context is non-null.
    if (flag && (owner as LazyValue2<*>).value as SSLContext? != null) {
      connection.sslSocketFactory = (secondary as LazyValue2<*>).value as SSLSocketFactory
    }
    return connection
  }

  fun readAutoInitMetadata(): Boolean? {
    val app: AppHandle = (owner as FirebaseMessaging).a
    app.ensureAlive()
    val context = app.context
    // Mode 0 is Context.MODE_PRIVATE.
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0)
    // The stored preference takes precedence over manifest meta-data. If neither is present, or
    // the package is not found, the result is null.
    if (sharedPreferences.contains("auto_init")) {
      return sharedPreferences.getBoolean("auto_init", false)
    }
    try {
      val pm = context.packageManager
      if (pm != null) {
        val applicationInfo: ApplicationInfo? =
          pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        if (applicationInfo != null) {
          val metaData: BaseBundle? = applicationInfo.metaData
          if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
            return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled")
          }
        }
      }
    } catch (ignore: PackageManager.NameNotFoundException) {
    }
    return null
  }

  @Suppress("UNCHECKED_CAST")
  fun addIfAbsent(s: String, s2: String): Boolean {
    synchronized(this) {
      // A rejected entry returns false with nothing marked or scheduled. An accepted one sets the
      // mark to record unsaved changes.
      if (!((primary as AtomicMarkableReference<*>).reference as KeyValueMap).setEntry(s, s2)) {
        return false
      }
      val reference = primary as AtomicMarkableReference<KeyValueMap>
      reference.set(reference.reference, true)
    }
    val task = SwitchRunnable(this, 1)
    val pending = secondary as AtomicReference<Any?>
    // Only one write is scheduled at a time; a pending one picks up the new entry.
    while (!pending.compareAndSet(null, task)) {
      // The loop retries only if the pending slot was cleared between the failed compareAndSet and
      // this read.
      if (pending.get() != null) {
        return true
      }
    }
    ((owner as VariableCache).worker as com.google.firebase.messaging.q_2).n(task)
    return true
  }

  fun readStoredValue(): String? {
    if (!flag) {
      flag = true
      // A missing key and a stored null both yield null. Later calls return the cached value even
      // if the preference changes elsewhere.
      secondary = (owner as PreferenceOwner).preferences().getString(primary as String, null)
    }
    return secondary as String?
  }

  fun storeValue(value: String?) {
    val editor = (owner as PreferenceOwner).preferences().edit()
    editor.putString(primary as String, value)
    // apply updates the in-memory preferences immediately and writes to disk asynchronously, and
    // the local copy is updated to match.
    editor.apply()
    secondary = value
  }

  constructor(flag: Boolean, logger: Logger?, logTag: String) {
    this.flag = flag
    primary = logTag
    // secondary lazily supplies the SSL socket factory and owner the SSL context that
    // openConnection checks. flag enables their use.
    secondary = Lazies.create(ConnectionInitializer(this, 1))
    owner = Lazies.create(ConnectionInitializer(this, 0))
  }

  constructor(cache: VariableCache) {
    flag = false
    primary = ArrayList<Any?>()
    secondary = ArrayList<Any?>()
    val callback = IndexedCallback(this, 9)
    owner = cache
    // The callback is installed under the cache lock so it is not swapped while the cache is in
    // use.
    synchronized(cache) {
      cache.updateCallback = callback
    }
  }

  constructor(glide: com.bumptech.glide.b_2, modules: List<*>, module: ModuleHelper) {
    primary = glide
    secondary = modules
    owner = module
  }

  constructor(cache: VariableCache, flag: Boolean) {
    owner = cache
    secondary = AtomicReference<Any?>(null)
    this.flag = flag
    // The map capacity is 8192 when flag is true and 1024 otherwise. The mark starts false,
    // meaning no unsaved change.
    val map = KeyValueMap(if (flag) 8192 else 1024)
    primary = AtomicMarkableReference(map, false)
  }

  constructor(messaging: FirebaseMessaging, subscriber: EventSubscriber) {
    owner = messaging
    // flag starts false, so auto-init is resolved on first use.
    primary = subscriber
  }

  /**
   * Three parallel arrays of the same length; getStateChanges walks the length of primary.
   */
  constructor(size: Int) {
    primary = LongArray(size)
    secondary = BooleanArray(size)
    owner = IntArray(size)
  }

  constructor(cache: DiskCache, entry: CacheEntry) {
    owner = cache
    primary = entry
    // Per-slot written flags exist only for entries that are not yet readable, one per cache
    // value.
    secondary = if (entry.readable) null else BooleanArray(cache.valueCount)
  }

  companion object {
    /** Sets [out] to a rotation about the Y axis taken from the X and Z parts of [source]'s third column. */
    @JvmStatic
    fun extractYRotation(out: FloatArray, source: FloatArray) {
      // Starting from identity keeps the Y axis and translation unchanged.
      Matrix.setIdentityM(out, 0)
      val m22 = source[10]
      val m20 = source[8]
      // Example: source[8] = 0.6 and source[10] = 0.8 give length 1, so out[0] = out[10] = 0.8,
      // out[2] = 0.6 and out[8] = -0.6. If both are zero, the divisions give NaN.
      val length = Math.sqrt((m20 * m20 + m22 * m22).toDouble()).toFloat()
      val cos = source[10] / length
      out[0] = cos
      val sin = source[8]
      out[2] = sin / length
      out[8] = -sin / length
      out[10] = cos
    }
  }
}
