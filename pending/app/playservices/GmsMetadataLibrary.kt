/*
 * Keeps two int fields whose meaning depends on which constructor built the instance, with mode
 * and captured fixed to match. Built from a Context, the fields lazily cache the Google Play
 * services version code and a registration mechanism number, with 0 meaning not yet known. Built
 * from a source, they hold two values read through m() after s(12). Built from a value and a bit
 * count, they hold the value and that count's remainder. Each method casts captured to the type
 * its mode stored, so it suits only instances built the matching way.
 */
package app.playservices

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.data.realm.RealmProductStore
import app.data.realm.UserIdMapper
import app.domain.PlaylistInteractor
import com.galraro.data.playlist.PlaylistMappers
import com.galraro.data.playlist.PlaylistRepository
import com.galraro.data.playlist.PlaylistRepositoryMapper
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProduct
import com.galraro.data.user.model.User

// Members of GmsMetadata that are library internals no app file builds (Firebase Messaging's Play services
// metadata, a Huffman-style table, an ExoPlayer sample-size box reader). Moved here unchanged; held out of the
// build (see /work/heldout.txt).
private class GmsMetadataLibrary private constructor(
    val mode: Int,
    val captured: Any?
) : S6.e_2 {

    var firstField: Int = 0
    var secondField: Int = 0

    /* ---------------------------------------------------------------------
     *  Constructor overloads
     * --------------------------------------------------------------------- */
    constructor(context: Context) : this(0, context)

    constructor() : this(6, arrayOfNulls<GmsMetadata>(256))

    /**
     * bits and 7 keeps the low three bits, with 0 mapped to 8. So bits 16 gives 8 and bits 13
     * gives 5.
     */
    constructor(value: Int, bits: Int) : this(6, null) {
        firstField = value
        val remainder = bits and 7
        secondField = if (remainder == 0) 8 else remainder
    }

    constructor(source: S6.b_2) : this(1, source.g1) {
        val data = captured as b2.b_2
        data.s(12)
        firstField = data.m()
        secondField = data.m()
    }

    override fun a(): Boolean = firstField != 0

    override fun b(): Int = secondField

    /**
     * When firstField is 0, this reads a new value from captured through m() on every call instead
     * of caching it.
     */
    override fun c(): Int {
        val value = firstField
        return if (value == 0) (captured as b2.b_2).m() else value
    }

    /**
     * A missing package leaves firstField at 0, so the lookup is retried on each later call.
     */
    @Synchronized fun gmsVersionCode(): Int {
        if (firstField == 0) {
            val ctx = captured as Context
            val info: PackageInfo? = try {
                a4.b_2.a(ctx).c(0, "com.google.android.gms")
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("Metadata", "Failed to find package $e")
                null
            }
            if (info != null) {
                firstField = info.versionCode
            }
        }
        return firstField
    }

    /**
     * Results: 0 when the permission check fails, 1 for the legacy register service, 2 for the IID
     * receiver. A 0 is not cached, so the checks run again next time.
     */
    @Synchronized fun registrationMechanism(): Int {
        var result = secondField
        if (result != 0) return result

        val ctx = captured as Context
        val pm = ctx.getPackageManager()

        // -1 is PackageManager.PERMISSION_DENIED.
        if (a4.b_2.a(ctx).a.packageManager
                .checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms") == -1) {
            Log.e("Metadata", "Google Play services missing or without correct permission.")
            return 0
        }

        // Only when Y3.c_2.i() is false is the legacy REGISTER service tried first. Any matching
        // service caches and returns 1.
        if (!Y3.c_2.i()) {
            val legacyIntent = Intent("com.google.android.c2dm.intent.REGISTER")
            legacyIntent.setPackage("com.google.android.gms")
            pm.queryIntentServices(legacyIntent, 0)?.takeIf { it.isNotEmpty() }
                ?.run {
                    secondField = 1
                    return 1
                }
        }

        val iidIntent = Intent("com.google.iid.TOKEN_REQUEST").apply {
            setPackage("com.google.android.gms")
        }
        val receivers = pm.queryBroadcastReceivers(iidIntent, 0)
        // With no IID receiver, the fallback is 2 when Y3.c_2.i() is true and 1 otherwise.
        if (receivers.isNullOrEmpty()) {
            Log.w("Metadata", "Failed to resolve IID implementation package, falling back")
            result = if (Y3.c_2.i()) 2 else 1
        } else {
            result = 2
        }
        secondField = result
        return result
    }

}
