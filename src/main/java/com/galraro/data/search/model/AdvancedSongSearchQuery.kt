/*
 * Holds the mutable filters of an advanced song search; because it is Parcelable, it can travel in
 * a Bundle or Intent.
 */
package com.galraro.data.search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdvancedSongSearchQuery(
    var songName: String? = null,
    var artistName: String? = null,
    var thematic: String? = null,
    var genres: List<String> = emptyList(),
    var decades: String? = null,
    var isNewReleases: Boolean = false,
    var bpmMin: Int? = null,
    var bpmMax: Int? = null
) : Parcelable
