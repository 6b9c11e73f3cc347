/*
 * Serves as one function object whose caseId picks the reaction to a result passed to invoke. The
 * reactions are clearing a finished flow field on the LandingPresenter, showing or hiding the
 * message badge, passing a saved track queue to the bound music service and unbinding it, starting
 * that service, or routing on after a load state. Each case casts data to the type it expects, so
 * a caseId must be paired with a matching value. invoke always returns Unit.
 */
package app.catalog.presenter

import app.dialogs.LandingCallback
import app.helpers.hide
import app.helpers.show
import app.helpers.startService as startServiceNavigationUsing
import app.intent.MultiActionLambda
import app.landing.LandingActionHandler as LandingAction
import ads.LoadingDialog
import app.progress.hideProgress
import app.shell.MultiHandler as CustomerInfoCallback
import app.actions.NavigationFunction as IntentSetup
import app.state.LoadState
import app.state.StateEvent
import app.tasks.Preconditions
import com.revenuecat.purchases.Purchases
import com.galraro.data.user.model.User
import com.galraro.service.music.MusicPlayerServiceImpl
import com.galraro.service.music.model.SavedTrackQueue

class HomeCallback(
    private val presenter: LandingPresenter,
    private val caseId: Int
) : (Any?) -> Any {

    /**
     * caseId is read on every call and data is cast inside each case, so a value of the wrong type
     * for its case throws ClassCastException; cases 1, 2, 6, 8 and the else branch ignore data.
     */
    override fun invoke(data: Any?): Any {
        when (caseId) {
            0 -> {
                val user = data as User
                if (presenter.config.revenueCatEnabled && !user.hasActiveSub) {
                    Purchases.sharedInstance.getCustomerInfo(CustomerInfoCallback(presenter, 22))
                }
            }
            1 -> {
                presenter.restrictionFlow = null
            }
            2 -> {
                presenter.restrictionFlow = null
            }
            3 -> {
                val station = data as String
                presenter.loadingFlow = null
                val screen = presenter.view
                // Any exception from hiding the progress is swallowed, so the checked action below
                // still runs.
                try {
                    screen.hideProgress()
                } catch (ignored: Exception) {
                }
                // Cases 3 and 4 differ only in what reaches MultiActionLambda: the station string
                // here, and null in case 4.
                Preconditions.runChecked(
                    MultiActionLambda(4, station, screen),
                    LandingAction(screen, 7)
                )
            }
            4 -> {
                presenter.loadingFlow = null
                val screen = presenter.view
                try {
                    screen.hideProgress()
                } catch (ignored: Exception) {
                }
                Preconditions.runChecked(
                    MultiActionLambda(4, null, screen),
                    LandingAction(screen, 7)
                )
            }
            5 -> {
                val count = data as Int
                presenter.rewardFlow = null
                // A count of zero or below hides the badge; a count of 3, for example, shows it
                // with the text "3".
                if (count > 0) {
                    val badge = presenter.view.tvMessageCount
                    badge.show(null)
                    badge.text = count.toString()
                } else {
                    presenter.view.tvMessageCount.hide(null)
                }
            }
            6 -> {
                presenter.rewardFlow = null
                presenter.view.tvMessageCount.hide(null)
            }
            7 -> {
                val queue = data as SavedTrackQueue
                val screen = presenter.view
                // The queue is handed over before unbinding, because the service reference is
                // cleared right after; with no bound service the queue is dropped and only the
                // references are reset.
                screen.musicPlayerService?.restoreQueue(queue)
                screen.serviceConnection?.let { connection -> screen.unbindService(connection) }
                screen.musicPlayerService = null
                screen.serviceConnection = null
            }
            8 -> {
                presenter.view.startServiceNavigationUsing(MusicPlayerServiceImpl::class, IntentSetup(23))
            }
            9 -> {
                val event = data as StateEvent
                presenter.savedQueueFlow = null

                // Only a PENDING state opens the loading dialog, and its message must be non-null;
                // any other state routes straight on, as the else case does.
                if (event.state == LoadState.PENDING) {
                    val screen = presenter.view
                    val dialog = LoadingDialog(screen, event.message!!)
                    dialog.setOnDismissListener(
                        LandingCallback(screen, 2)
                    )
                    dialog.show()
                } else {
                    presenter.routeLanding()
                }
            }
            else -> {
                presenter.savedQueueFlow = null
                presenter.routeLanding()
            }
        }
        return Unit
    }
}
