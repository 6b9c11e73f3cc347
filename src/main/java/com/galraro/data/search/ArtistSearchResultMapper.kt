/*
 * Maps the hits of the first search response to artist results in hit order. The held data source
 * is used only to build each result's rights through joinHitCountries.
 */
package com.galraro.data.search

import app.helpers.CommonHelpers
import com.galraro.data.search.model.ArtistSearchResult
import com.galraro.data.search.model.response.ElasticSearchResult
import com.galraro.data.search.model.response.ElasticSearchResult.Results.Hits.Hit.Source.ElasticMetadata

class ArtistSearchResultMapper(@JvmField val helper: SearchDataSource) :
    io.reactivex.functions.Function<List<ElasticSearchResult>, List<ArtistSearchResult>> {
    override fun apply(input: List<ElasticSearchResult>): List<ArtistSearchResult> {
        // An empty input or missing hits gives an empty list, and a hit with no score ranks as 0.
        // A hit whose metadata has no image makes the call throw.
        return input.firstOrNull()?.results?.hits?.hits?.map { hit ->
            ArtistSearchResult(
                id = hit.source.id,
                name = hit.source.name,
                localisedName = hit.source.translations,
                image = (CommonHelpers.hitMetadata(hit) as ElasticMetadata).image!!,
                score = hit.score ?: 0f,
                rights = SearchDataSource.joinHitCountries(helper, hit.source.rights)
            )
        } ?: listOf()
    }
}
