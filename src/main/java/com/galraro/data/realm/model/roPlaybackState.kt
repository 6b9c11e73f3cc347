/*
 * Stores one playback-state record as a Realm object and converts it in both directions.
 * fromPlaybackState copies a PlaybackState into this instance and returns the same instance, so it
 * can be chained after construction. toOfflinePlaybackState builds a new PlaybackState and pairs
 * it with the stored timestamp. Nullable and enum values are kept as plain strings.
 */
package com.galraro.data.realm.model

import com.galraro.data.setting.model.AudioQuality
import com.galraro.data.station.model.request.OfflinePlaybackState
import com.galraro.data.station.model.request.PlaybackState
import com.galraro.data.stream.model.PlayerType
import io.realm.RealmObject
import java.util.Date

open class roPlaybackState : RealmObject() {
    /**
     * Epoch milliseconds that toOfflinePlaybackState passes to Date. fromPlaybackState never
     * writes this field, so it stays -1 unless it is assigned separately.
     */
    var timestamp = -1L
    var trackId = -1
    var state: String = ""
    var fileSource: String = ""
    var elapsedSeconds = -1L
    var source: String = ""
    var sourceId = -1
    var guid: String = ""
    var audioQuality: String? = null
    var playerType: String = ""

    fun fromPlaybackState(playbackState: PlaybackState): roPlaybackState {
        trackId = playbackState.trackId
        state = playbackState.state
        fileSource = playbackState.fileSource
        elapsedSeconds = playbackState.elapsedSeconds
        source = playbackState.source
        sourceId = playbackState.sourceId
        // A null guid is stored as an empty string, because toOfflinePlaybackState maps an empty
        // guid back to null.
        guid = playbackState.guid ?: ""
        // Enums are stored by their name, and a null audioQuality stays null.
        audioQuality = playbackState.audioQuality?.name
        playerType = playbackState.playerType.name
        return this
    }

    fun toOfflinePlaybackState(): OfflinePlaybackState {
        // Reverses the string encoding. audioQuality is looked up with valueOf, which throws
        // IllegalArgumentException for an unknown name, and an empty playerType falls back to
        // MOBILE.
        return OfflinePlaybackState(
            Date(this.timestamp),
            PlaybackState(
                trackId = this.trackId,
                state = this.state,
                fileSource = this.fileSource,
                elapsedSeconds = this.elapsedSeconds,
                source = this.source,
                sourceId = this.sourceId,
                guid = if (this.guid.isEmpty()) null else this.guid,
                audioQuality = if (this.audioQuality != null) AudioQuality.valueOf(this.audioQuality!!) else null,
                playerType = PlayerType.valueOf(if (this.playerType.isEmpty()) "MOBILE" else this.playerType)
            )
        )
    }
}
