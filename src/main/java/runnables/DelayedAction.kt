/*
 * Runs one deferred action against a target object, choosing the action by an integer kind and
 * casting the target to the type that kind expects. Each run performs exactly one branch. Any kind
 * without its own branch, such as 9 or 23, falls to the last branch, which treats the target as a
 * SubscribeProcessActivity. A target whose type doesn't match its kind throws ClassCastException.
 */
package runnables

import actions.ActivityAction
import app.actions.IntentSetup
import android.os.Bundle
import app.helpers.SystemServices
import com.galraro.presentation.main.view.LandingActivity
import com.galraro.presentation.search.view.AdvancedSearchResultsActivity
import com.galraro.presentation.search.view.SearchActivity
import com.galraro.presentation.subscription.view.InAppBillingActivity
import com.galraro.presentation.subscription.view.SubscribeProcessActivity
import app.helpers.isLargeScreen
import ads.InfoDialog
import dialogs.OptionsPanel
import app.core.MediaButtonCallback as TapGuard
import app.helpers.ViewUtils
import app.helpers.show
import app.helpers.startActivity
import app.helpers.screenWidth
import java.util.Locale
import overlays.LoadingOverlay
import panels.ExpandablePanel
import app.sync2.FamilyFacade as DetailPresenter
import app.sync2.LoginDependencies as FeedPresenter
import app.sync2.FenriRixEditor as ListPresenter
import app.search.handlers.SearchPresenter
import status.Status
import status.StatusReporter
import updates.PendingUpdate
import views.RefreshingView

class DelayedAction(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when(kind) {
            1 -> (target as PendingUpdate).flush()
            // Kinds 2 to 4 only set readyFlag to true on their presenter.
            2 -> (target as FeedPresenter).readyFlag.set(true)
            3 -> (target as ListPresenter).readyFlag.set(true)
            4 -> (target as DetailPresenter).readyFlag.set(true)
            5 -> (target as OptionsPanel).refresh()
            6 -> (target as InfoDialog).dismiss()
            7 -> {
                (target as TapGuard).suppressed = false
            }
            8 -> {
                val e = target as LoadingOverlay
                // The overlay is shown only if its work hasn't finished by the time this runs, so
                // work that ends sooner never shows it.
                if(!e.finished)
                    e.overlayView.show()
            }
            11 -> (target as StatusReporter).report(Status.TIMED_OUT, null)
            13 -> {
                val e = target as SearchPresenter
                e.pendingQuery?.let {
                    // Search is recorded only when the pending query still equals the last one: if
                    // both are 'Cat' it is logged, but pending 'Ca' with last 'Cat' does nothing.
                    // A null pending query skips everything.
                    if(it == e.lastQuery) {
                        val c = e.tracker
                        val nonNullQuery = it.lowercase(Locale.getDefault())

                        // The event logger gets the text lowercased in the default locale, while
                        // track gets it as typed, so 'Cat' reaches them as 'cat' and 'Cat'.
                        val args = Bundle().apply { putString("text", nonNullQuery) }
                        c.eventLogger.log(args, "search")

                        val params = mapOf(
                            "text" to it,
                        )

                        c.track(c.targets, "search", params)
                    }
                }
            }
            15 -> (target as AdvancedSearchResultsActivity).binding.recyclerList.setAlpha(0.5f)
            16 -> {
                val e = target as SearchActivity
                e.binding.searchView.requestFocus()
                SystemServices.inputMethodManager(e).toggleSoftInputFromWindow(e.binding.searchView.windowToken, 0, 0)
            }
            17 -> {
                val e = target as RefreshingView
                e.refresh()
            }
            19 -> {
                val e = target as ExpandablePanel

                // getLocationOnScreen fills [x, y], so location[1] is the panel's top edge on
                // screen.
                IntArray(2).also { location ->
                    e.getLocationOnScreen(location)
                    e.onExpandedListener(location[1], e.height)
                }
            }
            22 -> {
                val e = target as InAppBillingActivity

                val uri = e.tracker.getImage(e, "plans_bg")

                // Nothing is loaded when no image is found for 'plans_bg'.
                uri?.let {
                    val imageManager = e.imageLoader
                    imageManager.with(e)
                    imageManager.load(uri)
                    imageManager.buildThumborUrl(e.screenWidth(), e.binding.backgroundView.height)
                    imageManager.downloadAndLoad(onFinalUriFetched = ActivityAction(e, 3))
                }
            }
            else -> {
                val e = target as SubscribeProcessActivity
                val router = e.presenter.router
                router.startActivity(LandingActivity::class, false, IntentSetup(9))
                // The current screen is also finished after LandingActivity starts, but only on
                // screens that are not large.
                val hasBottomNavView = !e.isLargeScreen()
                if (hasBottomNavView) {
                    ViewUtils.finishScreen(router)
                }
            }
        }
    }
}
