/*
 * Runs one of several one-argument actions picked by selector, casting p0 to that action's
 * argument type and the receiver to its owner: selecting a page, opening a URL, showing a
 * disclosure dialog for a mediation event, moving the content pager to a service, uploading
 * tracking for a button, setting header text or changing a toggle. Every branch returns Unit. The
 * dialog branch links to FunctionRefAdapter0, whose selector 6 dismisses the dialog kept in a
 * shared DialogHolder.
 */
package app.consent

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import app.consent.content.ContentAdapter
import app.consent.content.ContentPagerAdapter
import app.consent.content.ScrollRunnable
import ads.DialogHolder
import app.consent.dialog.DisclosureStore
import app.consent.firstlayer.ConsentViewModel
import app.consent.items.ServiceListItem
import app.consent.links.PlaybackNotifier
import consent.ui.model.ButtonType
import app.consent.model.MediationEvent
import app.consent.switchmaps.SecondLayerViewModel
import app.consent.toggle.ToggleView
import com.google.firebase.messaging.q_2
import com.galraro.R
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader
import kotlin.jvm.internal.FunctionReference

/** One-argument function references; [selector] picks which one runs. */
class FunctionRefAdapter1(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val selector: Int
) : FunctionReference(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        when (selector) {

            0 -> {
                // Taking a Number lets a boxed Int or Long position through before it is narrowed
                // to Int.
                val position = (p0 as Number).toInt()
                PageLoadFunction.onPageSelected(receiver as PageLoadFunction, position)
            }

            1 -> {
                val url = p0 as String
                PlaybackNotifier.openUrl(receiver as Context, url)
            }

            2 -> {
                val event = p0 as MediationEvent
                val consentLayerPresenter = receiver as ConsentLayerPresenter
                val theme = consentLayerPresenter.theme
                val dialogHolder = DialogHolder()
                val context = consentLayerPresenter.context
                // Selector 6 runs the dismissal branch of FunctionRefAdapter0 on this holder,
                // which stays empty until the shown dialog is stored in it at the end.
                val dismissDialog = FunctionRefAdapter0(0, dialogHolder, DialogHolder::class.java, "dismissDialog", "dismissDialog()V", 0, 6)
                val listener = q_2(event, dismissDialog)
                // The disclosure view is styled with ConsentLayerTheme, while the dialog frame
                // uses AppDialog.
                val themedContext = ContextThemeWrapper(context, R.style.ConsentLayerTheme)
                val disclosureStore = DisclosureStore(themedContext, theme, listener)
                val builder = AlertDialog.Builder(context, R.style.AppDialog)
                builder.setCancelable(true)
                builder.setView(disclosureStore)
                builder.create()
                val dialog = builder.create()
                dialog.show()
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the dialog spans
                // the screen width.
                dialog.window?.setLayout(-1, -2)
                dialogHolder.dialog = dialog
            }

            3 -> {
                val vendorId = p0 as String
                val pagerAdapter = receiver as ContentPagerAdapter
                // If no page holds the service, match stays null and nothing changes; index is
                // rewritten for each page, so with pages [a, b] and [c, service] it ends as 1 on
                // the second page.
                var index = -1
                var match: Map.Entry<RecyclerView, ContentAdapter>? = null
                // Find the first page whose list holds the requested service.
                for (entry in pagerAdapter.adapters.entries) {
                    // Items that are not ServiceListItem give a null id, which never equals the
                    // non-null vendorId.
                    index = entry.value.items.indexOfFirst { (it as? ServiceListItem)?.id == vendorId }
                    if (index > -1) {
                        match = entry
                        break
                    }
                }
                if (match != null) {
                    val recyclerView = match.key
                    val adapter = match.value
                    // Without a page number for the matched adapter, no tab or selection change
                    // happens.
                    val page = pagerAdapter.pageIndexByAdapter[adapter]
                    if (page != null) {
                        pagerAdapter.selectTab.invoke(page)
                        pagerAdapter.onTabChanged.invoke()
                        adapter.selectedPositions.toList()
                        adapter.selectedPositions.clear()
                        // The selection is reset so the matched service is the only selected
                        // position.
                        adapter.selectedPositions.add(index)
                        adapter.f()
                        recyclerView.n0(adapter.items.size - 1)
                        // The scroll to the matched row is posted, so it runs from the view's
                        // message queue after the calls above return.
                        recyclerView.post(ScrollRunnable(recyclerView, index, 0))
                    }
                }
            }

            // Selectors 4 to 6 share one action on a SecondLayerViewModel; the else branch does
            // the same on a ConsentViewModel.
            4, 5, 6 -> {
                val type = p0 as ButtonType
                val secondLayerViewModel = receiver as SecondLayerViewModel
                secondLayerViewModel.uploadTracking(type)
            }

            7 -> {
                val text = p0 as String
                UCSecondLayerHeader.p(receiver as UCSecondLayerHeader, text)
            }

            8 -> {
                val checked = p0 as Boolean
                val toggleView = receiver as ToggleView
                // The view takes the new state before onToggle is called, so the listener sees it
                // already applied.
                toggleView.setCurrentState(checked)
                toggleView.onToggle.invoke(checked)
            }

            else -> {
                val action = p0 as ButtonType
                val consentViewModel = receiver as ConsentViewModel
                consentViewModel.uploadTracking(action)
            }
        }
        return Unit
    }
}
