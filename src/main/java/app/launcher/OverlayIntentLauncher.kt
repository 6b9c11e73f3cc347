/*
 * Launches intents described by an ads overlay object and also carries several small callback
 * implementations, with kind choosing between variants where they differ. launchOverlayIntent
 * either passes a ready intent through unchanged or builds a VIEW intent from the overlay's URL,
 * type, package, component and flag fields, then hands it to launchIntent. launchIntent opens the
 * data URI or starts the whole intent and reports the outcome to the optional listeners. aesCrypt
 * derives an AES key from a password with SecretKeyFactory and runs AES in CBC mode, while
 * encryptText and decryptText wrap it and store ciphertext as the bracketed decimal list that
 * Arrays.toString produces.
 */
package app.launcher

import app.chip.SearchOptions
import app.chip.ChipFilter
import app.handlers.ListHostFragment
import app.lifecycle.Presenter
import androidx.datastore.core.CorruptionException
import androidx.fragment.app.FragmentActivity
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import com.galraro.R
import compat.InsetsCompat
import com.google.android.gms.ads.internal.overlay.zzc
import com.google.android.gms.internal.ads.zzbgc
import com.google.android.gms.internal.ads.zzcec
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayDeque
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import menu.AuthDialogFragment
import menu.MenuItemRef
import ads.AdsSdkConfig
import util.ExoPlayerHolder
import util.ScreenStateTracker
import com.clevertap.android.sdk.Logger
import callbacks.LifecycleCallbacks
import dialog.DialogListener
import loader.MediaLoader
import loader.ModuleVersions
import insets.ViewInsetsHandler
import media.ExtractorSource
import surface.SurfaceCallbacks
import overlay.ImpressionListener
import overlay.LaunchResultListener
import result.LaunchResult
import fragment.FragmentHost

/**
 * Implements several small callback interfaces; [kind] selects the behaviour where they differ.
 */
class OverlayIntentLauncher(@JvmField val kind: Int) :
    SuccessContinuation<Void?, Boolean>, LifecycleCallbacks, Presenter, ListHostFragment, DialogListener, MediaLoader,
    ObjectConstructor<Any>, ViewInsetsHandler, ExtractorSource,
    AuthDialogFragment, SurfaceCallbacks, ChipFilter
{
    // Both arguments are discarded and kind becomes 12, so construct returns a LinkedTreeMap and
    // createInstance returns a Signature.
    constructor(host: FragmentHost, owner: FragmentActivity) : this(12)

    companion object {
        // Static slot for a shared instance; nothing in this class assigns or reads it.
        @JvmField
        var instance: OverlayIntentLauncher? = null

        // mode is a Cipher constant such as ENCRYPT_MODE or DECRYPT_MODE. Any exception, including
        // a padding failure when decrypting with the wrong password, is logged and becomes null,
        // so callers must treat null as failure rather than expect an exception.
        @JvmStatic
        fun aesCrypt(mode: Int, password: String, data: ByteArray): ByteArray? {
            try {
                val salt = "W1ZRCl3>".toByteArray()
                val iv = "__CL3>3Rt#P__1V_".toByteArray()
                val pwd = password.toCharArray()
                // The key is derived with 1000 iterations at 256 bits and its raw bytes are
                // rewrapped as an AES key, so changing the salt, iteration count or length makes
                // data encrypted earlier undecryptable.
                val spec = PBEKeySpec(pwd, salt, 1000, 256)
                val factory = SecretKeyFactory.getInstance("PBBXbfwTD6Rje310AlgZRV-GBJ-NjyfUAK")
                val key = factory.generateSecret(spec)
                val secretKeySpec = SecretKeySpec(key.encoded, "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(mode, secretKeySpec, IvParameterSpec(iv))
                return cipher.doFinal(data)
            } catch (e: Exception) {
                Logger.v("Unable to perform crypt operation", e)
                return null
            }
        }

        // With withUrl true only the intent's data URI is opened, and the integer result goes to
        // onUriResult; otherwise the whole intent is started and onIntentResult gets true or
        // false. onLaunched fires only when no ActivityNotFoundException was thrown, and
        // exceptions of other types propagate to the caller.
        @JvmStatic
        fun launchIntent(context: Context, intent: Intent, selectedTab: ImpressionListener?, listener: LaunchResultListener?, withUrl: Boolean): Boolean {
            if (withUrl) {
                val uri = intent.data
                var result: Int
                try {
                    result = ScreenStateTracker.openUri(context, uri)
                    if (selectedTab != null) {
                        selectedTab.onLaunched()
                    }
                } catch (e: ActivityNotFoundException) {
                    zzcec.zzj(e.message)
                    // A missing handler becomes result 6, so the listener still receives a code
                    // and the method returns false.
                    result = 6
                }
                if (listener != null) {
                    listener.onUriResult(result)
                }
                // only result code 5 counts as a successful launch
                return result == 5
            } else {
                try {
                    // toUri(0) turns the intent into a string for this log line only.
                    ExoPlayerHolder.debug("Launching an intent: " + intent.toUri(0))
                    ScreenStateTracker.startIntent(context, intent)
                    if (selectedTab != null) {
                        selectedTab.onLaunched()
                    }
                    if (listener != null) {
                        listener.onIntentResult(true)
                    }
                    return true
                } catch (e: ActivityNotFoundException) {
                    zzcec.zzj(e.message)
                    if (listener != null) {
                        listener.onIntentResult(false)
                    }
                    return false
                }
            }
        }

        // Returns false without launching when the overlay is null, its URL is empty, or its
        // component text has no slash; flags that fail to parse are only logged.
        @JvmStatic
        fun launchOverlayIntent(context: Context, overlay: zzc?, selectedTab: ImpressionListener?, listener: LaunchResultListener?): Boolean {
            if (overlay == null) {
                zzcec.zzj("No intent data for launcher overlay.")
                return false
            }
            zzbgc.zza(context)
            val withUrl = overlay.j
            // A ready intent skips all field parsing below, including the flag parsing and the
            // config-driven extras.
            if (overlay.h != null) {
                return launchIntent(context, overlay.h!!, selectedTab, listener, withUrl)
            }
            var intent = Intent()
            val url = overlay.b
            if (TextUtils.isEmpty(url)) {
                zzcec.zzj("Open GMSG did not contain a URL.")
                return false
            } else {
                val mimeType = overlay.c
                if (!TextUtils.isEmpty(mimeType)) {
                    intent.setDataAndType(Uri.parse(url), mimeType)
                } else {
                    intent.data = Uri.parse(url)
                }
                intent.action = Intent.ACTION_VIEW
                val packageName = overlay.d
                if (!TextUtils.isEmpty(packageName)) {
                    intent.setPackage(packageName)
                }
                val componentName = overlay.e
                if (!TextUtils.isEmpty(componentName)) {
                    // limit=2 keeps later slashes in the class part: "com.a/.b/C" gives package
                    // "com.a" and class ".b/C".
                    val parts = componentName.split('/'.toChar(), limit=2)
                    if (parts.size < 2) {
                        zzcec.zzj("Could not parse component name from open GMSG: $componentName")
                        return false
                    }
                    intent.setClassName(parts[0], parts[1])
                }
                val flags = overlay.f
                if (!TextUtils.isEmpty(flags)) {
                    // f stays 0 when parsing fails, and addFlags(0) leaves the flags unchanged;
                    // "268435456" would add FLAG_ACTIVITY_NEW_TASK.
                    var f = 0
                    try {
                        f = Integer.parseInt(flags)
                    } catch (e: NumberFormatException) {
                        zzcec.zzj("Could not parse intent flags.")
                    }
                    intent.addFlags(f)
                }
                // The first config flag wins: when it is on, the intent gets NEW_TASK plus the
                // custom-tabs opt-out extra, and prepareIntent is skipped even if the second flag
                // is on. Each cast to Boolean throws if the config holds another type.
                if (AdsSdkConfig.instance.flags.zza(zzbgc.zzev) as Boolean) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("android.support.customtabs.extra.user_opt_out", true)
                } else {
                    if ((AdsSdkConfig.instance.flags.zza(zzbgc.zzeu) as Boolean)) {
                        ScreenStateTracker.prepareIntent(context, intent)
                    }
                }
                return launchIntent(context, intent, selectedTab, listener, withUrl)
            }
        }
    }
    // Private no-op helpers; none is called from this class.
    private fun release() {}
    private fun cancel() {}
    private fun reset() {}
    private fun stopState() {}
    private fun clearState() {}
    private fun pauseState() {}
    // Empty override; no saved state is read back.
    override fun restoreState(savedInstanceState: Bundle) {}
    private fun saveState(outState: Bundle) {}
    fun attachActivity(arg: Activity) {}
    // These always return null, so callers get no arrays.
    fun getActivityArrays(arg: Activity): Array<SparseIntArray>? { return null }
    fun getSparseArrayList(): Array<SparseIntArray>? { return null }
    fun getSparseIntArrays(): Array<SparseIntArray>? { return null }
    // Throws NameNotFoundException when no package has that name; the return is nullable because
    // PackageInfo.signatures may be null.
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(pm: PackageManager, packageName: String): Array<Signature>? {
        return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }
    // The password puts accountID between fixed text, so decryptText needs the same accountID.
    // Bytes {1, -2} come out as "[1, -2]"; null means encryption failed.
    fun encryptText(plainText: String, accountID: String): String? { return aesCrypt(Cipher.ENCRYPT_MODE, "Lq3fz${accountID}bLti2", plainText.toByteArray(StandardCharsets.UTF_8))?.let { Arrays.toString(it) } }
    fun decryptText(cipherText: String, accountID: String): String? {
        val bytes: ByteArray? = try {
            // Reverses that format by dropping the first and last characters, splitting on commas
            // with optional spaces and parsing each piece as a signed byte, so "[1, -2]" yields
            // {1, -2}. Text shorter than two characters, "[]" or a value outside -128..127 throws
            // here and becomes null.
            val trimmedText = cipherText.substring(1, cipherText.length - 1).trim()
            trimmedText.split(Regex("""\s*,\s*""")).map { it.toByte() }.toByteArray()
        } catch (e: Exception) {
            Logger.v("Unable to parse cipher text", e)
            null
        }
        if (bytes == null) {
            return null
        }
        // A wrong accountID or altered bytes usually make aesCrypt return null, which is passed
        // straight back.
        val plain = aesCrypt(Cipher.DECRYPT_MODE, "Lq3fz${accountID}bLti2", bytes) ?: return null
        return String(plain, StandardCharsets.UTF_8)
    }
    override fun onStart() {}
    override fun onPause() {}
    override fun onCreate(savedInstanceState: Bundle) {}
    override fun onResume() {}
    // Shows the stored text, or the not_set string when the text is null or empty; the cast throws
    // for any Preference that is not an EditTextPreference.
    override fun summary(preference: Preference): CharSequence? {
        val e = preference as EditTextPreference
        return if (!TextUtils.isEmpty(e.text)) e.text else e.context.getString(R.string.not_set)
    }
    @Throws(IOException::class)
    override fun setDataSource(extractor: MediaExtractor, assetFileDescriptor: Any) { val descriptor = assetFileDescriptor as AssetFileDescriptor; extractor.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length) }
    // Same slicing for metadata reads.
    override fun setRetrieverDataSource(retriever: MediaMetadataRetriever, assetFileDescriptor: Any) { val descriptor = assetFileDescriptor as AssetFileDescriptor; retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length) }
    // Wall-clock time, so the value moves if the device clock is changed.
    override fun now(): Long { return System.currentTimeMillis() }
    // Ignores the incoming result and always completes with true.
    override fun then(startupResult: Void?): Task<Boolean> { return Tasks.forResult(true) }
    // Rethrows, so no replacement value is built and the read fails with the original exception.
    override fun handleCorruption(ex: CorruptionException): Any {
        throw ex
    }
    // No item is ever skipped, and the disconnect callback does nothing.
    override fun shouldIgnore(item: MenuItemRef): Boolean { return false }
    override fun onDisconnect(item: MenuItemRef, selected: Boolean) {}
    // Adds the bottom inset to the bottom padding, and adds the side insets to start and end,
    // swapping left and right when layoutDirection is 1 (right-to-left). For example,
    // right-to-left with left 10, right 20 and start 8 gives start 28 and adds 10 to end. The sums
    // are written back into initialPadding and applied, and the insets are returned unconsumed.
    override fun onApplyWindowInsets(v: View, insets: InsetsCompat, initialPadding: SearchOptions): InsetsCompat { val bottomContentPadding = insets.bottomInset() + initialPadding.bottom; initialPadding.bottom = bottomContentPadding; val isRtl = v.layoutDirection == 1; val leftInset = insets.leftInset(); val rightInset = insets.rightInset(); initialPadding.start += if (isRtl) rightInset else leftInset; val startPadding = initialPadding.start; initialPadding.end += if (isRtl) leftInset else rightInset; val endPadding = initialPadding.end; val bottomPadding = initialPadding.bottom; v.setPaddingRelative(startPadding, initialPadding.top, endPadding, bottomPadding); return insets; }
    // A nonzero preferred version sets selection to 1 and no fallback is looked up. Only when that
    // is 0 is the fallback fetched, so preferred 0 and fallback 3 give selection -1. When both are
    // 0, selection is left unassigned.
    override fun selectModule(context: Context, name: String, versions: ModuleVersions): LaunchResult {
        val result = LaunchResult()
        result.preferredVersion = versions.getPreferredVersion(context, name, true)
        if (result.preferredVersion != 0) {
            result.selection = 1
        } else {
            result.fallbackVersion = versions.getFallbackVersion(context, name)
            if (result.fallbackVersion != 0) {
                result.selection = -1
            }
        }
        return result
    }
    // kind 17 gives an empty ArrayDeque; every other kind, including 12 from the secondary
    // constructor, gives a LinkedTreeMap built with true.
    override fun construct(): Any = when (kind) {
        17 -> ArrayDeque<Any>()
        else -> LinkedTreeMap<Any, Any>(true)
    }
    // kind 22 gives a SHA-512 MessageDigest, and every other kind asks for a Signature under the
    // name SHA-512. A null provider uses the default provider lookup, and NoSuchAlgorithmException
    // is thrown when no provider supplies that name.
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun createInstance(provider: Provider?): Any = when (kind) {
        22 -> if (provider == null) java.security.MessageDigest.getInstance("SHA-512") else java.security.MessageDigest.getInstance("SHA-512", provider)
        else -> if (provider == null) java.security.Signature.getInstance("SHA-512") else java.security.Signature.getInstance("SHA-512", provider)
    }
}
