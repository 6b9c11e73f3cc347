/*
 * Delivers the results of the two paged requests started by HostEpisodesPresenter. Kinds 0 and 1
 * are episode success and failure; kind 2 and any other value are podcast success and failure.
 * Success appends the page to the presenter's list and shows the whole list. Failure clears the
 * request, then shows the list, hides the section or shows an error panel. Each branch ends with
 * hideLoadingIndicator, which only swaps loading for content once both requests are cleared.
 */
package app.podcast.presenter

import callbacks.ResultCallback
import app.helpers.ViewUtils
import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast
import retrofit2.HttpException

class HostEpisodesCallback constructor(val owner: HostEpisodesPresenter, val kind: Int) : ResultCallback {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> { // recent episodes loaded
                @Suppress("UNCHECKED_CAST")
                val result = p1 as List<Episode>
                // Nulling the request marks it finished for hideLoadingIndicator and stops
                // onResume from resubscribing to it.
                owner.recentRequest = null
                val items = owner.recentItems
                // addAll appends rather than replaces, so the view always receives every page
                // loaded so far.
                items.addAll(result)
                val view = owner.view
                view.showEpisodes(items)
                owner.hideLoadingIndicator()
            }
            1 -> { // recent episodes failed
                val result = p1 as Throwable
                owner.recentRequest = null
                // An HTTP 404 is read as no more episodes rather than an error: items already
                // loaded stay shown, and an empty list hides the whole section with its title.
                if (result is HttpException && result.code() == 404) {
                    val items = owner.recentItems
                    if (!items.isEmpty()) {
                        val view = owner.view
                        view.showEpisodes(items)
                    } else {
                        val binding = owner.view.binding
                        ViewUtils.hide(binding.episodesTitle, null)
                        ViewUtils.hide(binding.episodesSection, null)
                    }
                } else {
                    // Any other failure, including non-HTTP errors, hides the header and list and
                    // shows the error view.
                    val binding = owner.view.binding
                    ViewUtils.hide(binding.episodesHeader, null)
                    ViewUtils.show(binding.episodesError, null)
                    ViewUtils.hide(binding.episodesList, null)
                }
                owner.hideLoadingIndicator()
            }
            2 -> { // podcasts loaded
                @Suppress("UNCHECKED_CAST")
                val result = p1 as List<Podcast>
                owner.pageRequest = null
                val items = owner.pageItems
                items.addAll(result)
                val view = owner.view
                view.showPodcasts(items)
                owner.hideLoadingIndicator()
            }
            else -> { // podcasts failed
                val result = p1 as Throwable
                owner.pageRequest = null
                // Same 404 handling as the episode branch, applied to the podcast section's views.
                if (result is HttpException && result.code() == 404) {
                    val items = owner.pageItems
                    if (!items.isEmpty()) {
                        val view = owner.view
                        view.showPodcasts(items)
                    } else {
                        val binding = owner.view.binding
                        ViewUtils.hide(binding.podcastsTitle, null)
                        ViewUtils.hide(binding.podcastsSection, null)
                    }
                } else {
                    val binding = owner.view.binding
                    ViewUtils.hide(binding.podcastsHeader, null)
                    ViewUtils.show(binding.channelsError, null)
                    ViewUtils.hide(binding.channelsList, null)
                }
                owner.hideLoadingIndicator()
            }
        }
        return Unit
    }
}
