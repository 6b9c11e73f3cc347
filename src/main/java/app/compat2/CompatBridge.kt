/*
 * CompatBridge is one object that fills many unrelated interfaces, and most of its overrides
 * return fixed values or do nothing. Its working parts are a Glide encoder that writes a GIF's
 * source bytes to a file, a ListPreference summary, a module version chooser, and two setters that
 * feed a ByteBuffer to Android media classes. The companion holds static helpers for protocol name
 * encoding, line paths and VM detection, plus two shared nullable instances.
 */
package app.compat2

import com.galraro.R
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.ResourceEncoder

import com.bumptech.glide.load.engine.Resource

import decode.ByteBufferMediaDataSource
import decode.ListHostFragment


import android.content.Context
import android.graphics.Path
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.preference.ListPreference
import androidx.preference.Preference

import com.google.gson.internal.ObjectConstructor

import app.player2.PlaybackDefaults

import okhttp3.Protocol

import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.security.NoSuchAlgorithmException
import java.security.Provider

import javax.crypto.KeyAgreement

import codec.BitCodecs

import okio.Buffer

import work.PruneCallback
import com.bumptech.glide.load.engine.cache.DiskCache

import app.bundle.callback.OnBundleReady
import com.google.android.gms.dynamite.DynamiteModule
import lifecycle.LifecycleHooks
import app.lifecycle.Presenter
import resolver.ResolverCallback
import javax.inject.Provider as InjectProvider
import dagger.internal.Preconditions
import com.bumptech.glide.util.ByteBufferUtil
import com.bumptech.glide.load.resource.gif.GifDrawable

class CompatBridge(val kind: Int) : OnBundleReady, DiskCache, DynamiteModule.VersionPolicy, LifecycleHooks, Presenter, ListHostFragment, Preference.SummaryProvider<Preference>, ResourceEncoder<GifDrawable>, ResolverCallback, ObjectConstructor<Any>, PlaybackDefaults {

    // Simple identity / placeholder returns
    override fun echoLong(value: Long): Long = value
    /**
     * Each call returns a new empty list, so no two callers share one instance.
     */
    override fun construct(): Any = mutableListOf<Any?>()
    override fun clear() {}
    /**
     * Lookups always miss, and put and delete ignore their input, so this cache never holds an
     * entry.
     */
    override fun get(key: Key): File? = null
    override fun put(key: Key, value: DiskCache.Writer) {}
    override fun delete(key: Key) {}

    override fun restoreState(savedInstanceState: Bundle) {}
    override fun release() {}

    // Logs a no-analytics message
    override fun onBundleReady(parameters: Bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    /**
     * SOURCE marks the cached data as the original bytes rather than a transformed result, which
     * matches encode writing the drawable's own buffer.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy = EncodeStrategy.SOURCE

    override fun encode(data: Resource<GifDrawable>, file: File, options: Options): Boolean {
        // Only IOException is turned into false.
        val gifDrawable = data.get()
        val encoded = try {
            // asReadOnlyBuffer shares the bytes but has its own position and limit, so writing the
            // file leaves the drawable's buffer position untouched.
            ByteBufferUtil.toFile(gifDrawable.buffer.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
        return encoded
    }

    fun getScale(width: Float, height: Float): Float = 1f

    companion object {
        @JvmStatic
        fun isDalvik(): Boolean = "Dalvik" == System.getProperty("java.vm.name")

        // Each protocol name is written with a one-byte length prefix
        @JvmStatic
        fun encodeProtocols(list: List<Protocol>): ByteArray {
            // HTTP/1.0 is dropped first, so [HTTP_1_1, HTTP_2] becomes "http/1.1" and "h2", giving
            // 8 + "http/1.1" + 2 + "h2", which is 12 bytes.
            val strings = filterProtocolNames(list)
            val tmp = Buffer()
            for (value in strings) {
                // The length is the name's character count and only its low 8 bits are written, so
                // each name must be ASCII and at most 255 characters for the prefix to match.
                tmp.writeByte(value.length)
                tmp.writeUtf8(value)
            }
            // Reading the full size drains the buffer into one array.
            return tmp.readByteArray(tmp.size)
        }

        @JvmStatic
        fun filterProtocolNames(protocols: List<Protocol>): List<String> =
            protocols.filter { it != Protocol.HTTP_1_0 }.map { it.toString() }

        @JvmStatic
        fun createLinePath(x1: Float, y1: Float, x2: Float, y2: Float): Path = Path().apply {
            // The result is a single open segment from the first point to the second.
            moveTo(x1, y1)
            lineTo(x2, y2)
        }

        /**
         * Both start as null, so readers must check for null before use.
         */
        @JvmField var defaultInstance: CompatBridge? = null
        @JvmField var fallbackInstance: CompatBridge? = null
    }

    /**
     * With a null provider the algorithm is looked up across the installed providers, and
     * otherwise only in the given one. Either lookup can throw NoSuchAlgorithmException.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun createKeyAgreement(securityProvider: Provider?): Any =
        if (securityProvider == null) KeyAgreement.getInstance("SHA-512") else KeyAgreement.getInstance("SHA-512", securityProvider)

    override fun provideSummary(preference: Preference): CharSequence? {
        // The cast throws if the preference is not a ListPreference.
        val listPreference = preference as ListPreference
        val selected: CharSequence? = listPreference.entry
        // An empty selection returns the string resource; otherwise the selected entry is returned.
        return if (TextUtils.isEmpty(selected)) listPreference.context.getString(R.string.preference_not_set) else selected
    }

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, source: Any?) {
        // A null source or one that is not a ByteBuffer throws at the cast before the extractor is
        // touched.
        val buffer = source as ByteBuffer
        extractor.setDataSource(ByteBufferMediaDataSource(buffer))
    }

    override fun onPause() {}

    override fun onResume() {}

    // Selection is 0 when neither version exists, -1 when the local one is at least as new, else 1
    override fun selectModule(platform: Context, desired: String, resolverSource: DynamiteModule.VersionPolicy.IVersions): DynamiteModule.VersionPolicy.SelectionResult {
        val result = DynamiteModule.VersionPolicy.SelectionResult()
        result.localVersion = resolverSource.zza(platform, desired)
        result.remoteVersion = resolverSource.zzb(platform, desired, true)
        // For example, local 3 and remote 5 select 1, while local 5 and remote 5 select -1,
        // because ties go to the local version.
        result.selection = if (result.localVersion == 0 && result.remoteVersion == 0) 0 else if (result.localVersion >= result.remoteVersion) -1 else 1
        return result
    }

    /**
     * This follows the same cast rule as setExtractorSource, but gives the retriever its data
     * without declaring IOException.
     */
    override fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any?) {
        val buffer = source as ByteBuffer
        retriever.setDataSource(ByteBufferMediaDataSource(buffer))
    }
}
