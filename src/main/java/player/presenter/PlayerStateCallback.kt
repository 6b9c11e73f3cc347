/*
 * Handles results of PlayerPresenter's subscriptions by caseIndex, in success and error pairs: 0
 * and 1 for the share toggle, 2 and 3 for the product load, 4 and 5 for the album tracks, and 6
 * and 7 for a sync. Any other index handles the info stream. Handlers tied to a stored stream
 * clear it, so the presenter does not subscribe to a finished stream again. The rest update the
 * view or show toasts.
 */
package player.presenter

import app.helpers.showToast
import app.helpers.showToast
import app.helpers.bindService as withBoundService
import app.landing.AlbumTracksAction
import com.galraro.R
import com.galraro.data.album.model.Album
import com.galraro.data.realm.model.roProduct
import com.galraro.data.realm.model.roTrack
import com.galraro.presentation.common.LimitReachedException
import com.galraro.service.music.MusicPlayerServiceImpl

class PlayerStateCallback(val presenter: PlayerPresenter, val caseIndex: Int) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> {
                val isShareOn = p1 as Boolean
                presenter.toggleSource = null
                presenter.shareEnabled = isShareOn
                presenter.view.updatePlayIcon(isShareOn)
            }
            1 -> presenter.toggleSource = null
            2 -> {
                val product = p1 as roProduct
                presenter.productSource = null
                // A negative lastSyncDate takes the sync path; any other value, zero included,
                // shows the offline views.
                if (product.lastSyncDate < 0)
                    presenter.view.updateSyncViews()
                else presenter.view.showOfflineViews()
            }
            3 -> {
                presenter.productSource = null
                presenter.view.updateSyncViews()
            }
            4 -> {
                val pair = p1 as Pair<Album, List<roTrack>>
                presenter.albumSource = null
                presenter.view.run {
                    // The tracks and album are handed to the music player service through a bound
                    // connection, with AlbumTracksAction given the view and index 5.
                    context.withBoundService(
                        MusicPlayerServiceImpl::class,
                        AlbumTracksAction(
                            pair.second,
                            pair.first,
                            this,
                            5
                        )
                    )
                }
            }
            5 -> presenter.albumSource = null
            6 -> {
                presenter.view.run {
                    hideSyncViews()
                    context.showToast(R.string.sync_landing_success, 0)
                }
            }
            7 -> {
                val error = p1 as Throwable
                presenter.view.run {
                    hideSyncViews()
                    // A LimitReachedException also calls launchContent(false) after its own toast;
                    // other errors get only the failure toast.
                    if (error is LimitReachedException) {
                        context.showToast(R.string.sync_message_limit, 0)
                        launchContent(false)
                    } else context.showToast(R.string.sync_landing_failed, 0)
                }
            }
            else -> {
                presenter.run {
                    infoSource = null
                    view.run {
                        // The toast names the user as subscriber when either subscription flag is
                        // on, otherwise as music product. It uses the enabled or disabled message
                        // according to shareEnabled.
                        if (presenter.shareEnabled) {
                            val userType =
                                if (config.subscriptionEnabled || config.partnerSubscriptionEnabled) context.getString(R.string.term_subscriber)
                                else context.getString(R.string.product_music)
                            context.showToast(0, context.getString(R.string.sync_share_enable, userType))
                        } else {
                            val userType =
                                if (config.subscriptionEnabled || config.partnerSubscriptionEnabled) context.getString(R.string.term_subscriber)
                                else context.getString(R.string.product_music)
                            context.showToast(0, context.getString(R.string.sync_share_disable, userType))
                        }
                    }
                }
            }
        }
        return Unit
    }
}
