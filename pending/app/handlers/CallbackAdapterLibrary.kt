/*
 * One object serving player load control and track switching, toolbar menu callbacks, bottom sheet
 * insets, a dialog view observer and consent dismissal. Each method casts target to the type its
 * role needs. Kind 5 starts with a CopyOnWriteArrayList as target and every other kind with a
 * ControlsHolder, so the ControlsHolder methods throw for kind 5. Consent dismissal runs the
 * stored result function, cancels the first child's image work, dismisses the dialog with or
 * without an exit animation, then clears the holder's fields and the SdkHolder statics.
 */
package app.handlers

import allocation.ControlsHolder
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
import app.consent.firstlayer.ConsentBannerView
import collections.CollectionFactory
import com.google.firebase.messaging.q_2
import com.google.android.exoplayer2.source.TrackGroupArray
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.galraro.R
import com.usercentrics.sdk.ui.components.UCImageView
import app.consent8.CmpDialogHolder
import consent.ConsentUserResponse
import consentlayout.AnimationKind
import consentviews.ConsentDialog
import app.bottomsheet.AddToPlaylistDialog
import app.bottomsheet.BaseBottomSheetDialog
import edgetoedge.EdgeToEdgeHelper
import fragments.DialogHost
import listeners.MenuCloseListener
import menu.MenuModel
import menu.MenuPresenterCallback
import playback.PlayerPresenter
import player.RendererHolder
import player.TrackSelectionPolicy
import presenters.BasePresenter
import ui.holder.SdkHolder
import sdkstate.SdkStatus
import search.SearchHandler
import app.subscription.flow.SubscribePresenter
import app.subscription.flow.SubscriptionPresenter
import tasks.DelayedAction
import timing.TimedCallback
import app.player.tracks.TrackSelectionArray
import app.helpers.ViewUtils
import viewcompat.ViewInsetsListener
import viewcompat.WindowInsetsState
import app.layout.ChildViewIterator
import java.util.NoSuchElementException
import java.util.concurrent.CopyOnWriteArrayList

// Members of CallbackAdapter that are library internals no app file builds (ExoPlayer load control and track
// selection, appcompat toolbar menu callbacks, the Material bottom sheet's edge-to-edge insets, DialogFragment's
// view observer, the consent SDK's dialog dismissal). Moved here unchanged; held out of the build
// (see /work/heldout.txt).
private class CallbackAdapterLibrary {
    /**
     * Kind 5 gets a CopyOnWriteArrayList and any other kind a fresh ControlsHolder.
     */
    constructor(kind: Int) : this(if (kind == 5) CopyOnWriteArrayList<Any?>() else ControlsHolder(), kind)

    /**
     * Sums a fixed size per track type over the renderer indices whose selection is non-null and
     * sets the total as the holder's target size. No renderers gives an empty range and a budget
     * of 0. The selections array is indexed by renderer position.
     */
    override fun computeBufferSize(
        renderers: Array<RendererHolder>,
        trackGroups: TrackGroupArray,
        selection: TrackSelectionArray,
    ) {
        // Sum a per-track-type size over the renderers that received a selection.
        val budget = IntRange(0, renderers.size - 1)
            .filter { i -> selection.selections[i] != null }
            .fold(0) { acc, i ->
                acc + when (renderers[i].trackType) {
                    // Example: selected renderers of types 1 and 2 give 3538944 + 32768000 =
                    // 36306944. Type 6 adds 0, and a type outside 0 to 6 throws
                    // IllegalArgumentException.
                    0 -> 36438016
                    1 -> 3538944
                    2 -> 32768000
                    3, 4, 5 -> 131072
                    6 -> 0
                    else -> throw IllegalArgumentException()
                }
            }
        (target as ControlsHolder).setTargetSize(budget)
    }

    override fun reset() {}

    override fun getMaxDuration(): Long = Long.MAX_VALUE

    /**
     * Always false, whatever the state.
     */
    override fun isAllowed(): Boolean = false

    override fun shouldSwitchQuality(
        bufferedDuration: Long,
        speed: Float,
        isRebuffering: Boolean,
    ): Boolean {
        // The threshold is 5000000 while rebuffering and 2500000 otherwise, and the result is true
        // once bufferedDuration reaches it. A buffer of 3000000 gives true normally and false
        // while rebuffering.
        val maxVideoBitrate = if (isRebuffering) 5000000 else 2500000
        return maxVideoBitrate <= 0 || bufferedDuration >= maxVideoBitrate
    }

    override fun canSwitch(bufferedDuration: Long, speed: Float): Boolean = true

    /**
     * hideView and dismissView both just clear the holder.
     */
    override fun hideView() {
        (target as ControlsHolder).clear()
    }

    override fun getDelegate(): ControlsHolder = target as ControlsHolder

    /**
     * When target.a.A is null or its i() returns false, every provider's owner re-prepares its
     * menu. V_3, if set, is then told of the menu change.
     */
    override fun onMenuClosed(menu: MenuModel) {
        target as Toolbar
        val presenter = target.a.A
        if (presenter == null || !presenter.i()) {
            for (provider in target.N.providers) {
                provider.owner.prepareMenu()
            }
        }
        target.V_3?.onMenuChanged(menu)
    }

    /**
     * Always returns false, so a click is never consumed here.
     */
    override fun onMenuItemClick(menu: MenuModel, item: MenuItem): Boolean {
        target as Toolbar
        val callback = target.V_3
        return false
    }

    override fun dismissView() {
        (target as ControlsHolder).clear()
    }

    /**
     * On each insets pass, the previous edge-to-edge helper is removed from the behaviour's d0_3
     * list. A new one is built from the sheet view and these insets, bound to the window and added
     * back. The insets are returned unchanged.
     */
    override fun onApplyInsets(view: View?, insets: WindowInsetsState?): WindowInsetsState? {
        target as BaseBottomSheetDialog
        val edgeToEdgeCallback = target.edgeToEdgeCallback
        if (edgeToEdgeCallback != null) {
            target.behavior.d0_3.remove(edgeToEdgeCallback)
        }
        target.edgeToEdgeCallback = EdgeToEdgeHelper(target.sheetView, insets).apply { setWindow(target.window) }
        val bottomSheetBehavior = target.behavior
        val edgeToEdgeCallback2: EdgeToEdgeHelper? = target.edgeToEdgeCallback
        val listeners = bottomSheetBehavior.d0_3
        // The contains check keeps the helper from being registered twice.
        if (!listeners.contains(edgeToEdgeCallback2)) {
            listeners.add(edgeToEdgeCallback2)
        }
        return insets
    }

    /**
     * A null owner is ignored. The view is required only when the dialog is shown, so requireView
     * cannot throw for a fragment that shows no dialog.
     */
    override fun onChanged(value: LifecycleOwner?) {
        if (value != null) {
            target as DialogHost
            if (target.showsDialog) {
                val view = target.requireView()
                // A view that already has a parent cannot also be the dialog's content, so this
                // throws instead of re-parenting it.
                if (view.parent != null) {
                    throw IllegalStateException("DialogFragment can not be attached to a container view")
                }
                if (target.dialog != null) {
                    if (Log.isLoggable("FragmentManager", 3)) {
                        Log.d("FragmentManager", "DialogFragment $this setting the content view on ${target.dialog}")
                    }
                    target.dialog?.setContentView(view)
                }
            }
        }
    }

    /**
     * The function in e runs once with the response and is cleared at once, then again at the end.
     * With no holder in d, only the field and static clearing below runs.
     */
    fun resetNotificationState(response: ConsentUserResponse?) {
        target as q_2
        @Suppress("UNCHECKED_CAST")
        val onResult = target.e as ((ConsentUserResponse?) -> Unit)?
        onResult?.invoke(response)
        target.e = null
        (target.d as CmpDialogHolder?)?.apply {
            contentContainer?.let { layout ->
                // Only the first child of the container is inspected.
                val children = ChildViewIterator(layout.container, 2)
                // An empty container throws NoSuchElementException, so at least one child must be
                // present.
                if (!children.hasNext()) {
                    throw NoSuchElementException("Sequence is empty.")
                }
                // Only a ConsentBannerView (icon image) or a ConsentDialog (close image) has its
                // image's f cancelled; any other first child is skipped.
                when (val view = children.next() as View) {
                    is ConsentBannerView -> view
                        .findViewById<UCImageView>(R.id.icon)
                        ?.f
                        ?.cancel(null)

                    is ConsentDialog -> view
                        .findViewById<UCImageView>(R.id.close)
                        ?.f
                        ?.cancel(null)
                }
            }
            val transition = animator
            if (transition != null) {
                // The method reference lets the same dismissal run either as the exit animation's
                // end action or at once when the animator is disabled.
                val dismiss = this::dismissDialogEffectively
                if (transition.enabled) {
                    transition.animate(AnimationKind.EXIT, dismiss)
                } else {
                    dismiss.invoke()
                }
            } else {
                dismissDialogEffectively()
            }
            // The status bar colour is restored only if the theme set one, the context is an
            // Activity and an original colour was saved.
            if (settings.theme?.statusBarColor != null) {
                (context as? Activity)?.window?.let { window ->
                    originalStatusBarColor?.let { color -> window.statusBarColor = color }
                }
            }
        }
        target.d = null
        target.e = null
        // After this, SdkHolder keeps no view or callback and reports status NONE.
        SdkHolder.view = null
        SdkHolder.status = CollectionFactory.of(SdkStatus.NONE)
        SdkHolder.callback = null
    }

}
