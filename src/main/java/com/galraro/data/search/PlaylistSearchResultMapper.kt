/*
 * Maps the hits of the first search response to playlist results in hit order. The name comes from
 * translations, and the images become language and value pairs.
 */
package com.galraro.data.search

import app.helpers.CommonHelpers
import com.galraro.data.search.model.PlaylistSearchResult
import com.galraro.data.search.model.response.ElasticSearchResult
import com.galraro.data.search.model.response.ElasticSearchResult.Results.Hits.Hit.Source.ElasticMetadata
import com.galraro.data.util.LocalisedString

class PlaylistSearchResultMapper(@JvmField val helper: SearchDataSource) :
    io.reactivex.functions.Function<List<ElasticSearchResult>, List<PlaylistSearchResult>> {
    override fun apply(input: List<ElasticSearchResult>): List<PlaylistSearchResult> {
        // Translations, images and the metadata's track count must all be present, or the call
        // throws. Absent hits give an empty list. A missing score becomes 0, the video flag false
        // and the content tier 0.
        return input.firstOrNull()?.results?.hits?.hits?.map { hit ->
            PlaylistSearchResult(
                id = hit.source.id,
                name = hit.source.translations!!,
                image = hit.source.images!!.map { LocalisedString(it.language, it.value) },
                trackCount = (CommonHelpers.hitMetadata(hit) as ElasticMetadata).trackCount!!,
                score = hit.score ?: 0f,
                rights = SearchDataSource.joinHitCountries(helper, hit.source.rights),
                isVideo = (CommonHelpers.hitMetadata(hit) as ElasticMetadata).isVideo ?: false,
                contentTier = hit.source.contentTier ?: 0
            )
        } ?: listOf()
    }
}
