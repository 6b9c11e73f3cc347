/*
 * Maps the hits of the first search response to audiobook author results, one per hit in hit
 * order, as an RxJava Function for an operator such as map.
 */
package com.galraro.data.search

import app.helpers.CommonHelpers
import com.galraro.data.search.model.AudiobookAuthorSearchResult
import com.galraro.data.search.model.response.ElasticSearchResult
import com.galraro.data.search.model.response.ElasticSearchResult.Results.Hits.Hit.Source.ElasticMetadata

/*
Input: List<ElasticSearchResult>  output  List<AudiobookAuthorSearchResult>
 */
class AudiobookAuthorSearchResultMapper(@JvmField val helper: SearchDataSource) :
    io.reactivex.functions.Function<List<ElasticSearchResult>, List<AudiobookAuthorSearchResult>> {
    override fun apply(input: List<ElasticSearchResult>): List<AudiobookAuthorSearchResult> {
        // Later responses in the list are ignored, and an absent hit list gives an empty result. A
        // missing score becomes 0 and a missing explicit flag false, while a missing image throws.
        return input.firstOrNull()?.results?.hits?.hits?.map { hit ->
            AudiobookAuthorSearchResult(
                id = hit.source.id,
                name = hit.source.name,
                image = (CommonHelpers.hitMetadata(hit) as ElasticMetadata).image!!,
                score = hit.score ?: 0f,
                rights = SearchDataSource.joinHitCountries(helper, hit.source.rights),
                isExplicit = (CommonHelpers.hitMetadata(hit) as ElasticMetadata).isExplicit ?: false
            )
        } ?: listOf()
    }
}
