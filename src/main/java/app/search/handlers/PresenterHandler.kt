/*
 * Turns the outcome of a detail load from the search screen into what the user sees. Kinds pair up
 * as result and failure: 0/7 for a track, 3/4 for an album, 8/9 for hpSong, 12/13 for an episode
 * and 14/15 for a video. A result starts playback through the bound music service, opens the album
 * player or starts a video player, and a failure shows a toast. The state they touch is the
 * presenter's request fields and the shared DialogHolder.dialog.
 */
package app.search.handlers

import ads.DialogHolder
import app.feed.receivers.ServiceConnectionCallback
import app.helpers.ViewUtils
import app.search.ui.TrackListIntentExtras
import com.galraro.R
import com.galraro.data.album.model.Album
import com.galraro.data.podcast.model.Episode
import com.galraro.data.track.model.Track
import com.galraro.presentation.search.view.SearchActivity
import com.galraro.presentation.videoplayer.view.BasicVideoPlayerActivity
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity
import com.galraro.service.music.MusicPlayerServiceImpl

/**
 * Result and failure handlers of the detail loads the search screen starts for a tapped result,
 * like SearchCategoryCallback for the category page. Each kind clears its own request, which
 * marks the load as finished, before it touches the screen.
 */
class PresenterHandler(
    private val presenter: SearchPresenter,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Casts the presenter's view, so it must be a SearchActivity or every kind throws
        // ClassCastException.
        val activity = presenter.view as SearchActivity
        when (kind) {
            0 -> {
                val track = result as Track
                presenter.trackRequest = null
                dismissProgress()
                // An audio load refuses video tracks with the song failure toast, and kind 14 does
                // the opposite.
                if (!track.isVideo) {
                    // Playback starts only once the music service binds; ServiceConnectionCallback
                    // kind 8 gets the track and the activity.
                    ViewUtils.bindService(activity, MusicPlayerServiceImpl::class, ServiceConnectionCallback(8, track, activity))
                } else {
                    ViewUtils.showToast(R.string.failed_to_load_song, activity, 0)
                }
            }
            7 -> {
                result as Throwable
                presenter.trackRequest = null
                dismissProgress()
                ViewUtils.showToast(R.string.failed_to_load_song, activity, 0)
            }
            3 -> {
                val pair = result as Pair<Album, List<Track>>
                // Neither album kind dismisses the progress dialog, and kind 8 does not either;
                // only its failure, kind 9, does.
                presenter.albumRequest = null
                activity.openAlbumPlayer(pair.first, pair.second, null)
            }
            4 -> {
                // Album failures only clear the request; no message is shown.
                result as Throwable
                presenter.albumRequest = null
            }
            8 -> {
                val song = result as Triple<Album, List<Track>, Int>
                presenter.hpSongRequest = null
                // Opens from the position carried in the triple, where kind 3 passes null.
                activity.openAlbumPlayer(song.first, song.second, song.third)
            }
            9 -> {
                result as Throwable
                presenter.hpSongRequest = null
                dismissProgress()
                ViewUtils.showToast(R.string.failed_to_load_song, activity, 0)
            }
            12 -> {
                val episode = result as Episode
                presenter.episodeRequest = null
                dismissProgress()
                ViewUtils.bindService(activity, MusicPlayerServiceImpl::class, ServiceConnectionCallback(7, episode, activity))
            }
            13 -> {
                result as Throwable
                presenter.episodeRequest = null
                dismissProgress()
                ViewUtils.showToast(R.string.failed_to_load_podcast, activity, 0)
            }
            14 -> {
                val track = result as Track
                presenter.videoRequest = null
                dismissProgress()
                if (!track.isVideo) {
                    ViewUtils.showToast(R.string.failed_to_load, activity, 0)
                } else if (activity.config.isPremium) {
                    ViewUtils.startActivity(activity, PremiumVideoPlayerActivity::class, false, TrackListIntentExtras(activity, track, 0))
                } else {
                    ViewUtils.startActivity(activity, BasicVideoPlayerActivity::class, false, TrackListIntentExtras(activity, track, 1))
                }
            }
            15 -> {
                result as Throwable
                presenter.videoRequest = null
                dismissProgress()
                ViewUtils.showToast(R.string.failed_to_load, activity, 0)
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }

    /**
     * Clears the shared dialog slot after dismissing it, so a later call finds nothing and does
     * nothing.
     */
    private fun dismissProgress() {
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
    }
}
