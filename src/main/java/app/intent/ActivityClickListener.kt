/*
 * Routes a dialog button press to one of twenty-one fixed actions picked by kind. Most kinds close
 * the target screen through Navigator. Two start a profile delete or a reward redeem on the
 * target's presenter and keep the running request there. The rest forward to a player, download or
 * billing call. The listener holds no state; each action reads and writes fields on the target or
 * its presenter.
 */
package app.intent

import android.content.Context
import android.content.DialogInterface
import app.sync2.EventSourceAdapter
import app.bottomsheet.PlayerControlsDialog
import app.bottomsheet.VideoQueueDialog
import presenter.fenririx.EditFenriRixAction
import app.helpers.ViewUtils
import app.helpers.applySchedulers
import app.helpers.startActivity
import app.helpers.subscribeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import app.actions.IntentSetup
import navigation.Navigator
import io.reactivex.schedulers.Schedulers
import app.actions.DeferredAction as ExoPlayerHolder
import app.sync2.RedeemedStatusMapper
import reward.badge.RewardBadgeRepository as RewardRepository
import reward.inbox.MessageCallback as RedeemResultHandler
import com.galraro.data.reward.model.RewardMessage
import com.galraro.presentation.artist.view.ArtistActivity
import com.galraro.presentation.artist.view.HPArtistActivity
import com.galraro.presentation.audiobook.view.AudiobookActivity
import com.galraro.presentation.audiobook.view.AudiobookAuthorActivity
import com.galraro.presentation.fenririx.view.EditFenriRixActivity
import com.galraro.presentation.live.view.LiveChannelActivity
import com.galraro.presentation.live.view.LiveShowUpcomingActivity
import com.galraro.presentation.mydownloads.view.MyDownloadsActivity
import com.galraro.presentation.player.view.PlayerSettingActivity
import com.galraro.presentation.podcast.view.PodcastActivity
import com.galraro.presentation.podcast.view.PodcastHostActivity
import com.galraro.presentation.profile.view.ProfileActivity
import com.galraro.presentation.reward.view.MessageActivity
import com.galraro.presentation.rewardoffline.view.RewardOfflineCompleteActivity
import com.galraro.presentation.station.view.StationActivity
import com.galraro.presentation.subscription.view.InAppBillingActivity
import com.galraro.presentation.tag.view.TagActivity

// Dialog button handler shared by several screens; kind selects the action run on target.
class ActivityClickListener(
    val target: Any,
    val kind: Int
) : DialogInterface.OnClickListener {
    /**
     * The button index which is ignored, so any button runs the action for kind. Target is cast
     * without a check, so a kind paired with the wrong target type throws ClassCastException on
     * the click.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> run {
            Navigator.finish(target as TagActivity)
            }
            1 -> run {
            val presenter = (target as EditFenriRixActivity).presenter
            // Only start a new request when none is running yet
            if (presenter.deleteRequest == null) {
                val profile = presenter.profile
                if (profile != null) {
                    val id = profile.id
                    val repository = presenter.facade.profileContext
                    // With no signed-in user this returns from onClick itself, so no request is
                    // made or stored.
                    val primaryUserId = presenter.facade.userRepository.currentUser?.userId ?: return
                    // The delete runs on the io scheduler and answers on the main thread.
                    val request = ad.l_2(repository.deleteProfile(primaryUserId, id).subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread(), 0)
                    // Storing the request before subscribing means a second press during the
                    // delete sees a non-null deleteRequest and does nothing. The subscription is
                    // kept on the presenter, and EditFenriRixAction 4 and 5 receive the outcome.
                    presenter.deleteRequest = request
                    presenter.deleteSubscription = ViewUtils.subscribe(
                        request,
                        EditFenriRixAction(presenter, 4),
                        EditFenriRixAction(presenter, 5)
                    )
                }
            }
            }
            2 -> run {
            Navigator.finish(target as LiveChannelActivity)
            }
            3 -> run {
            Navigator.finish(target as LiveShowUpcomingActivity)
            }
            // Starts PlayerSettingActivity from the target used only as a Context, passing false
            // and IntentSetup(17) through to startActivity.
            4 -> run {
            (target as Context).startActivity(PlayerSettingActivity::class, false, IntentSetup(17))
            }
            5 -> run {
            (target as MyDownloadsActivity).presenter.clearDownloads(true)
            }
            // Kinds 6 and 7 both run the same deferred action held in target.
            6 -> run {
            (target as ExoPlayerHolder).invoke()
            }
            7 -> run {
            (target as ExoPlayerHolder).invoke()
            }
            8 -> run {
            Navigator.finish(target as PodcastActivity)
            }
            9 -> run {
            Navigator.finish(target as PodcastHostActivity)
            }
            10 -> run {
            Navigator.finish(target as ProfileActivity)
            }
            11 -> run {
            Navigator.finish(target as ArtistActivity)
            }
            12 -> run {
            Navigator.finish(target as HPArtistActivity)
            }
            13 -> run {
            val presenter = (target as MessageActivity).presenter
            // Only start a new redeem request when none is running yet
            if (presenter.redeemRequest == null) {
                // The non-null assertion throws if the presenter has no message loaded.
                val message = presenter.message!!
                // Both casts must hold: the facade must be an EventSourceAdapter whose repository
                // is a RewardRepository, or this throws ClassCastException.
                val repository = (presenter.facade as EventSourceAdapter).repository as RewardRepository
                // Moves the message from its current status to REDEEMED, maps the reply with
                // RedeemedStatusMapper and applies the schedulers before subscribing.
                val request = repository
                    .updateStatus(message.messageId, message.status, RewardMessage.Status.REDEEMED)
                    .map(RedeemedStatusMapper)
                    .applySchedulers()
                // As with the delete, the stored request blocks repeat presses while it is set.
                // RedeemResultHandler 0 and 1 get the result.
                presenter.redeemRequest = request
                presenter.redeemDisposable = request.subscribeBy(
                    RedeemResultHandler(presenter, 0),
                    RedeemResultHandler(presenter, 1)
                )
            }
            // Runs whether or not a new request started; no other branch here calls dismiss.
            dialog.dismiss()
            }
            14 -> run {
            Navigator.finish(target as AudiobookActivity)
            }
            15 -> run {
            Navigator.finish(target as AudiobookAuthorActivity)
            }
            16 -> run {
            Navigator.finish(target as RewardOfflineCompleteActivity)
            }
            17 -> run {
            (target as PlayerControlsDialog).closeAndOpenPlayer()
            }
            18 -> run {
            (target as VideoQueueDialog).playerController.confirm()
            }
            19 -> run {
            Navigator.finish(target as StationActivity)
            }
            else -> {
            (target as InAppBillingActivity).updateSecondaryButton()
            // Every kind outside 0 to 19 lands here. After the cast, target is smart-cast, and the
            // secondary button is updated before the purchase starts. selectedPackage!! throws if
            // no package is chosen.
            target.presenter.purchaseProduct(target.selectedPackage!!.product)
            }
        }
    }
}
