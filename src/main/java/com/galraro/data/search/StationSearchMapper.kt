/*
 * Maps hits from the first ElasticSearchResult into station results, falling back to an empty list
 * when the input list is empty or results.hits.hits is missing.
 */
package com.galraro.data.search

import com.galraro.data.search.model.StationSearchResult
import com.galraro.data.search.model.response.ElasticSearchResult
import com.galraro.data.util.LocalisedString
import app.functional.ThrowingFunction

class StationSearchMapper(private val rightsFormatter: SearchDataSource) : ThrowingFunction {

    override fun apply(input: Any?): List<StationSearchResult> {
        val listOfHits = (input as List<ElasticSearchResult>).firstOrNull()
        return listOfHits?.let {
            // Images must be non-null or the whole call throws; each becomes a LocalisedString of
            // its language and value, a null score becomes 0.0f and a null contentTier becomes 0.
            it.results
                    ?.hits
                    ?.hits
                    ?.map { hit -> StationSearchResult(hit.source.id,
                              hit.source.name,
                            hit.source.images!!.map { LocalisedString(it.language, it.value)},
                            hit.source.type,
                            hit.score?.toFloat() ?: 0.0f,
                            SearchDataSource.joinHitCountries(rightsFormatter, hit.source.rights),
                            hit.source.contentTier ?: 0
                    ) }

        } ?: listOf()
    }
}
