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

/**
 * Several small helpers share this class; [mode] tells which one an instance is
 * and what [captured], [firstField] and [secondField] hold.
 */
class GmsMetadata private constructor(
    val mode: Int,
    val captured: Any?
) : S6.e_2, OnApplyWindowInsetsListener, io.reactivex.functions.Function<Any, Any> {

    /**
     * In mode 0 this caches the Play services version code, and 0 means not looked up yet. In mode
     * 6 it holds the value passed in.
     */
    var firstField: Int = 0
    /**
     * In mode 0 this caches the registration mechanism, and 0 means not decided yet. In mode 6 it
     * holds a width from 1 to 8.
     */
    var secondField: Int = 0

    /* ---------------------------------------------------------------------
     *  Constructor overloads
     * --------------------------------------------------------------------- */
    constructor(context: Context) : this(0, context)

    constructor(interactor: PlaylistInteractor, first: Int, second: Int) : this(4, interactor) {
        firstField = first
        secondField = second
    }

    constructor(target: Any?, first: Int, second: Int, mode: Int) : this(mode, target) {
        firstField = first
        secondField = second
    }

    /**
     * Mode 6 without arguments holds a table of 256 empty slots.
     */
    constructor() : this(6, arrayOfNulls<GmsMetadata>(256))

    constructor(value: Int, bits: Int) : this(6, null) {
        firstField = value
        // Only the low three bits count, and a remainder of 0 stands for 8. For example, bits 13
        // gives 5 and bits 16 gives 8.
        val remainder = bits and 7
        secondField = if (remainder == 0) 8 else remainder
    }

    constructor(view: View, height: Int, topPadding: Int) : this(2, view) {
        firstField = height
        secondField = topPadding
    }

    constructor(source: S6.b_2) : this(1, source.g1) {
        val data = captured as b2.b_2
        // Skips 12 positions of the data before the two values are read, in order, into firstField
        // and then secondField.
        data.s(12)
        firstField = data.m()
        secondField = data.m()
    }

    override fun a(): Boolean = firstField != 0

    override fun b(): Int = secondField

    override fun c(): Int {
        val value = firstField
        // When firstField is 0, the value is read from the captured data on every call and is not
        // cached.
        return if (value == 0) (captured as b2.b_2).m() else value
    }

    /**
     * Returns 0 while the package is missing. The lookup runs again on the next call because only
     * a found version code is cached.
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
     * The result is cached once decided: 1 for the c2dm register service, 2 for IID receivers, 0
     * when Play services lacks the permission. The 0 result is never cached, so the check repeats
     * on each call.
     */
    @Synchronized fun registrationMechanism(): Int {
        var result = secondField
        if (result != 0) return result

        val ctx = captured as Context
        val pm = ctx.getPackageManager()

        // -1 is PackageManager.PERMISSION_DENIED. Play services must hold the send permission, or
        // neither mechanism applies.
        if (a4.b_2.a(ctx).a.packageManager
                .checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms") == -1) {
            Log.e("Metadata", "Google Play services missing or without correct permission.")
            return 0
        }

        // The legacy service is tried only when Y3.c_2.i() is false. When it is true, that path is
        // skipped entirely.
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
        if (receivers.isNullOrEmpty()) {
            Log.w("Metadata", "Failed to resolve IID implementation package, falling back")
            // With no IID receiver found, the choice falls back to whatever the legacy check would
            // have allowed.
            result = if (Y3.c_2.i()) 2 else 1
        } else {
            result = 2
        }
        secondField = result
        return result
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        (captured as View).run {
            // a negative height leaves the view's height untouched
            if (firstField >= 0) {
                // Adds the system bar inset to the fixed base values on every call, so repeated
                // insets never add up.
                layoutParams.height = firstField + top
                // Assigning the same params back makes the view request a new layout.
                layoutParams = layoutParams
            }
            setPadding(paddingLeft, secondField + top, paddingRight, paddingBottom)
        }
        return insets
    }

    override fun apply(o: Any): Any {
        when (mode) {
            3 -> {
                // moves a track of the playlist from firstField to secondField
                val product = o as roProduct
                val trackProductIds = product.trackProductIds
                val from = firstField
                // Removing first and then inserting at secondField makes the target index refer to
                // the shortened list. For example, moving from 0 to 2 in [a,b,c,d] gives
                // [b,c,a,d]. An index out of range throws.
                val trackId = trackProductIds[from]
                trackProductIds.removeAt(from)
                trackProductIds.add(secondField, trackId)
                val store = (captured as PlaylistRepository).localStore
                return (store as RealmProductStore).updateTrackOrder(
                    product.productId,
                    ProductType.PLAYLIST.value,
                    trackProductIds
                )
            }
            else -> {
                val user = o as User
                val repository = (captured as PlaylistInteractor).playlistRepository
                val userId = user.userId
                // firstField and secondField are passed to the playlist request in this order.
                // Each result is then tagged with the user's id.
                val playlists = repository.api
                    .requestPlaylists(
                        firstField,
                        secondField
                    ).map(PlaylistMappers.RESPONSE)
                val mapper = PlaylistRepositoryMapper(repository, 2)
                return ad.j(playlists, mapper, 0)
                    .map(UserIdMapper(1, userId))
            }
        }
    }
}
