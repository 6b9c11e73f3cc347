/*
 * Maps hits from the first ElasticSearchResult of a search response into song results; an empty
 * input list or a missing results.hits.hits level gives an empty list.
 */
package com.galraro.data.search

import com.galraro.data.artist.model.Artist
import com.galraro.data.search.model.SongSearchResult
import com.galraro.data.search.model.response.ElasticSearchResult
import app.functional.ThrowingFunction

class SongSearchMapper(private val rightsFormatter: SearchDataSource) : ThrowingFunction {

    override fun apply(input: Any?): List<SongSearchResult> {
        val listOfHits = (input as List<ElasticSearchResult>).firstOrNull()
        return listOfHits?.let {
            // Per hit the album image wins, and only when it is null is the plain image used,
            // which must then be non-null; artists must be present and get an empty string and two
            // nulls after id and name; tempo stays null when absent, the ninth argument is always
            // null, and missing explicit or blockchain flags become false.
            it.results
                    ?.hits
                    ?.hits
                    ?.map { hit -> SongSearchResult(
                            hit.source.id,
                            hit.source.name,
                            hit.source.metadata.albumImage ?: hit.source.metadata.image!!,
                            hit.source.artists!!.map { Artist(it.id, it.name, "", null, null) },
                            hit.score?.toFloat() ?: 0.0f,
                            SearchDataSource.joinHitCountries(rightsFormatter, hit.source.rights),
                            hit.source.metadata.isExplicit ?: false,
                            hit.source.pluginMetadata?.tempo?.toInt(),
                            null,
                            hit.source.metadata.isBlockchain ?: false
                    ) }
        } ?: listOf()
        }
    }
