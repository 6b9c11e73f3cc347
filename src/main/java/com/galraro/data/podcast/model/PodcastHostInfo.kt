/*
 * Describes one podcast author as read from JSON. Podcast joins these names into its host string,
 * and PodcastHost uses one as its identity.
 */
package com.galraro.data.podcast.model


import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PodcastHostInfo(
    @com.google.gson.annotations.SerializedName("AuthorId") val id: Int,
    @com.google.gson.annotations.SerializedName("Name") val name: String,
    @com.google.gson.annotations.SerializedName("Role") val role: String,
    @com.google.gson.annotations.SerializedName("Image") val image: String?
) : Parcelable
