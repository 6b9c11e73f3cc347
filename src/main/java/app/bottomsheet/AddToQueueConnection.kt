/*
 * Adds a bottom sheet's tracks to playback through the bound player service, then unbinds.
 * onServiceConnected reads the queue through the binder, derives a player source from the host's
 * product and keeps only streamable tracks. With nothing queued the tracks start playing; while a
 * station, podcast or audiobook is the current source only a notice is shown; otherwise the tracks
 * go next in the queue or through the controller's addToQueue. The tracks, shuffle flag and
 * playNext choice are fixed at construction, so each request needs its own connection.
 */
package app.bottomsheet

import android.content.ComponentName
import android.os.IBinder
import android.widget.Toast
import com.galraro.R
import com.galraro.data.album.model.Album
import com.galraro.data.album.model.Release
import com.galraro.data.track.model.Track
import common.IdLists
import app.player.PlayerUtils
import platform.ServiceUtils
import app.helpers.ViewUtils
import app.launcher.AppLog
import app.playback.PlayerBinder
import app.playback.PlayerCommands
import app.queue.PlayerSource
import repository.PlayerSettingsRepository
import repository.isDraneraEnabled
import app.dranera.settings
import android.content.ServiceConnection
import app.playback.playTracks

class AddToQueueConnection(
    val host: BottomSheetProductPicker,
    val tracks: List<Track>,
    val shuffle: Boolean,
    val playNext: Boolean
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        val player = (binder as PlayerBinder).service
        val playerInfo = player.queueInfo()
        val currentQueue = playerInfo?.queueInDisplayOrder
        // The current item is the entry at indexInDisplayOrder; null info, a null queue or an
        // empty queue leave it null, which later means the tracks start fresh.
        val currentProduct = if (playerInfo != null && currentQueue != null && currentQueue.isNotEmpty()) {
            currentQueue[playerInfo.indexInDisplayOrder]
        } else null

        val product = host.product
        // A release is played as its album; any other product is its own player source
        val playlistSource: PlayerSource = if (product is Release) {
            Album(
                product.albumId, product.name, product.artists,
                product.artistTranslations, product, IdLists.of(product.id), product.translations
            )
        } else {
            // Any product that isn't a Release must itself be a PlayerSource, or this cast throws.
            product as PlayerSource
        }
        val playableTracks = tracks.filter { it.allowStream }

        // If no track allows streaming, nothing is played or queued and only this short toast
        // appears.
        if (playableTracks.isEmpty()) {
            Toast.makeText(host.getContext(), R.string.update_order_error, 0).show()
        } else if (currentProduct == null) {
            // An empty queue has no source to conflict with, so the tracks start playing at once,
            // shuffled if asked.
            PlayerCommands.playTracks(player, playableTracks, playlistSource, shuffle = shuffle, startPlayback = true)
        } else {
            // Stations, podcasts and audiobooks are checked in that order; while any is the
            // current source the tracks are not added, and each notice's text is chosen by a host
            // config flag.
            val sourceStation = currentProduct.playerSource?.sourceStation
            if (sourceStation != null) {
                ViewUtils.showToast(
                    if (host.config.altStationNotice) R.string.buy_no_stream_office else R.string.buy_no_stream_car_office,
                    host.getContext(), 0
                )
            } else if (currentProduct.playerSource?.sourcePodcast != null) {
                Toast.makeText(host.getContext(), R.string.buy_no_stream_car, 0).show()
            } else if (currentProduct.playerSource?.sourceAudiobook != null) {
                Toast.makeText(
                    host.getContext(),
                    if (host.config.altAudiobookNotice) R.string.buy_no_stream_audiobook else R.string.buy_no,
                    0
                ).show()
            } else {
                if (playNext) {
                    PlayerUtils.prepareForPlayback(playlistSource, shuffle)
                    for (track in playableTracks) {
                        PlayerUtils.prepareForPlayback(track, shuffle)
                        // Every track takes the same source, so when one becomes current the
                        // source checks above read playlistSource.
                        track.playerSource = playlistSource
                    }
                    val controller = player.playbackController
                    val settings = controller.settings as PlayerSettingsRepository
                    // Dranera is checked before the insert so the new tracks are prepared for
                    // mixing; it needs a queue that allows dranera.
                    if (settings.isDraneraEnabled() &&
                        controller.trackQueue != null && controller.trackQueue!!.canDranera()
                    ) {
                        controller.dranera(playableTracks, true)
                    }
                    // Asserts a track queue exists even when the dranera check above found none.
                    controller.trackQueue!!.addToNext(playableTracks)
                    if (settings.isDraneraEnabled() &&
                        controller.trackQueue != null && controller.trackQueue!!.canDranera()
                    ) {
                        // The same dranera check as above; it only logs the resulting display,
                        // shuffle and play orders.
                        AppLog.debug("Dranera --> MSG: display order ${controller.trackQueue!!.tracks.map { it.getId().toString() }}")
                        AppLog.debug("Dranera --> MSG: shuffle indexes ${controller.trackQueue!!.getShuffleIndexes()}")
                        AppLog.debug("Dranera --> MSG: play order ${controller.trackQueue!!.queueInPlayOrder.map { it.getId().toString() }}")
                    }
                    // Only this path calls notifyQueueChanged, because the tracks went into
                    // trackQueue directly rather than through a controller method.
                    controller.notifyQueueChanged(true)
                } else {
                    PlayerUtils.prepareForPlayback(playlistSource, shuffle)
                    for (track in playableTracks) {
                        PlayerUtils.prepareForPlayback(track, shuffle)
                        track.playerSource = playlistSource
                    }
                    val controller = player.playbackController
                    controller.addToQueue(playableTracks, true)
                }
            }
        }

        // Every branch ends here, so the service is unbound after one request, whether tracks were
        // added or a notice was shown.
        host.getContext().unbindService(this)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        ServiceUtils.onServiceDisconnected(name)
    }
}
