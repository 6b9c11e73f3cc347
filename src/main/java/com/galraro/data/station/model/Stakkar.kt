package com.galraro.data.station.model

import android.support.v4.media.MediaMetadataCompat
import com.galraro.data.util.LocalisedString
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * A station's short publisher clip (audio or video) with its banner; the publisher profile is
 * flattened into publisherImage and publisherName.
 */
data class Stakkar(
    val id: Int,
    val publisherImage: String?,
    val publisherName: String?,
    val type: MediaType,
    val links: List<String>?,
    val bannerUrl: String?,
    val bannerImage: List<LocalisedString>?,
    val hideDialog: Boolean
) {
    /** The link the publisher's name and image open: the first one given. */
    val link: String? get() = links?.firstOrNull()

    enum class MediaType {
        @SerializedName("Audio") AUDIO,
        @SerializedName("Video") VIDEO
    }

    companion object {
        const val KEY_PUBLISHER_IMAGE = "stakkar.publisher_image"
        const val KEY_PUBLISHER_NAME = "stakkar.publisher_name"
        const val KEY_TYPE = "stakkar.type"
        const val KEY_LINKS = "stakkar.links"
        const val KEY_BANNER_URL = "stakkar.banner_url"
        const val KEY_BANNER_IMAGE = "stakkar.banner_image"
        const val KEY_HIDE_DIALOG = "stakkar.hide_dialog"

        /** Reads the stakkar the media session is playing back from its metadata. */
        fun fromMediaMetadata(metadata: MediaMetadataCompat): Stakkar {
            val gson = Gson()
            return Stakkar(
                metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)?.toIntOrNull() ?: 0,
                metadata.getString(KEY_PUBLISHER_IMAGE),
                metadata.getString(KEY_PUBLISHER_NAME),
                metadata.getString(KEY_TYPE)?.let { MediaType.valueOf(it) } ?: MediaType.AUDIO,
                metadata.getString(KEY_LINKS)?.let { gson.fromJson(it, object : TypeToken<List<String>>() {}.type) },
                metadata.getString(KEY_BANNER_URL),
                metadata.getString(KEY_BANNER_IMAGE)?.let {
                    gson.fromJson(it, object : TypeToken<List<LocalisedString>>() {}.type)
                },
                metadata.getLong(KEY_HIDE_DIALOG) == 1L
            )
        }
    }
}
