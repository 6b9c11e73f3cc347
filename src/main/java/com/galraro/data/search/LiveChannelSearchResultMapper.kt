/*
 * Maps the hits of the first search response to live channel results in hit order, keyed by guid
 * rather than id.
 */
package com.galraro.data.search

import app.helpers.CommonHelpers
import com.galraro.data.search.model.LiveChannelSearchResult
import com.galraro.data.search.model.response.ElasticSearchResult
import com.galraro.data.search.model.response.ElasticSearchResult.Results.Hits.Hit.Source.ElasticMetadata
import com.galraro.data.util.LocalisedString

/*
Input: List<ElasticSearchResult>  output  List<LiveChannelSearchResult>
 */
class LiveChannelSearchResultMapper(@JvmField val helper: SearchDataSource) :
    io.reactivex.functions.Function<List<ElasticSearchResult>, List<LiveChannelSearchResult>> {
    override fun apply(input: List<ElasticSearchResult>): List<LiveChannelSearchResult> {
        // The name is the hit's translations, and the images are copied into language and value
        // pairs; both must be present, or the call throws. Absent hits give an empty list, a
        // missing score becomes 0 and a missing explicit flag false.
        return input.firstOrNull()?.results?.hits?.hits?.map { hit ->
            LiveChannelSearchResult(
                guid = hit.source.guid,
                name = hit.source.translations!!,
                image = hit.source.images!!.map { LocalisedString(it.language, it.value) },
                score = hit.score ?: 0f,
                rights = SearchDataSource.joinHitCountries(helper, hit.source.rights),
                isExplicit = (CommonHelpers.hitMetadata(hit) as ElasticMetadata).isExplicit ?: false
            )
        } ?: listOf()
    }
}
