/*
 * Adapts one object to three callback roles (an RxJava Consumer, an RxJava Function and a
 * RevenueCat offerings callback) and uses the integer kind to decide which presenter the target is
 * and which view to update. accept puts the matching screen into a loading state, apply maps any
 * input to a time-stamped result, and onError and onReceived drive the subscription screen. The
 * target is cast on every call, so it must match the type that kind, or the subscription
 * callbacks, expect.
 */
package app.handlers

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.audiobook.AudiobookPresenter
import app.di2.ProviderFactories
import com.google.android.exoplayer2.source.TrackGroupArray
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.galraro.R
import app.bottomsheet.AddToPlaylistDialog
import app.bottomsheet.BaseBottomSheetDialog
import playback.PlayerPresenter
import presenters.BasePresenter
import search.SearchHandler
import app.subscription.flow.SubscribePresenter
import app.subscription.flow.SubscriptionPresenter
import tasks.DelayedAction
import timing.TimedCallback
import app.helpers.ViewUtils
import app.layout.ChildViewIterator
import java.util.NoSuchElementException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A target whose type does not match what its kind branch casts to throws ClassCastException when
 * that branch runs, not at construction.
 */
class CallbackAdapter(val target: Any?, val kind: Int) :
    io.reactivex.functions.Consumer<Any?>,
    io.reactivex.functions.Function<Any?, Any?>,
    ReceiveOfferingsCallback {

    /**
     * The input is ignored: the result depends only on the current clock reading taken at the
     * moment of the call.
     */
    override fun apply(it: Any?): Any? {
        val currentTimeMillis = System.currentTimeMillis()
        return ViewUtils.just(TimedCallback(currentTimeMillis, 7))
    }

    override fun accept(it: Any?) {
        // Only kinds 2, 4, 6 and 7 have branches of their own; any other value, such as 0 or 5, is
        // treated as a SubscribePresenter.
        when (kind) {
            2 -> {
                val view = (target as AudiobookPresenter).view
                view.showDownloadProgressing()
            }

            4 -> {
                val view = (target as SearchHandler).view
                // Shows the progress bar and hides the results, empty and error layouts, so only
                // the loading state is visible.
                ViewUtils.show(view.binding.progressBar, null)
                ViewUtils.hide(view.binding.resultsList, null)
                ViewUtils.hide(view.binding.emptyLayout, null)
                ViewUtils.hide(view.binding.errorLayout, null)
            }

            6 -> {
                val view = (target as BasePresenter<*>).view as AddToPlaylistDialog
                // Clears any typed text before showing progress.
                view.binding.inputField.setText("")
                ViewUtils.show(view.binding.progressBar, null)
            }

            7 -> {
                val view = (target as PlayerPresenter).view
                val binding = view.binding
                ViewUtils.hide(binding.playIcon, null)
                ViewUtils.hide(binding.pauseIcon, null)
                // Hides both play and pause icons and disables the button, so taps are ignored
                // while the loading indicator is shown.
                binding.playPauseButton.isClickable = false
                ViewUtils.hide(binding.errorIcon, null)
                ViewUtils.show(binding.loadingIndicator, null)
                ViewUtils.hide(binding.retryIcon, null)
            }

            else -> {
                val view = (target as SubscribePresenter).view
                view.showLoading()
            }
        }
    }

    override fun onError(error: PurchasesError) {
        // The smart cast from this check lets the later calls use target.view as the subscription
        // view.
        target as SubscriptionPresenter
        val view = target.view
        // Switches the screen to its error layout before the message is chosen, so the error state
        // is shown whatever the code is.
        ViewUtils.hide(view.binding.contentLayout, null)
        ViewUtils.hide(view.binding.plansList, null)
        ViewUtils.hide(view.binding.footerLayout, null)
        ViewUtils.show(view.binding.errorLayout, null)
        ViewUtils.hide(view.binding.loadingLayout, null)
        val message = when (error.code) {
            PurchasesErrorCode.PurchaseCancelledError -> R.string.purchase_cancelled_error_message
            PurchasesErrorCode.PurchaseNotAllowedError -> R.string.purchase_not_allowed_error_message
            PurchasesErrorCode.StoreProblemError -> R.string.store_problem_error_message
            PurchasesErrorCode.PurchaseInvalidError -> R.string.invalid_purchase_error_message
            PurchasesErrorCode.ProductNotAvailableForPurchaseError -> R.string.product_not_available_for_purchase_error_message
            PurchasesErrorCode.ProductAlreadyPurchasedError -> R.string.product_already_purchased_error_message
            PurchasesErrorCode.NetworkError -> R.string.network_error
            PurchasesErrorCode.UnknownError -> R.string.unknown_error_message
            else -> null
        }
        // Codes that have no mapped string fall back to the library's own description of the code.
        if (message != null) {
            val view = target.view
            view.showError(view.getString(message))
        } else {
            val view = target.view
            view.showError(error.code.description)
        }
    }

    override fun onReceived(offerings: Offerings) {
        // Hands the offerings to the main thread after a 200 ms delay, so the presenter receives
        // them on the UI thread.
        Handler(Looper.getMainLooper()).postDelayed(DelayedAction(
            17,
            target as SubscriptionPresenter,
            offerings
        ), 200)
    }

}
