/*
 * Packs several service tasks into one function-typed callback, chosen by actionId. Id 0 splits
 * stream metadata into title and artist, 1 and 2 return an artist's display name, 3 and 4
 * republish the playback state with the player's current or an unknown position, and any other id
 * runs a heartbeat. The argument is cast to the type the chosen branch expects, so a mismatched
 * argument throws ClassCastException.
 */
package app.playback

import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat
import app.dranera.StationMediaAsset
import app.dranera.reporter
import app.dranera.settings
import app.device.info.DeviceInfo
import app.helpers.ViewUtils
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.galraro.data.artist.model.ArtistInfo
import com.galraro.data.station.model.request.PlaybackState
import com.galraro.data.stream.model.PlayerType
import com.galraro.service.music.MusicPlayerServiceImpl

/**
 * Callbacks used by [MusicPlayerServiceImpl], selected by [actionId].
 */
class PlayerActionHandler(val service: MusicPlayerServiceImpl, val actionId: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return when (actionId) {
            0 -> onMetadata(obj as Metadata)
            1 -> onPlaybackStart(obj as ArtistInfo)
            2 -> onCoverArt(obj as ArtistInfo)
            3 -> onPositionUpdate(obj as Context)
            4 -> onPositionReset(obj as Context)
            else -> onHeartbeat(obj as Context)
        }
    }

    private fun onMetadata(metadata: Metadata) {
        val dispatcher = service.dispatcher()
        // Only the first metadata entry is examined. Entries that are not IcyInfo are ignored.
        val entry = metadata.get(0)
        val info = entry as? IcyInfo
        if (info != null) {
            // Stream titles are split into title and artist
            val separator = if (dispatcher.settings.useColonSeparator) ':' else ','
            val parts = (info.title ?: "").split(separator).map { it.trim() }
            val title = parts[0].takeUnless { it.isBlank() }
            var artistName: String? = null
            if (parts.size > 1) {
                artistName = parts[1].takeUnless { it.isBlank() }
            }
            dispatcher.updateStationMetadata(
                (dispatcher.mediaAsset as StationMediaAsset).station,
                title,
                artistName
            )
        }
    }

    private fun onPlaybackStart(artistInfo: ArtistInfo): String {
        return artistInfo.getDisplayName(service)
    }

    private fun onCoverArt(artistInfo: ArtistInfo): String {
        return artistInfo.getDisplayName(service)
    }

    private fun onPositionUpdate(context: Context) {
        val state = service.currentPlaybackState()
        val builder = PlaybackStateCompat.Builder(state)
        // Keeps the state and speed and takes the position from the current player.
        builder.setState(state.state, service.currentPlayer.currentPosition, state.playbackSpeed)
        service.updatePlaybackState(builder.build())
    }

    private fun onPositionReset(context: Context) {
        val state = service.currentPlaybackState()
        val builder = PlaybackStateCompat.Builder(state)
        // -1 is PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN.
        builder.setState(state.state, -1L, state.playbackSpeed)
        service.updatePlaybackState(builder.build())
    }

    // Runs every second; reports the position of external radio once a minute
    private fun onHeartbeat(context: Context) {
        // Expected to run once per second.
        val player = service.dispatcher()

        // externalPlaybackTime grows by 1000 ms per call, after this check. A report therefore
        // goes out at 0, 60000, 120000 ms and so on; at 60000 it reports sec = 60.
        if (player.externalPlaybackTime % 60000L == 0L) {
            val sta = player.mediaAsset as StationMediaAsset
            val sessionId = player.mediaAsset!!.sessionId
            val sec = player.externalPlaybackTime / 1000
            val reporter = player.reporter

            val station = sta.station
            // The player type is chosen by a boolean resource read through the reporter's device
            // context.
            val type = if ((reporter.deviceInfo as DeviceInfo).context.resources.getBoolean(2131034119)) {
                PlayerType.TABLET
            } else {
                PlayerType.MOBILE
            }
            val state = PlaybackState(
                1,
                "position",
                "ExtRadio",
                sec,
                "Station",
                station.id,
                sessionId,
                playerType = type
            )
            ViewUtils.subscribe(reporter.sendPlaybackState(state))
        }
        player.externalPlaybackTime += 1000L
    }
}
