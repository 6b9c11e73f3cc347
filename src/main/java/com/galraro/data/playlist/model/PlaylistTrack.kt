/*
 * Links a playlist entry's id to its track id, for Gson and Parcel transport.
 */
package com.galraro.data.playlist.model

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlaylistTrack(
        @SerializedName("PlaylistTrackId") var id: Int,
        @SerializedName("TrackId") var trackId: Int) : Parcelable
