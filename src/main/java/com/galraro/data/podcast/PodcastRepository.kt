/*
 * Gathers podcast reads and writes over two Retrofit services, each built from its own Retrofit
 * instance, a Realm cache and a media file cache. Simple reads return the service's Single, often
 * mapped through a shared PagedResultsMapper to pull out results, a total or a flag. Episode and
 * podcast loading instead chain handlers through j and h_2. Those handlers receive this
 * repository, so they can reach its APIs, dao, settings and context.
 */
package com.galraro.data.podcast

import retrofit2.Retrofit
import io.reactivex.Single
import ad.h_2
import ad.j
import android.content.Context
import app.storage2.MediaFileCache
import callbacks.RepositoryConsumer
import com.galraro.data.download.model.SortOption
import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.util.PagedResults
import app.library.queries.RealmCache
import app.playlist.paging.PagedIdLoader
import app.library.queries.ListMergeFunction

class PodcastRepository(
    val context: Context,
    podcastRetrofit: Retrofit,
    episodeRetrofit: Retrofit,
    val dao: RealmCache,
    val settings: MediaFileCache
) {
  /**
   * podcastApi carries the favourite and context calls, and episodeApi carries the podcast,
   * episode, author and discovery calls.
   */
  val podcastApi: PodcastCollectionApi = podcastRetrofit.create(PodcastCollectionApi::class.java)
  val episodeApi: PodcastApi = episodeRetrofit.create(PodcastApi::class.java)

  /**
   * PodcastCountHandler goes to h_2 with code 2, and its accept sends the podcast count broadcast.
   */
  fun fetchCount(id: Int) = h_2(podcastApi.addFavouritePodcast(id), PodcastCountHandler(this), 2)

  // Loads a page, updates the stored download flag, then merges it with the already loaded episodes
  fun fetchEpisodes(id: Int, offset: Int, limit: Int, sortOption: SortOption, loadedEpisodes: List<Episode>) = j(
      h_2(j(episodeApi.getPodcastEpisodes(id, offset, limit, sortOption.value) as Single<PagedResults<Episode>>,
            PagedIdLoader(loadedEpisodes, limit, this, id, offset, sortOption, 2), 0),
          PodcastEpisodeHandler(this, id, 1), 2),
      ListMergeFunction(4, loadedEpisodes as MutableList<Any?>), 2)

  /**
   * Every episode of the podcast, oldest first (the podcast screen reverses them for newest first),
   * gathered page by page through fetchEpisodes.
   */
  @Suppress("UNCHECKED_CAST")
  fun getEpisodes(podcastId: Int): Single<List<Episode>> =
      fetchEpisodes(podcastId, 1, EPISODE_PAGE_SIZE, SortOption.DATE_ASCENDING, ArrayList()) as Single<List<Episode>>

  fun loadPodcast(id: Int) = episodeApi.getPodcastEpisode(id)

  /**
   * Reads the stored podcast unless forceRefresh is set; a refresh, or a missing podcast, loads it
   * from the API through PodcastEpisodeHandler kind 0.
   */
  @Suppress("UNCHECKED_CAST")
  fun getPodcast(id: Int, forceRefresh: Boolean = false) =
      j(j(Single.just(forceRefresh), PodcastEpisodeHandler(this, id, 1), 0), PodcastEpisodeHandler(this, id, 0), 2) as Single<Podcast>

  fun getHostEpisodes(authorId: Int, offset: Int, limit: Int) =
      episodeApi.getAuthorEpisodes(authorId, offset, limit).map(PagedResultsMapper.firstResults)

  /**
   * query may be null, as getFeaturedPodcasts shows.
   */
  fun fetchPodcastsById(offset: Int, limit: Int, query: Int?) =
      podcastApi.getFavouritePodcasts(offset, limit, query).map(PagedResultsMapper.secondResults)

  /**
   * Requests a single item from offset 1 with no query, only to read the page's total.
   */
  fun getFeaturedPodcasts() = podcastApi.getFavouritePodcasts(1, 1, null).map(PagedResultsMapper.total)

  fun fetchPodcastsSince(offset: Int, limit: Int, query: String) =
      episodeApi.getNewPodcasts(query, offset, limit).map(PagedResultsMapper.thirdResults)

  /**
   * Only this list read also passes its results through PodcastCountHandler with j code 0, so its
   * apply runs ListTask over them.
   */
  fun getHostPodcasts(authorId: Int, offset: Int, limit: Int) =
      j(episodeApi.getAuthorChannels(authorId, offset, limit).map(PagedResultsMapper.fourthResults),
        PodcastCountHandler(this), 0)

  fun getPodcastHost(id: Int) = episodeApi.getAuthor(id)

  /**
   * Kind 5 turns each PodcastHostInfo on the page into a PodcastHost.
   */
  fun fetchEpisodesPage(id: Int, offset: Int) =
      episodeApi.getPodcastAuthors(id, offset).map(PagedResultsMapper.hosts)

  fun fetchPodcastEpisodes(playlistId: Int) = episodeApi.getSimilarPodcasts(playlistId)

  fun fetchPodcastPage(id: Int, offset: Int) =
      episodeApi.getTrendingPodcasts(id, offset).map(PagedResultsMapper.fifthResults)

  /**
   * map returns Any, so the cast to Single<Boolean> relies on kind 7 reading
   * PodcastContext.isFavourited.
   */
  @Suppress("UNCHECKED_CAST")
  fun isPodcastFavourited(id: Int) = podcastApi.getPodcastContext(id).map(PagedResultsMapper.favourited) as Single<Boolean>

  /**
   * Removes the favourite, then hands the result to RepositoryConsumer code 18 through h_2.
   */
  fun refreshPodcast(podcastId: Int) =
      h_2(podcastApi.removeFavouritePodcast(podcastId), RepositoryConsumer(this, 18), 2)

  companion object {
    // getEpisodes passes this value as the limit from offset 1. fetchEpisodes hands it on to
    // PagedIdLoader along with the same offset and sort option.
    const val EPISODE_PAGE_SIZE = 50
  }
}
