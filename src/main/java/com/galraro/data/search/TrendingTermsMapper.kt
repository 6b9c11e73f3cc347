/*
 * Wraps each trending term in its own result, keeping input order; it reads a plain list of
 * strings, not search hits, so an empty list maps to an empty list.
 */
package com.galraro.data.search

import com.galraro.data.search.model.TrendingTermsSearchResult
import app.functional.ThrowingFunction

object TrendingTermsMapper : ThrowingFunction {

    override fun apply(input: Any?): List<TrendingTermsSearchResult> {
        val listOfTerms = input as List<String>
        return listOfTerms.map {trendingTerm -> TrendingTermsSearchResult(
                    trendingTerm
            ) }
    }
}
