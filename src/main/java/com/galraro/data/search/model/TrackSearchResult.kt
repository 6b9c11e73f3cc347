/*
 * Shared base for song and video search hits. It holds the common track fields and builds the
 * artist line for a hit, either from the artists' display names or from a placeholder string when
 * there are none.
 */
package com.galraro.data.search.model

import android.content.Context
import app.galsalin.AppConfig
import com.galraro.R
import com.galraro.data.artist.model.Artist

abstract class TrackSearchResult(
    open val id: Int,
    open val name: String,
    open val image: String,
    open val artists: List<Artist>,
    open val score: Float,
    open val rights: String,
    open val isExplicit: Boolean,
    open val tempoBpm: Int? = null,
    open val thematic: String? = null,
    open val isBlockchain: Boolean,
    open var enable: Boolean = true
) : SearchResult {

    fun getArtistString(context: Context, config: AppConfig): String {
        // joinToString uses its default comma-and-space separator. When the list is empty,
        // showAlternateArtistPlaceholder chooses which of the two placeholder string resources is
        // returned.
        return artists.takeIf { it.isNotEmpty() }
            ?.joinToString(transform = { it.getDisplayName(context) })
            ?: context.getString(
                if (config.showAlternateArtistPlaceholder) R.string.shows_by_detail_empty_with_cms else R.string.shows_by_detail_empty_default
            )
    }

    companion object {
        /** One artist's name as the artist line shows it. */
        @JvmStatic
        fun getArtistDisplayName(context: Context, artist: com.galraro.data.artist.model.Artist): String = artist.getDisplayName(context)
    }
}
