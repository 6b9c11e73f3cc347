/*
 * Maps hits from the first ElasticSearchResult into profile results with id, name, image, verified
 * flag and joined countries; unlike the other hit mappers it passes no score.
 */
package com.galraro.data.search

import com.galraro.data.search.model.ProfileSearchResult
import com.galraro.data.search.model.response.ElasticSearchResult
import app.functional.ThrowingFunction

class ProfileSearchMapper(private val rightsFormatter: SearchDataSource) : ThrowingFunction {

    override fun apply(input: Any?): List<ProfileSearchResult> {
        // A null or non-list input throws at this cast, while an empty list or a missing hits
        // level gives an empty list.
        val listOfHits = (input as List<ElasticSearchResult>).firstOrNull()
        return listOfHits?.let {
                // isVerified must be set on every hit, otherwise the whole mapping throws.
                it.results
                    ?.hits
                    ?.hits
                    ?.map { hit -> ProfileSearchResult(
                            hit.source.id,
                            hit.source.name,
                            hit.source.image,
                            hit.source.isVerified!!,
                            SearchDataSource.joinHitCountries(rightsFormatter, hit.source.rights)
                    ) }
        } ?: listOf()

    }
}
