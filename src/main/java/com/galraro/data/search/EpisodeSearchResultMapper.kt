/*
 * Maps the hits of the first search response to episode results in hit order, turning the hit's
 * authors field into the episode's hosts.
 */
package com.galraro.data.search

import app.helpers.CommonHelpers
import com.galraro.data.podcast.model.PodcastHostInfo
import com.galraro.data.search.model.EpisodeSearchResult
import com.galraro.data.search.model.response.ElasticSearchResult
import com.galraro.data.search.model.response.ElasticSearchResult.Results.Hits.Hit.Source.ElasticMetadata

/*
Input: List<ElasticSearchResult>  output  List<EpisodeSearchResult>
 */
class EpisodeSearchResultMapper(@JvmField val helper: SearchDataSource) :
    io.reactivex.functions.Function<List<ElasticSearchResult>, List<EpisodeSearchResult>> {
    override fun apply(input: List<ElasticSearchResult>): List<EpisodeSearchResult> {
        // Absent hits yield an empty list, and later responses are ignored. An episode hit must
        // carry an image and an authors list, or the call throws. A missing score becomes 0 and a
        // missing explicit flag false.
        return input.firstOrNull()?.results?.hits?.hits?.map { hit ->
            EpisodeSearchResult(
                id = hit.source.id,
                name = hit.source.name,
                image = (CommonHelpers.hitMetadata(hit) as ElasticMetadata).image!!,
                hosts = hit.source.authors!!.map { PodcastHostInfo(it.id, it.name, "", null) },
                score = hit.score ?: 0f,
                rights = SearchDataSource.joinHitCountries(helper, hit.source.rights),
                isExplicit = (CommonHelpers.hitMetadata(hit) as ElasticMetadata).isExplicit ?: false
            )
        } ?: listOf()
    }
}
