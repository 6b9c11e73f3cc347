/*
 * Routes grid setup and item taps for the host screen through one callable class whose integer
 * index picks the behaviour. PodcastHostView builds instances with indices 0 and 1 and hands them
 * to the podcast and episode grid adapters. Those branches wire each adapter's item and menu
 * callbacks to new instances with indices 4/5 and 2/3, so later taps come back here carrying the
 * tapped model. Item taps open PodcastActivity, and menu taps open a bottom sheet only when
 * product options are enabled.
 */
package app.podcast.ui

import app.bottomsheet.BottomSheetProductPicker
import app.helpers.startActivity
import app.intent.PodcastAction
import app.podcast.ui.EpisodeSheetConfigurer as EpisodeAction
import app.library.adapter.ProductListAdapter
import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast
import com.galraro.presentation.podcast.view.PodcastActivity

class HostItemActions(val view: PodcastHostView, val index: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when(index) {
            0 -> { // PODCASTS GRID SETUP
                // The argument must be a ProductListAdapter, or the cast throws
                // ClassCastException; the model casts in the other branches follow the same rule.
                val adapter = o as ProductListAdapter
                adapter.maxItemCount = 12
                adapter.onItemClick = HostItemActions(view, 4)
                adapter.onMenuClick = HostItemActions(view, 5)
            }
            1 -> { // EPISODES GRID SETUP
                val adapter = o as ProductListAdapter
                adapter.maxItemCount = 12
                adapter.onItemClick = HostItemActions(view, 2)
                adapter.onMenuClick = HostItemActions(view, 3)
            }
            2 -> { // EPISODE CLICK
                val episode = o as Episode
                view.presenter.router.context.startActivity(PodcastActivity::class, EpisodeAction(episode, 2))
            }
            3 -> { // EPISODE OPTIONS
                val episode = o as Episode
                val hostView = view.presenter.view
                // When options are disabled the menu tap does nothing at all.
                if (hostView.config.productOptionsEnabled) {
                    BottomSheetProductPicker(hostView.context, EpisodeAction(episode, 1)).show()
                }
            }
            4 -> { // PODCAST CLICK
                val podcast = o as Podcast
                view.presenter.router.context.startActivity(PodcastActivity::class, PodcastAction(podcast, 5))
            }
            else -> { // PODCAST OPTIONS
                // Every index other than 0 to 4 lands here, so the argument must be a Podcast.
                val podcast = o as Podcast
                val hostView = view.presenter.view
                if (hostView.config.productOptionsEnabled) {
                    BottomSheetProductPicker(hostView.context, PodcastAction(podcast, 6)).show()
                }
            }
        }
    }
}
