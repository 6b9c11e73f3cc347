/*
 * Sends the result of each presenter request back into VideoPlayerPresenter, with one instance per
 * outcome picked by the case number given at construction. Each branch first clears the
 * presenter's matching request field. The presenter's onResume subscribes again to any request
 * still set, so clearing the field stops a finished request from running again. The branch then
 * updates presenter state and tells the screen what to do next. Cases 0, 2, 4 and 6 take a success
 * value and 1, 3, 5 and 7 a Throwable; each cast is unchecked, so a case paired with the wrong
 * request throws ClassCastException.
 */
package app.videoplayer

import com.galraro.R
import app.helpers.ViewUtils
import app.videoplayer2.BasicVideoPlayerCallback
import com.galraro.data.device.DeviceNotAvailableException
import com.galraro.data.live.model.LiveChannel
import com.galraro.data.stream.model.MediaAsset
import com.galraro.data.track.model.Track
import com.galraro.data.user.UserRepository
import retrofit2.HttpException
import java.util.UUID

/**
 * Implements the function type (Any) -> Unit, so an instance can be passed straight to
 * ViewUtils.subscribe as either the success or the error callback.
 */
class PlaybackResultHandler(presenter: VideoPlayerPresenter, case: Int) : (Any) -> Unit {

    private val presenter = presenter
    private val case = case

    override fun invoke(result: Any) {
        when (case) {
            0 -> {
                val mediaAsset = result as MediaAsset
                presenter.mediaAssetRequest = null
                // The new session id goes both to the controller and to the playback manager's
                // reset before anything plays, so both hold the same id.
                presenter.playerController.sessionId = mediaAsset.sessionId
                presenter.playerController.playbackManager.resetSession(mediaAsset.sessionId)
                // With no location there is nothing to play, so the screen falls back to
                // requestPermissions.
                if (mediaAsset.location != null) {
                    presenter.view.playUrl(mediaAsset.location!!, mediaAsset.sessionId)
                } else {
                    presenter.view.requestPermissions()
                }
            }
            1 -> {
                val error = result as Throwable
                presenter.mediaAssetRequest = null
                // HTTP 426 (Upgrade Required) shows a toast only when the config's showUpgradeHint
                // is false, and it opens the settings dialog in both cases.
                if (error is HttpException && error.code() == 426) {
                    if (!presenter.view.config.showUpgradeHint) {
                        ViewUtils.showToast(R.string.upgrade_required_to_play, presenter.view, 0)
                    }
                    presenter.view.showSettingsDialog()
                } else if ((error is HttpException && error.code() == 403 &&
                        presenter.facade.authSource.getToken()?.hasVideoPlayRight == true) ||
                    error is DeviceNotAvailableException) {
                    (presenter.facade.gateway as UserRepository).shouldKickOut = true
                    // This branch is reached on a 403 whose token grants video play, or on
                    // DeviceNotAvailableException; the gateway is flagged shouldKickOut before the
                    // dialog with callback case 3 opens.
                    ViewUtils.showDialog(presenter.view, BasicVideoPlayerCallback(presenter.view, 3))
                } else if (error is HttpException && error.code() == 403 &&
                    presenter.facade.authSource.getToken()?.hasVideoPlayRight != true) {
                    // Because this test is != true, a null token also lands here, not in the
                    // kick-out branch above.
                    presenter.view.showSettingsDialog()
                } else {
                    // Any other error, including a 403 caught by neither branch above, falls back
                    // to requestPermissions.
                    presenter.view.requestPermissions()
                }
            }
            2 -> {
                val track = result as Track
                presenter.trackLoadRequest = null
                // The single fetched track takes the same list path as tracks from the launch
                // arguments.
                presenter.loadTracks(listOf(track))
            }
            3 -> {
                val error = result as Throwable
                presenter.trackLoadRequest = null
                presenter.view.requestPermissions()
            }
            4 -> {
                val channel = result as LiveChannel
                presenter.liveChannelRequest = null
                presenter.liveChannel = channel
                // The !! holds only because start() requests a channel only when a show was
                // present, so it stored liveShow first; if liveShow is null this throws
                // NullPointerException.
                presenter.view.showLiveStream(channel, presenter.liveShow!!)
                // Each channel load gets a fresh random session id, and the same id is passed to
                // playUrl.
                presenter.liveSessionId = UUID.randomUUID().toString()
                if (!channel.mediaUrl.isNullOrBlank()) {
                    presenter.view.playUrl(channel.mediaUrl!!, presenter.liveSessionId)
                } else {
                    presenter.view.requestPermissions()
                }
            }
            5 -> {
                val error = result as Throwable
                presenter.liveChannelRequest = null
                presenter.view.requestPermissions()
            }
            6 -> {
                val isPremium = result as Boolean
                presenter.rightsRequest = null
                // Stored so that the message branch below, and the value captured in the
                // presenter's onResume, read the latest answer.
                presenter.isPremiumUser = isPremium
                presenter.view.setPlayPauseIcon(isPremium)
            }
            7 -> {
                result as Throwable
                // An error only clears the request, so isPremiumUser keeps its previous value,
                // false by default.
                presenter.rightsRequest = null
            }
            else -> {
                // case 8: messageRequest
                presenter.messageRequest = null
                // Both branches format their string with the same subscription label and differ
                // only in which string resource isPremiumUser selects.
                if (presenter.isPremiumUser) {
                    val msgId = 2131953056
                    val message = presenter.view.getString(msgId, ViewUtils.getSubscriptionLabel(presenter.view, false))
                    ViewUtils.showToast(presenter.view, 0, message)
                } else {
                    val msgId = 2131953057
                    val message = presenter.view.getString(msgId, ViewUtils.getSubscriptionLabel(presenter.view, false))
                    ViewUtils.showToast(presenter.view, 0, message)
                }
            }
        }
    }
}
