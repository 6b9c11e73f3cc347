/*
 * Turns an API response into the single value a caller needs, chosen by the integer kind given at
 * construction. The companion keeps one shared instance per kind, and PodcastRepository passes
 * these to Single.map. Kinds 0, 1, 3, 4 and 6 return the page's results list, kind 2 returns its
 * total, and kind 5 converts the results into PodcastHost objects. Any other kind reads the
 * favourite flag from a PodcastContext.
 */
package com.galraro.data.podcast

import io.reactivex.functions.Function
import com.galraro.data.podcast.model.PodcastHost
import com.galraro.data.podcast.model.PodcastHostInfo
import com.galraro.data.podcast.model.response.PodcastContext
import com.galraro.data.util.PagedResults

// The kind selects which value is taken from the response in apply
class PagedResultsMapper(private val kind: Int) : Function<Any, Any> {
  companion object {
    val firstResults = PagedResultsMapper(0)
    val secondResults = PagedResultsMapper(1)
    val total = PagedResultsMapper(2)
    val thirdResults = PagedResultsMapper(3)
    val fourthResults = PagedResultsMapper(4)
    val hosts = PagedResultsMapper(5)
    val fifthResults = PagedResultsMapper(6)
    val favourited = PagedResultsMapper(7)
  }

  /**
   * The cast to PagedResults<PodcastHostInfo> is unchecked, so a page holding some other element
   * type fails only when map reads info.id.
   */
  @Suppress("UNCHECKED_CAST")
  override fun apply(it: Any): Any {
    return when (kind) {
      0    -> (it as PagedResults<*>).results
      1    -> (it as PagedResults<*>).results
      2    -> (it as PagedResults<*>).total
      3    -> (it as PagedResults<*>).results
      4    -> (it as PagedResults<*>).results
      // Each PodcastHost gets the info's id, the info object itself and its image, in that order.
      5    -> (it as PagedResults<PodcastHostInfo>).results.map { info -> PodcastHost(info.id, info, info.image) }
      6    -> (it as PagedResults<*>).results
      else -> (it as PodcastContext).isFavourited
    }
  }

}
