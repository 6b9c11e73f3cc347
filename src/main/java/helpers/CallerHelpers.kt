/*
 * Forwarders that give app.helpers and util.ViewHelpers functions the names and parameter lists
 * this package's callers use: localising, advert and track-id reads of player metadata, view
 * visibility, Rx subscription, realm reads, receiver registration, result launches and the
 * explicit content dialog. Most pass their arguments straight through, so their behaviour is the
 * target's. launchForResultWithExtras adds closing the current screen after the launch.
 */
package helpers

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.support.v4.media.MediaMetadataCompat
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.helpers.findActivity
import app.helpers.isVisible
import app.helpers.launchForResult
import app.helpers.localise
import app.helpers.registerReceiverCompat
import app.helpers.setVisible
import app.helpers.subscribeBy
import com.galraro.data.util.LocalisedString
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.realm.Realm
import utils.isAdvert
import utils.productId
import kotlin.reflect.KClass

fun getString(context: Context, values: List<LocalisedString>?): String? = context.localise(values)

fun MediaMetadataCompat.isAdvertisement(): Boolean = isAdvert()

/** The product id of the track the metadata describes; -1 when it has none. */
fun MediaMetadataCompat.trackId(): Int = productId()

fun View.isShowing(): Boolean = isVisible()

fun View.isViewVisible(): Boolean = isVisible()

fun View.showWhen(visible: Boolean, onShown: (() -> Any?)?, mask: Int) = setVisible(visible, onShown)

/**
 * The returned Disposable is what the caller keeps and disposes to stop the callbacks.
 */
fun <T : Any> Single<T>.subscribeCallbacks(onSuccess: (T) -> Any?, onError: (Throwable) -> Any?): Disposable =
    subscribeBy(onSuccess, onError)

fun <T> singleFrom(query: (Realm) -> T): Single<T> = app.helpers.singleFrom(query)

fun registerReceiverSafe(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) =
    context.registerReceiverCompat(receiver, filter)

/** Opens [activity] through [launcher] with the extras [init] puts; [finish] closes this screen after. */
fun Context.launchForResultWithExtras(
    activity: KClass<out Activity>,
    launcher: ActivityResultLauncher<Intent>,
    finish: Boolean,
    init: (Intent.() -> Any?)? = null
) {
    launchForResult(activity, launcher, init)
    // Runs only after the launch. When the context has no activity behind it, findActivity gives
    // null and nothing is closed.
    if (finish) findActivity()?.finish()
}

fun showExplicitContentDialog(context: Context) = util.ViewHelpers.showExplicitContentDialog(context)
