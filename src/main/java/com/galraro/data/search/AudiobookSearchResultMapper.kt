/*
 * Maps the hits of the first search response to audiobook results in hit order, rebuilding each
 * author from the hit's author id and name.
 */
package com.galraro.data.search

import app.helpers.CommonHelpers
import com.galraro.data.audiobook.model.AudiobookAuthor
import com.galraro.data.search.model.AudiobookSearchResult
import com.galraro.data.search.model.response.ElasticSearchResult
import com.galraro.data.search.model.response.ElasticSearchResult.Results.Hits.Hit.Source.ElasticMetadata

/*
Input: List<ElasticSearchResult>  output  List<AudiobookSearchResult>
 */
class AudiobookSearchResultMapper(@JvmField val helper: SearchDataSource) :
    io.reactivex.functions.Function<List<ElasticSearchResult>, List<AudiobookSearchResult>> {
    override fun apply(input: List<ElasticSearchResult>): List<AudiobookSearchResult> {
        // An empty input or absent hits yields an empty list. Every hit must have an image and an
        // author list, both forced with !!, or the call throws. The score defaults to 0 and the
        // explicit flag to false.
        return input.firstOrNull()?.results?.hits?.hits?.map { hit ->
            AudiobookSearchResult(
                id = hit.source.id,
                name = hit.source.name,
                image = (CommonHelpers.hitMetadata(hit) as ElasticMetadata).image!!,
                authors = hit.source.authors!!.map { AudiobookAuthor(it.id, it.name, null, null) },
                score = hit.score ?: 0f,
                rights = SearchDataSource.joinHitCountries(helper, hit.source.rights),
                isExplicit = (CommonHelpers.hitMetadata(hit) as ElasticMetadata).isExplicit ?: false
            )
        } ?: listOf()
    }
}
