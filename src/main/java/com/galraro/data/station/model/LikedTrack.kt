package com.galraro.data.station.model

import android.content.Context
import app.galsalin.AppConfig
import com.galraro.R
import com.galraro.data.artist.model.Artist
import com.galraro.data.track.model.Track
import com.google.gson.annotations.SerializedName

/** A track voted on in a station; type is the vote type it was listed under. */
data class LikedTrack(
    @SerializedName("Track") var track: Track?,
    @SerializedName("Artists") var artists: List<Artist>,
    @SerializedName("VoteType") var type: String
) {
    /** Falls back to the config's placeholder text when no artist is named. */
    fun getArtistString(context: Context, config: AppConfig): String {
        return artists.takeIf { it.isNotEmpty() }
            ?.joinToString { artistDisplayName(context, it) }
            ?: context.getString(
                if (config.showAlternateArtistPlaceholder) R.string.shows_by_detail_empty_with_cms else R.string.shows_by_detail_empty_default
            )
    }

    companion object {
        @JvmStatic
        fun artistDisplayName(context: Context, artist: Artist): String = artist.getDisplayName(context)
    }
}
