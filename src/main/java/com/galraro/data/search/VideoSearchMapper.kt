/*
 * Maps hits from the first ElasticSearchResult into video results, keeping the song mapper's field
 * rules but without tempo or its extra null argument.
 */
package com.galraro.data.search

import com.galraro.data.artist.model.Artist
import com.galraro.data.search.model.VideoSearchResult
import com.galraro.data.search.model.response.ElasticSearchResult
import app.functional.ThrowingFunction

class VideoSearchMapper(private val rightsFormatter: SearchDataSource) : ThrowingFunction {

    override fun apply(input: Any?): List<VideoSearchResult> {
        val listOfHits = (input as List<ElasticSearchResult>).firstOrNull()
        // An empty input list, or a missing results or hits level, ends in the empty list below.
        return listOfHits?.let {
            // The album image is preferred and the plain image, used when it is null, must then be
            // non-null; artists are required, with an empty string and two nulls added to each; a
            // null score becomes 0.0f and missing explicit or blockchain flags become false.
            it.results
                    ?.hits
                    ?.hits
                    ?.map { hit -> VideoSearchResult(
                            hit.source.id,
                            hit.source.name,
                            hit.source.metadata.albumImage ?: hit.source.metadata.image!!,
                            hit.source.artists!!.map { Artist(it.id, it.name, "", null, null) },
                            hit.score?.toFloat() ?: 0.0f,
                            SearchDataSource.joinHitCountries(rightsFormatter, hit.source.rights),
                            hit.source.metadata.isExplicit ?: false,
                            hit.source.metadata.isBlockchain ?: false
                    ) }
        } ?: listOf()
    }
}
