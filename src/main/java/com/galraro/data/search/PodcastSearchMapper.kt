/*
 * Maps the first ElasticSearchResult of a search response into podcast results, one per nested
 * hit, and returns an empty list when the input list is empty or results.hits.hits is missing.
 */
package com.galraro.data.search

import com.galraro.data.podcast.model.PodcastHostInfo
import com.galraro.data.search.model.PodcastSearchResult
import com.galraro.data.search.model.response.ElasticSearchResult
import app.functional.ThrowingFunction

class PodcastSearchMapper(private val rightsFormatter: SearchDataSource) : ThrowingFunction {

    override fun apply(input: Any?): List<PodcastSearchResult> {
        val listOfHits = (input as List<ElasticSearchResult>).firstOrNull()
        return listOfHits?.let {
            // Authors must be non-null or the whole call throws; each author becomes a
            // PodcastHostInfo with an empty string and a null after its id and name, a null score
            // maps to 0.0f and a null explicit flag to false.
            it.results
                    ?.hits
                    ?.hits
                    ?.map { hit -> PodcastSearchResult(
                            hit.source.id,
                            hit.source.name,
                            hit.source.metadata.image,
                            hit.source.authors!!.map { PodcastHostInfo(it.id, it.name, "", null)},
                            hit.score?.toFloat() ?: 0.0f,
                            SearchDataSource.joinHitCountries(rightsFormatter, hit.source.rights),
                            hit.source.metadata.isExplicit ?: false
                    ) }
        } ?: listOf()
    }
}
