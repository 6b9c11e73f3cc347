/*
 * Maps the hits of the first search response to live show results in hit order. Each result is
 * keyed by guid and linked to a parent through the metadata's parentId, which is taken without a
 * default.
 */
package com.galraro.data.search

import app.helpers.CommonHelpers
import com.galraro.data.search.model.LiveShowSearchResult
import com.galraro.data.search.model.response.ElasticSearchResult
import com.galraro.data.search.model.response.ElasticSearchResult.Results.Hits.Hit.Source.ElasticMetadata
import com.galraro.data.util.LocalisedString

/*
Input: List<ElasticSearchResult>  output  List<LiveShowSearchResult>
 */
class LiveShowSearchResultMapper(@JvmField val helper: SearchDataSource) :
    io.reactivex.functions.Function<List<ElasticSearchResult>, List<LiveShowSearchResult>> {
    override fun apply(input: List<ElasticSearchResult>): List<LiveShowSearchResult> {
        // Translations and images must be present, or the call throws, and the images become
        // language and value pairs. Empty input or absent hits give an empty list, and a missing
        // score and explicit flag become 0 and false.
        return input.firstOrNull()?.results?.hits?.hits?.map { hit ->
            LiveShowSearchResult(
                guid = hit.source.guid,
                parentId = (CommonHelpers.hitMetadata(hit) as ElasticMetadata).parentId,
                name = hit.source.translations!!,
                image = hit.source.images!!.map { LocalisedString(it.language, it.value) },
                score = hit.score ?: 0f,
                rights = SearchDataSource.joinHitCountries(helper, hit.source.rights),
                isExplicit = (CommonHelpers.hitMetadata(hit) as ElasticMetadata).isExplicit ?: false
            )
        } ?: listOf()
    }
}
