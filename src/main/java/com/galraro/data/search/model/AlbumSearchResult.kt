/*
 * Holds one album hit of a search as a SearchResult and builds the artist line shown for it.
 */
package com.galraro.data.search.model

import android.content.Context
import com.galraro.R
import com.galraro.data.artist.model.Artist
import com.galraro.data.util.LocalisedString
import app.galsalin.AppConfig

data class AlbumSearchResult(
    val id: Int,
    val name: String,
    val localisedName: List<LocalisedString>?,
    val image: String,
    val artists: List<Artist>,
    val score: Float,
    val rights: String,
    var isExplicit: Boolean,
    var isBlockchain: Boolean,
    var enable: Boolean = true
) : SearchResult {

    /**
     * Joins every artist's display name with ", " between them; when there are no artists,
     * showUnknownArtist in the config chooses the unknown-artist string over various artists.
     */
    fun getArtistString(context: Context, config: AppConfig): String {
        return when {
            artists.isNotEmpty() -> artists.joinToString { it.getDisplayName(context) }
            config.showUnknownArtist -> context.getString(R.string.unknown_artist_title)
            else -> context.getString(R.string.various_artists)
        }
    }

    /**
     * Gives one artist's text using the same call that getArtistString applies to each artist.
     */
    companion object {
        /** One artist's name as the artist line shows it. */
        @JvmStatic
        fun getArtistDisplayName(context: Context, artist: com.galraro.data.artist.model.Artist): String = artist.getDisplayName(context)
    }
}
