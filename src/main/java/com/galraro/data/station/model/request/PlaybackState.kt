package com.galraro.data.station.model.request

import com.galraro.data.setting.model.AudioQuality
import com.galraro.data.stream.model.PlayerType
import com.google.gson.annotations.SerializedName

/**
 * A play event sent for a track: state is the event ("start", "position", ...), elapsedSeconds how
 * far it played, source/sourceId what it was played from, guid the playback session.
 */
data class PlaybackState(
    @SerializedName("TrackId") val trackId: Int,
    @SerializedName("State") val state: String,
    @SerializedName("FileSource") val fileSource: String,
    @SerializedName("ElapsedSeconds") val elapsedSeconds: Long,
    @SerializedName("Source") val source: String,
    @SerializedName("SourceId") val sourceId: Int,
    @SerializedName("Guid") val guid: String?,
    @SerializedName("AudioQuality") val audioQuality: AudioQuality? = null,
    @SerializedName("PlayerType") val playerType: PlayerType
)
