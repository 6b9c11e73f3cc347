/*
 * Acts as an injection Provider and as a helper factory. get depends on kind: kind 23, which the
 * PruneCallback constructor sets, returns the GlideContext instance after a null check, and any
 * other kind returns a new PlaylistPicker. createHelper returns a new ObjectChecks on every call,
 * whatever the kind.
 */
package app.compat2

import com.bumptech.glide.load.Key as AuthenticationManager
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.ResourceEncoder
import engine.ObjectChecks
import com.bumptech.glide.load.engine.Resource
import decode.ByteBufferMediaDataSource
import decode.ListHostFragment
import androidx.preference.Preference.SummaryProvider as ContentPresenter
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
import okio.Buffer as ProtocolBuffer
import work.PruneCallback
import com.bumptech.glide.load.engine.cache.DiskCache
import app.bundle.callback.OnBundleReady
import com.bumptech.glide.load.engine.cache.DiskCache as FileCache
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy as CompatibilityPolicy
import lifecycle.LifecycleHooks
import app.lifecycle.Presenter
import resolver.ResolverCallback
import javax.inject.Provider as InjectProvider
import dagger.internal.Preconditions
import com.bumptech.glide.util.ByteBufferUtil
import picker.PlaylistPicker
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult as ComputeResult
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions as ResolverSource
import context.GlideContext

// Members of CompatBridge that are library internals no app file calls (Glide's context provider and a
// checks helper). Moved here unchanged; held out of the build (see /work/heldout.txt).
private class CompatBridgeLibrary(val kind: Int) : BitCodecs, InjectProvider<Any> {
    /**
     * For kind 23, get returns whatever getInstance gives at call time. For other kinds it creates
     * a fresh PlaylistPicker on each call.
     */
    override fun get(): Any = when (kind) {
        23 -> {
            val instance = GlideContext.getInstance()
            // Preconditions.checkNotNull throws NullPointerException for a null instance, so get
            // never hands null to its consumer.
            Preconditions.checkNotNull(instance)
            instance
        }
        else -> PlaylistPicker()
    }

    override fun createHelper(): Any = ObjectChecks()

    /**
     * The callback is not stored. This constructor only fixes kind at 23.
     */
    constructor(callback: PruneCallback) : this(23)

}
