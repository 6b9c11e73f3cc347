/*
 * Handles the results and errors of the player presenter's requests, choosing the handling by
 * callbackId. Every branch first clears the request field it answers, so the presenter's onResume
 * does not subscribe a finished request again. It then updates the presenter's state or its
 * screen.
 */
package app.videoplayer

import app.helpers.bindService
import app.helpers.ViewUtils
import app.helpers.hide
import app.helpers.show
import app.helpers.showToast
import app.helpers.bindAction as updateState
import app.library.adapter.ProductListBaseAdapter
import app.liveplayer.LivePlayConnection
import app.videoplayer2.PlaylistPlayConnection
import com.galraro.R
import com.galraro.data.live.model.LiveChannel
import com.galraro.data.track.model.Track
import com.galraro.service.video.PremiumVideoPlayerServiceImpl
import retrofit2.HttpException

class VideoPlayerCallback(val presenter: PremiumVideoPlayerPresenter, val callbackId: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (callbackId) {
            0 -> {
                // The success value is the related list, which replaces the adapter's items.
                val products = value as List<*>
                presenter.videoSingle = null
                presenter.view.apply {
                    playerBinding.videoList?.show()
                    playerBinding.emptyLayout?.hide()
                    playerBinding.loadingIndicator?.hide()
                    playerBinding.actionText?.updateState(config.showMenu) { showOptions() }
                    playerBinding.iconView?.updateState(!config.showMenu)
                    playerBinding.overlay?.isClickable = true
                    (playerBinding.videoList?.adapter as ProductListBaseAdapter).setItems(products)
                }
            }
            // A 404 only hides the live labels; any other error swaps the list for its empty
            // layout.
            1 -> {
                val error = value as Throwable
                presenter.videoSingle = null
                if (error is HttpException && error.code() == 404) {
                    presenter.view.hideLiveLabels()
                } else {
                    presenter.view.apply {
                        playerBinding.videoList?.hide()
                        playerBinding.emptyLayout?.show()
                        playerBinding.loadingIndicator?.hide()
                    }
                }
            }
            2 -> {
                val channel = value as LiveChannel
                presenter.liveChannelSingle = null
                presenter.liveChannel = channel
                // liveShow was non-null when onCreate started this fetch, and the non-null
                // assertion depends on that.
                presenter.view.bindLive(channel, presenter.liveShow!!)
                presenter.view.bindService(PremiumVideoPlayerServiceImpl::class, LivePlayConnection(presenter.liveChannel!!, presenter.liveShow!!), 129)
            }
            3 -> {
                presenter.liveChannelSingle = null
                presenter.view.showOptions()
            }
            // Stores the fetched like state and sets the icon to match it.
            4 -> {
                val isLiked = value as Boolean
                presenter.favoriteStateSingle = null
                presenter.isFullscreen = isLiked
                presenter.view.setPlayPauseIcon(isLiked)
            }
            // A failed like-state fetch leaves the current state and icon as they are.
            5 -> {
                presenter.favoriteStateSingle = null
            }
            6 -> {
                val video = value as Track
                presenter.trackSingle = null
                // A single fetched video plays as a one-item playlist from index 0, with neither
                // shuffle nor sequential order forced.
                if (video.allowStream) presenter.view.bindService(PremiumVideoPlayerServiceImpl::class, PlaylistPlayConnection(listOf(video), 0, null, false, false, presenter.autoPlay), 129)
                else presenter.view.showOptions()
            }
            7 -> {
                presenter.trackSingle = null
                presenter.view.showOptions()
            }
            else -> {
                // Any other id, which is 8 in the presenter, ends the like request and shows a
                // toast whose text follows the like state toggleLike has already flipped.
                presenter.likeSingle = null
                presenter.view.showToast(0, presenter.view.getString(if (presenter.isFullscreen) R.string.videoplayer_video_liked
                else R.string.videoplayer_video_dislked, ViewUtils.getSubscriptionLabel(presenter.view, false)))
            }
        }
    }
}
