/*
 * Routes the outcome of one of the presenter's requests to the search screen, with caseIndex,
 * fixed at construction, deciding which request is meant and whether p1 is a result or a
 * Throwable. Each branch casts p1 and then sets the presenter's matching observable field to null
 * before updating the SearchCategoryActivity held as presenter.view. Most branches also dismiss
 * and clear the shared DialogHolder.dialog before they start a video player, bind the music
 * service or show a toast. Search pages build up in presenter.items, so results already shown stay
 * visible when a later page is empty or fails.
 */
package app.search.handlers

import ads.DialogHolder
import app.feed.receivers.ServiceConnectionCallback
import app.helpers.ViewUtils
import app.search.ui.PendingQueues
import com.galraro.R
import com.galraro.data.album.model.Album
import com.galraro.data.podcast.model.Episode
import com.galraro.data.track.model.Track
import com.galraro.presentation.search.view.SearchCategoryActivity
import com.galraro.presentation.videoplayer.view.BasicVideoPlayerActivity
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity
import com.galraro.service.music.MusicPlayerServiceImpl
import retrofit2.HttpException

// Shared result/error handler for the presenter's requests; caseIndex selects which one.
 class SearchCategoryCallback(
   private val presenter: SearchCategoryPresenter,
   private val caseIndex: Int
) : (Any?) -> Unit {
  /**
   * The type of p1 must match caseIndex, or the cast throws ClassCastException. Generic casts such
   * as List<Any> or Pair<Album, List<Track>> check only the outer class, not the element types.
   */
  override fun invoke(p1: Any?) {
    when (caseIndex) {
      0 -> {
        val results = p1 as List<Any>
        presenter.searchObservable = null
        // An empty page with nothing shown yet shows the empty state.
        if (results.isEmpty() && presenter.items.isEmpty()) {
          (presenter.view as SearchCategoryActivity).showEmptyState()
        } else {
          // The second argument is true only when this page is exactly presenter.columnCount long:
          // with columnCount 3, a page of 3 passes true and a page of 2 passes false.
          presenter.items.addAll(results)
          (presenter.view as SearchCategoryActivity).showResults(presenter.items, results.size == presenter.columnCount)

        }
      }
      1 -> {
        val track = p1 as Track
        presenter.videoObservable = null
        // Only video tracks open a player here. An audio track gets the failed_to_load toast
        // instead.
        if (track.isVideo) {
          val activity = presenter.view as SearchCategoryActivity
          DialogHolder.dialog?.dismiss()
          DialogHolder.dialog = null
          // A premium config opens PremiumVideoPlayerActivity with PendingQueues index 0.
          // Otherwise BasicVideoPlayerActivity opens with index 1.
          if (activity.config.isPremium) {
            ViewUtils.startActivity(activity, PremiumVideoPlayerActivity::class, false,
                PendingQueues(activity, track, 0))
          } else {
            ViewUtils.startActivity(activity, BasicVideoPlayerActivity::class, false,
                PendingQueues(activity, track, 1))
          }
        } else {
          val activity = presenter.view as SearchCategoryActivity
          DialogHolder.dialog?.dismiss()
          DialogHolder.dialog = null
          ViewUtils.showToast(R.string.failed_to_load, activity, 0)
        }
      }
      2 -> {
        p1 as Throwable
        presenter.videoObservable = null
        val activity = presenter.view as SearchCategoryActivity
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
        ViewUtils.showToast(R.string.failed_to_load, activity, 0)
      }
      3 -> {
        val throwable = p1 as Throwable
        presenter.searchObservable = null
        // A failed page after earlier results keeps those results on screen and passes false. With
        // nothing shown yet, a 404 and any other error both lead to the empty state.
        if (presenter.items.isNotEmpty()) {
          (presenter.view as SearchCategoryActivity).showResults(presenter.items, false)
        } else if (throwable is HttpException && throwable.code() == 404) {
          (presenter.view as SearchCategoryActivity).showEmptyState()
        } else {
          (presenter.view as SearchCategoryActivity).showEmptyState()
        }
      }
      4 -> {
        val episode = p1 as Episode
        presenter.episodeObservable = null
        val activity = presenter.view as SearchCategoryActivity
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
        // The episode is played by binding MusicPlayerServiceImpl, and ServiceConnectionCallback
        // with index 9 carries it.
        ViewUtils.bindService(activity, MusicPlayerServiceImpl::class,
            ServiceConnectionCallback(9, episode, activity))
      }
      5 -> {
        p1 as Throwable
        presenter.episodeObservable = null
        val activity = presenter.view as SearchCategoryActivity
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
        ViewUtils.showToast(R.string.failed_to_load_podcast, activity, 0)
      }
      6 -> {
        val pair = p1 as Pair<Album, List<Track>>
        presenter.albumObservable = null
        (presenter.view as SearchCategoryActivity).playAlbumTracks(pair.first, pair.second, null)
      }
      // An album failure only clears albumObservable. It shows no toast and leaves
      // DialogHolder.dialog untouched.
      7 -> {
        p1 as Throwable
        presenter.albumObservable = null
      }
      8 -> {
        val song = p1 as Track
        presenter.songObservable = null
        // This is the reverse of case 1: only a non-video song is played, and a video gets the
        // failed_to_load_song toast.
        if (!song.isVideo) {
          val activity = presenter.view as SearchCategoryActivity
          DialogHolder.dialog?.dismiss()
          DialogHolder.dialog = null
          ViewUtils.bindService(activity, MusicPlayerServiceImpl::class,
              ServiceConnectionCallback(10, song, activity))
        } else {
          val activity = presenter.view as SearchCategoryActivity
          DialogHolder.dialog?.dismiss()
          DialogHolder.dialog = null
          ViewUtils.showToast(R.string.failed_to_load_song, activity, 0)
        }
      }
      9 -> {
        p1 as Throwable
        presenter.songObservable = null
        val activity = presenter.view as SearchCategoryActivity
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
        ViewUtils.showToast(R.string.failed_to_load_song, activity, 0)
      }
      10 -> {
        // The Int in the triple becomes playAlbumTracks' third argument, where case 6 passes null.
        val playPremiumSong = p1 as Triple<Album, List<Track>, Int>
        presenter.premiumSongObservable = null
        (presenter.view as SearchCategoryActivity).playAlbumTracks(playPremiumSong.first, playPremiumSong.second,
            playPremiumSong.third)
      }
      else -> {
        // Index 11 and any other unmatched index, negatives included, land here and treat p1 as a
        // premium-song Throwable. The toast uses the podcast string.
        p1 as Throwable
        presenter.premiumSongObservable = null
        val activity = presenter.view as SearchCategoryActivity
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
        ViewUtils.showToast(R.string.failed_to_load_podcast, activity, 0)
      }
    }
  }
}
