/*
 * Turns the hits of a search response into album results, one per hit and in hit order, as an
 * RxJava Function that can be passed to an operator such as map.
 */
package com.galraro.data.search

import app.helpers.CommonHelpers
import com.galraro.data.artist.model.Artist
import com.galraro.data.search.model.AlbumSearchResult
import com.galraro.data.search.model.response.ElasticSearchResult
import com.galraro.data.search.model.response.ElasticSearchResult.Results.Hits.Hit.Source.ElasticMetadata

class AlbumSearchResultMapper(@JvmField val helper: SearchDataSource) :
    io.reactivex.functions.Function<List<ElasticSearchResult>, List<AlbumSearchResult>> {
    override fun apply(input: List<ElasticSearchResult>): List<AlbumSearchResult> {
        // Only the first response is read, so an empty list or missing results or hits yields an
        // empty list. Each hit's metadata must cast to ElasticMetadata and carry an image, and its
        // artists must be present, or the whole call throws. Rights come from joinHitCountries
        // with the held data source.
        return input.firstOrNull()?.results?.hits?.hits?.map { hit ->
            AlbumSearchResult(
                id = hit.source.id,
                name = hit.source.name,
                localisedName = hit.source.translations,
                image = (CommonHelpers.hitMetadata(hit) as ElasticMetadata).image!!,
                artists = hit.source.artists!!.map { Artist(it.id, it.name, "", null, null) },
                score = hit.score ?: 0f,
                rights = SearchDataSource.joinHitCountries(helper, hit.source.rights),
                isExplicit = (CommonHelpers.hitMetadata(hit) as ElasticMetadata).isExplicit ?: false,
                isBlockchain = (CommonHelpers.hitMetadata(hit) as ElasticMetadata).isBlockchain ?: false
            )
        } ?: listOf()
    }
}
