/*
 * Holds one playlist search hit whose tier lock is set from its content tier.
 */
package com.galraro.data.search.model

import com.galraro.data.util.LocalisedString

data class PlaylistSearchResult(
    val id: Int,
    val name: List<LocalisedString>,
    val image: List<LocalisedString>,
    val trackCount: Int,
    val score: Float,
    val rights: String,
    val isVideo: Boolean,
    val contentTier: Int,
    var isTierLocked: Boolean = false,
    var enable: Boolean = true
) : SearchResult {

    /**
     * Null rank counts as 0, so tier 2 locks with a null rank but not with rank 2.
     */
    fun initIsTierLocked(ownedSubscriptionRank: Int?) {
        this.isTierLocked = this.contentTier > ownedSubscriptionRank ?: 0
    }
}
