/*
 * Implements several callbacks in one class: view updates, download progress for a sync manager, a
 * liked-track filter, a provider, empty selection handlers and the RevenueCat offerings callback.
 * In accept, kind picks the branch, and target must be the owner type that branch casts it to, or
 * the cast throws ClassCastException. The other methods do not read kind and cast target directly
 * to the type each one needs.
 */
package app.callbacks2

import android.app.Dialog
import app.audiobook.AudiobookAuthorViewModel
import app.auth.dialog.UpgradeDialog
import app.bottomsheet.StoryShareDialog
import app.dispatch.ArtistNavigation
import app.dialogs.DialogPresenter
import app.functional.ThrowingFunction
import javax.inject.Provider
import app.helpers.ViewUtils
import app.holder.ObjectHolder
import app.share.PruneCallback
import dagger.internal.Preconditions
import ads.DialogHolder
import app.provided.ProvidedValue
import app.functional.ValueConsumer
import app.actions.ActionFunction as SearchOptions
import app.subscription.flow.SubscribeOtpPresenter
import app.subscription.flow.SubscribeTermsPresenter
import app.sync3.ProductSyncManager
import app.widget.SelectionListener
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.galraro.data.download.model.TrackProductDownloadProgress
import com.galraro.data.station.model.LikedTrack
import com.galraro.data.station.model.Rating
import com.galraro.presentation.subscription.view.InAppBillingActivity

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

// Shared implementation of several callbacks; [kind] selects the behaviour and [target] holds its owner.
class TraceAndCallbackDispatcher(@JvmField val target: Any, @JvmField val kind: Int) :
    ValueConsumer, SelectionListener, ThrowingFunction, Provider<Any?>,
    ReceiveOfferingsCallback {

    /**
     * The no-argument form uses kind 11 with a new, empty ConcurrentHashMap as target.
     */
    constructor() : this(ConcurrentHashMap<Any, Any>(), 11) {
        AtomicInteger(0)
    }

    /**
     * Selection changes are ignored.
     */
    override fun onSelected(position: Int) {}

    override fun accept(value: Any?) {
        if (kind == 3) {
            val local = (target as AudiobookAuthorViewModel).view
            // Puts the screen into its loading state: only the progress view is visible, and the
            // button ignores taps until some other code changes these views again.
            ViewUtils.show(local.binding.progress, null)
            ViewUtils.hide(local.binding.list, null)
            ViewUtils.hide(local.binding.error, null)
            ViewUtils.hide(local.binding.empty, null)
            local.binding.button.isClickable = false
        } else if (kind == 5) {
            value as TrackProductDownloadProgress
            val status = value.status
            val local = (target as ProductSyncManager)
            // Ordinals 0 and 2 report progress, ordinal 1 marks the download as processed.
            when (status.ordinal) {
                0 -> {
                    val surface = local.surface
                    // Sends the bytes read and the total length, together with the manager's
                    // current sync status, to the surface. Ordinal 2 does the same thing.
                    surface.update(value.bytesRead, value.contentLength, local.getSyncStatus())
                }
                1 -> {
                    local.processed = true
                }
                2 -> {
                    val surface = local.surface
                    surface.update(value.bytesRead, value.contentLength, local.getSyncStatus())
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        else if (kind == 7) {
            val local = (target as DialogPresenter).view
            val context = local.context
            DialogHolder.show(context, false)
        }
        else if (kind == 8) {
            // A null view is reported with the same exception Kotlin throws when a lateinit
            // property is read before it is set.
            val local: Dialog = (target as PruneCallback).view as StoryShareDialog?
                ?: throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
            val context = local.context
            DialogHolder.show(context, false)
        }
        else if (kind == 13) {
            val local = (target as SubscribeOtpPresenter).view
            // Empties the code field before showing the error view.
            local.binding.code.setText("")
            ViewUtils.show(local.binding.error, null)
        }
        else {
            // Any kind not matched above treats target as a SubscribeTermsPresenter and passes its
            // view to DialogHolder.
            val local = (target as SubscribeTermsPresenter).view
            DialogHolder.show(local, false)
        }
    }

    override fun apply(value: Any?): Any? {
        value as List<*>
        // Keeps only the liked tracks whose type equals the target rating's type. For example,
        // three tracks with one match give a one-element list. Any element that is not a
        // LikedTrack throws.
        return value.filter { (it as LikedTrack).type == (target as Rating).type }
    }

    override fun onUnselected(position: Int) {}

    override fun get(): Any? {
        val local = (target as ObjectHolder).value as ProvidedValue
        // Throws NullPointerException instead of returning null when the holder has no value.
        Preconditions.checkNotNull(local)
        return local
    }

    override fun onError(error: PurchasesError) {
        val context = (target as UpgradeDialog).context
        // An error while loading offerings shows the same toast as an empty offering.
        ViewUtils.showToast(2131952254, context, 0)
    }

    override fun onReceived(offerings: Offerings) {
        val current = offerings.current
        // With no current offering, the package list is also null and the call falls into the
        // toast branch.
        val local = current?.availablePackages
        val dialog = target as UpgradeDialog
        if (local != null && local.isNotEmpty()) {
            // The billing screen opens only when at least one package is available, and the dialog
            // is dismissed after it starts.
            ViewUtils.startActivity(dialog.context, InAppBillingActivity::class, false, SearchOptions(false, 9))
            dialog.dismiss()
        }
        else {
            ViewUtils.showToast(2131952254, dialog.context, 0)
        }
    }


}
