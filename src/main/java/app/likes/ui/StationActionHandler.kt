/*
 * Gathers StationActivity callbacks behind one function type, chosen by opId. They cover the
 * palette accent from a bitmap, a pending-load flag, menu options, wiring the overview's more
 * button, and the unavailable-station alert. Each branch casts its argument to the type it
 * expects, so a wrong argument throws ClassCastException. The options branch returns a Boolean;
 * every other branch returns Unit.
 */
package app.likes.ui

import com.galraro.R
import android.graphics.Bitmap
import android.view.View
import app.bottomsheet.FocusRequestAction
import app.bottomsheet.StoryShareDialog
import app.helpers.ViewUtils
import app.intent.ActivityClickListener
import app.model.OptionType
import app.presenter.StationPresenterCallback
import com.galraro.presentation.station.view.StationActivity

class StationActionHandler(private val activity: StationActivity, private val opId: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (opId) {
            0 -> {
                it as Bitmap
                // The dark-muted swatch is used when the palette finds one; otherwise
                // getColorForTarget returns the current accentColor, which then stays unchanged.
                activity.accentColor = androidx.palette.graphics.Palette.Builder(it)
                    .generate()
                    .getColorForTarget(androidx.palette.graphics.Target.DARK_MUTED, activity.accentColor)
                return Unit
            }
            1 -> {
                // The cast is to Boolean?, so a null argument is stored as null.
                activity.pendingLoad = it as Boolean?
                return Unit
            }
            2 -> {
                it as OptionType
                val presenter = activity.presenter
                when (it) {
                    OptionType.SHARE -> {
                        val station = presenter.station
                        if (station != null) {
                            StoryShareDialog(presenter.router, station, null).show()
                        }
                    }
                    // Add and remove both call toggleCollection; the direction of the flip is left
                    // to the presenter.
                    OptionType.ADD_TO_COLLECTION -> presenter.toggleCollection()
                    OptionType.REMOVE_FROM_COLLECTION -> presenter.toggleCollection()
                    OptionType.CLEAR_VOTE -> {
                        val station = presenter.station
                        // Only one clear-vote request runs at a time
                        if (station != null && presenter.clearVoteRequest == null) {
                            val id = station.id
                            // The request is stored before subscribing, so the null check above
                            // sees it on the next tap; callbacks 5 and 6 go to the presenter.
                            val request = ViewUtils.applySchedulers(presenter.interactor.repository.clearVotes(id))
                            presenter.clearVoteRequest = request
                            presenter.clearVoteDisposable = ViewUtils.subscribe(
                                request,
                                StationPresenterCallback(presenter, 5),
                                StationPresenterCallback(presenter, 6)
                            )
                        }
                    }
                    else -> return false
                }
                // Listed options return true; any other option returns false from the else branch.
                return true
            }
            3 -> {
                it as View
                // Only a StationOverviewView gets the more-button click and the tab mediator;
                // other views pass through untouched.
                if (it is StationOverviewView) {
                    ViewUtils.onClick(it.binding.btnMore) {
                        stationSuspendAction(activity, 0)
                    }
                    activity.tabMediator = FocusRequestAction(it, 1)
                }
                return Unit
            }
            else -> {
                it as androidx.appcompat.app.AlertDialog.Builder
                it.setMessage(if (activity.config.useAlternativeAlertMessage) R.string.station_unavailable_alt else R.string.station_unavailable)
                it.setPositiveButton(R.string.ok, ActivityClickListener(activity, 19))
                // With cancellation turned off, back presses and taps outside the dialog do not
                // dismiss it.
                it.setCancelable(false)
                return Unit
            }
        }
    }
}
