/*
 * Runs one of ten background jobs on a worker thread, chosen by taskType, and returns that job's
 * result or null. Each job casts payload to the type it needs, so a caller must pair each code
 * with the matching payload or call throws ClassCastException. Two jobs copy a value out of an
 * AtomicMarkableReference only while it is marked, and clear the mark under a lock before writing
 * it out. The others save variable diffs as JSON, load advertising-id info, read or write the
 * first-time-request flag, hand out the next alarm id from a WorkDatabase preference, or read a
 * stored config file. The class holds no state beyond payload and taskType.
 */
package app.rollout

import android.content.Context
import android.content.SharedPreferences

import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference

import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.galraro.data.adex.AdexRepository

import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

import org.json.JSONException
import org.json.JSONObject

import app.ads.AdIdProvider
import app.config.ConfigStorage
import app.config.StoredConfig
import app.core.AppContext
import app.json.JsonMapper
import com.clevertap.android.sdk.Logger
import app.remote.InstanceRegistry
import app.state.StateHolder
import app.storage.RequestState
import com.clevertap.android.sdk.StorageHelper
import app.sync.SyncState
import app.work.DatabaseHolder

class TaskCallable(
    val payload: Any?,
    val taskType: Int,
) : Callable<Any?> {

    /**
     * Any code outside 0 to 9 falls through to read(), so an unknown code is treated as a config
     * read rather than rejected.
     */
    override fun call(): Any? = when (taskType) {
        TYPE_FIND_BY_ID -> findById()
        TYPE_DELETE -> delete()
        TYPE_SAVE_DIFFS -> saveDiffs()
        TYPE_LOAD_ADVERTISEMENT_ID_INFO -> loadAdvertisementIdInfo()
        TYPE_LOAD_ADEX_ADVERTISEMENT_ID_INFO -> loadAdexAdvertisementIdInfo()
        TYPE_GET_FIRST_TIME_REQUEST -> getFirstTimeRequest()
        TYPE_PUT_FIRST_TIME_REQUEST -> putFirstTimeRequest()
        TYPE_INIT_VARIABLES -> initVariables()
        TYPE_FETCH_VARIABLES -> fetchVariables()
        TYPE_GET_NEXT_ALARM_ID -> getNextAlarmId()
        else -> read()
    }

    // Writes the pending value only when it was marked as changed, clearing the mark.
    @Suppress("UNCHECKED_CAST")
    private fun findById(): Any? {
        val holder = payload as StateHolder
        val state = holder.state as AtomicMarkableReference<String?>
        var reference: String? = null
        var changed = false
        // Reading the reference and clearing the mark in one block locked on state means only one
        // of two racing calls sees the mark and writes the value. The write itself runs after the
        // lock is released.
        synchronized(state) {
            if (state.isMarked) {
                reference = state.reference
                state.set(reference, false)
                changed = true
            }
        }
        if (changed) {
            (holder.target as MetadataStore).writeString(holder.key as String?, reference)
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    private fun delete(): Any? {
        // The task reference is cleared before the pending map is checked.
        val state = payload as SyncState
        (state.task as AtomicReference<Any?>).set(null)
        val map = synchronized(state) {
            val pending = state.pending as AtomicMarkableReference<Any?>
            if (pending.isMarked) {
                // The map view is taken before the mark is cleared, and the same KeyMap stays as
                // the reference, so only the mark changes.
                val values = (pending.reference as KeyMap).asMap()
                pending.set(pending.reference as KeyMap, false)
                values
            } else {
                null
            }
        }
        if (map != null) {
            val holder = state.holder as StateHolder
            (holder.target as MetadataStore).writeMap(holder.key as String?, map, state.flag)
        }
        return null
    }

    private fun saveDiffs(): Any? {
        val holder = payload as StateHolder
        StateHolder.log("saveDiffs() called")
        val diffs = holder.diffs as HashMap<*, *>?
        val data: String? = if (diffs != null) {
            try {
                JsonMapper.toJson(diffs).toString()
            } catch (e: JSONException) {
                Logger.v("Error converting $diffs to JSON", e)
                null
            }
        } else {
            null
        }
        StateHolder.log("storeDataInCache() called with: data = [$data]")
        // The key is built from the instance config plus the "variablesKey" suffix, so each config
        // gets its own cache entry.
        val key = StorageHelper.storageKeyWithSuffix(holder.state as CleverTapInstanceConfig?, "variablesKey")
        try {
            StorageHelper.putString(holder.target as Context?, key, data)
        } catch (e: Throwable) {
            // Any failure in the write is printed and swallowed, and the job still returns null.
            e.printStackTrace()
        }
        return null
    }

    /**
     * getAdvertisingIdInfo blocks while it queries Play Services, so this job belongs off the main
     * thread; the info object itself is the result.
     */
    private fun loadAdvertisementIdInfo(): Any? =
        AdvertisingIdClient.getAdvertisingIdInfo((payload as AdIdProvider).context)

    private fun loadAdexAdvertisementIdInfo(): Any? =
        AdvertisingIdClient.getAdvertisingIdInfo((payload as AdexRepository).context)

    private fun getFirstTimeRequest(): Any? {
        val context = payload as Context
        // When the key has never been stored, the default makes the flag true.
        RequestState.firstTimeRequest = StorageHelper.getPreferences(context).getBoolean("firstTimeRequest", true)
        return null
    }

    private fun putFirstTimeRequest(): Any? {
        val context: Context = payload as AppContext
        val firstTimeRequest = RequestState.firstTimeRequest
        // Mode 0 is Context.MODE_PRIVATE. commit writes synchronously, and a failure is only
        // logged.
        val editor: SharedPreferences.Editor = context.getSharedPreferences("WizRocket", 0).edit()
            .putBoolean("firstTimeRequest", firstTimeRequest)
        try {
            editor.commit()
        } catch (e: Throwable) {
            Logger.v("CRITICAL: Failed to persist shared preferences!", e)
        }
        return null
    }

    private fun initVariables(): Any? {
        val state = payload as SyncState
        Logger.d("variables", "init() called")
        (state.holder as StateHolder).load()
        return null
    }

    private fun fetchVariables(): Any? = (payload as InstanceRegistry).get("firebase")

    private fun getNextAlarmId(): Any? {
        val database = (payload as DatabaseHolder).database as WorkDatabase
        val id = database.preferenceDao().getLongValue("next_alarm_manager_id")
        // A missing preference counts as 0. For example, a stored 41 returns 41 and stores 42, and
        // a stored Int.MAX_VALUE returns that value and stores 0.
        val current = id?.toInt() ?: 0
        // Wraps back to 0 once the id reaches Int.MAX_VALUE
        val next = if (current != Int.MAX_VALUE) current + 1 else 0
        database.preferenceDao().insertPreference(Preference("next_alarm_manager_id", next.toLong()))
        return current
    }

    // Returns null when the file is missing or does not hold valid JSON.
    private fun read(): Any? {
        val storage = payload as ConfigStorage
        // The lock on storage keeps two reads of the same storage object from running at once.
        // Only JSON and missing-file errors map to null; other IO errors propagate. The finally
        // block closes the stream on every path, including the early returns.
        synchronized(storage) {
            var stream: FileInputStream? = null
            try {
                stream = storage.context.openFileInput(storage.fileName)
                // The file is read with a single read call sized by available().
                val available = stream.available()
                val bytes = ByteArray(available)
                stream.read(bytes, 0, available)
                val json = String(bytes, charset("UTF-8"))
                return StoredConfig.fromJson(JSONObject(json))
            } catch (e: JSONException) {
                return null
            } catch (e: FileNotFoundException) {
                return null
            } finally {
                stream?.close()
            }
        }
    }

    companion object {
        private const val TYPE_FIND_BY_ID = 0
        private const val TYPE_DELETE = 1
        private const val TYPE_SAVE_DIFFS = 2
        private const val TYPE_LOAD_ADVERTISEMENT_ID_INFO = 3
        private const val TYPE_LOAD_ADEX_ADVERTISEMENT_ID_INFO = 4
        private const val TYPE_GET_FIRST_TIME_REQUEST = 5
        private const val TYPE_PUT_FIRST_TIME_REQUEST = 6
        private const val TYPE_INIT_VARIABLES = 7
        private const val TYPE_FETCH_VARIABLES = 8
        private const val TYPE_GET_NEXT_ALARM_ID = 9
    }
}
