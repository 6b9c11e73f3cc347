/*
 * Maps a search response into podcast host results, one per hit nested under results.hits.hits of
 * the first ElasticSearchResult.
 */
package com.galraro.data.search

import com.galraro.data.search.model.PodcastHostSearchResult
import com.galraro.data.search.model.response.ElasticSearchResult
import app.functional.ThrowingFunction

class PodcastHostSearchMapper (private val rightsFormatter: SearchDataSource) : ThrowingFunction {

    override fun apply(input: Any?): List<PodcastHostSearchResult> {
        // Only the first response is read; an empty list yields null here and so an empty result,
        // as does a missing results or hits level.
        val listOfHits = (input as List<ElasticSearchResult>).firstOrNull()
        return listOfHits?.let {
            // A hit without an image throws for the whole call, and a null score becomes 0.0f.
            it.results
                    ?.hits
                    ?.hits
                    ?.map { hit -> PodcastHostSearchResult(
                            hit.source.id,
                            hit.source.name,
                            hit.source.metadata.image!!,
                            hit.score?.toFloat() ?: 0.0f,
                            SearchDataSource.joinHitCountries(rightsFormatter, hit.source.rights)
                    ) }
        } ?: listOf()
    }
}
