/*
 * A station hit in search results, with one image per locale and a content tier that can be
 * checked against a maximum tier.
 */
package com.galraro.data.search.model

import com.galraro.data.station.model.Station
import com.galraro.data.util.LocalisedString

data class StationSearchResult(
    val id: Int,
    val name: String,
    val image: List<LocalisedString>,
    val type: Station.StationType?,
    val score: Float,
    val rights: String,
    val contentTier: Int,
    var isTierLocked: Boolean = false,
    var enable: Boolean = true
) : SearchResult {
    fun initIsTierLocked(maxTier: Int?) {
        // A null maxTier counts as 0. For example, tier 2 with max 1 is locked, and tier 1 with
        // max 1 is not.
        isTierLocked = contentTier > (maxTier ?: 0)
    }
}
