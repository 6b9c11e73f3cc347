/*
 * Supplies steps for PodcastRepository's Rx chains, with the constructor's kind choosing how apply
 * behaves. Kind 0 discards its input and loads the podcast from episodeApi, passing it through j
 * with DispatchingCallback code 16. Any other kind treats the input as a force-refresh Boolean:
 * true throws, and false returns the stored podcast from the dao. As a consumer, it checks the
 * loaded episodes against the media file cache and passes the result to the dao as a flag.
 */
package com.galraro.data.podcast

import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import ad.j
import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.realm.model.ProductType
import app.dispatch2.DispatchingCallback as RepositoryFunction

class PodcastEpisodeHandler(val repository: PodcastRepository, val podcastId: Int, private val kind: Int) : Function<Any, Any>,
                                                             Consumer<List<Episode>> {

  override fun apply(it: Any): Any {
    return when (kind) {
      // Kind 0 recovers from an error by reloading the podcast
      0    -> {
        val podcast: Single<Podcast> = repository.episodeApi.getPodcast(podcastId)
        j(podcast, RepositoryFunction(repository, 16), 0)
      }
      else -> {
        // The cast fails with ClassCastException if the input is not a Boolean. getPodcast always
        // passes one, and it chains a kind 0 handler right after this step.
        if (it as Boolean) {
          throw IllegalStateException("Refresh Required")
        }
        repository.dao.getPodcastById(podcastId)
      }
    }
  }

  @Suppress("CheckResult")
  override fun accept(it: List<Episode>) {
    // all is true for an empty list, so a page with no episodes also sets the flag. For three
    // episodes where one has no media uri, the flag is false.
    val showDeleteCell = it.all { episode -> repository.settings.findMediaUri(episode.id, true, false) != null }
    repository.dao.getProductWithFlag(ProductType.PODCAST.value, podcastId, showDeleteCell)
  }
}
