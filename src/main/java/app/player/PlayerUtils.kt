package app.player

import app.queue.PlayerSource
import com.galraro.data.stream.model.MediaAsset
import com.galraro.service.music.MusicPlayerServiceImpl

/** Steps shared by the ways playback is started. */
object PlayerUtils {

    /**
     * Points [source] back at itself before it is played; [isOffline] marks offline playback and
     * [fromSystem] playback the system started.
     */
    @JvmStatic
    @JvmOverloads
    fun prepareForPlayback(source: PlayerSource, isOffline: Boolean = false, fromSystem: Boolean = false) =
        source.resetPlayerSource(isOffline, fromSystem)

    /** Loads [asset] into the service's player without starting it. */
    @JvmStatic
    fun playAsset(player: MusicPlayerServiceImpl, asset: MediaAsset) = player.playAsset(asset, false)
}
