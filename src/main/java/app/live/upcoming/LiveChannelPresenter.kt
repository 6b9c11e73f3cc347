/*
 * Shows are read through the channel id that onCreate takes from the launch extras. onResume
 * starts each of the two loads only when its result is still missing and no request is running.
 * onPause cancels both and forgets them, so the next resume starts any load that had not finished.
 * Each result handler clears its own disposable, on success and on error alike.
 */
package app.live.upcoming

import android.os.Bundle
import app.helpers.applySchedulers
import app.helpers.isLiveNow
import app.helpers.startActivity
import app.helpers.subscribeBy
import app.lifecycle.Presenter
import app.live.LiveChannelIntentBuilder
import app.sync2.LiveHolder
import com.galraro.data.live.model.LiveChannel
import com.galraro.data.live.model.LiveShow
import com.galraro.presentation.live.view.LiveChannelActivity
import com.galraro.presentation.live.view.LiveShowUpcomingActivity
import com.galraro.presentation.videoplayer.view.BasicVideoPlayerActivity
import io.reactivex.disposables.Disposable

/**
 * The live channel screen's presenter: loads the channel named by the launch extras and its shows;
 * a show on air now plays in the video player, a later one opens its upcoming page.
 */
class LiveChannelPresenter(private val facade: LiveHolder) : Presenter {
    lateinit var view: LiveChannelActivity
    lateinit var router: LiveChannelActivity

    var channelId: String? = null
    /** The show the screen was opened for, highlighted in its list. */
    var selectedShowId: String? = null
    var channel: LiveChannel? = null
    val pendingShows = ArrayList<LiveShow>()
    var channelDisposable: Disposable? = null
    var showsDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        channelId = savedInstanceState?.getString("live_channel_id")
        selectedShowId = savedInstanceState?.getString("live_show_id")
    }

    override fun onResume() {
        val id = channelId ?: return
        // A failed load leaves channel null and its disposable cleared, so the next resume tries
        // again.
        if (channel == null && channelDisposable == null) channelDisposable = loadChannel(id)
        // Checked through isEmpty, so if every show is disabled the list stays empty and each
        // resume loads again.
        if (pendingShows.isEmpty() && showsDisposable == null) showsDisposable = loadShows()
    }

    override fun onPause() {
        // The fields are nulled as well as disposed because onResume treats a non-null disposable
        // as a request still running and would skip the load.
        channelDisposable?.dispose()
        channelDisposable = null
        showsDisposable?.dispose()
        showsDisposable = null
    }

    fun loadChannel(id: String): Disposable {
        // Stored because loadShows reads channelId rather than taking the id as an argument.
        channelId = id
        return facade.liveService.getChannel(id).applySchedulers().subscribeBy({
            channelDisposable = null
            channel = it as LiveChannel
            view.bindLiveChannel(it)
        }, {
            channelDisposable = null
            view.clearSections()
        })
    }

    fun loadShows(): Disposable = facade.liveService.getShows(channelId).applySchedulers().subscribeBy({
        showsDisposable = null
        pendingShows.clear()
        // Only enabled shows are kept: with 5 shows of which 2 are disabled, 3 are listed.
        pendingShows.addAll((it as List<LiveShow>).filter { show -> show.isEnabled })
        view.showShows(pendingShows, selectedShowId)
    }, {
        showsDisposable = null
        view.clearSections()
    })

    fun playShow(show: LiveShow) {
        val current = channel
        // The player intent needs the channel, so until it has loaded even a show that is on air
        // opens its upcoming page.
        if (current != null && show.isLiveNow(System.currentTimeMillis())) {
            router.startActivity(BasicVideoPlayerActivity::class, init = LiveChannelIntentBuilder(current, show, 0))
        } else {
            router.startActivity(LiveShowUpcomingActivity::class) { putExtra("live_show_key", show) }
        }
    }
}
