/*
 * In mode 0 this points the activity's player view at the service's player and registers the
 * activity as a listener. It then pushes the service's current state to every registered listener:
 * the current track with its next and previous flags for normal playback, or the channel and show
 * for a live stream. After that it runs one of three follow-ups chosen by the service's repeat
 * mode. Any other mode only removes the activity from the listeners, and disconnection goes to
 * handleServiceDisconnected.
 */
package app.videoplayer2

import android.content.ComponentName
import android.os.IBinder

import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity
import android.content.ServiceConnection
import playback.PlayerBinder
import services.handleServiceDisconnected

/**
 * Attaches [activity] to the bound player service in mode 0 and detaches it in any other mode.
 */
class PlayerServiceConnection(
    private val activity: PremiumVideoPlayerActivity,
    private val mode: Int
) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        when(mode){
            0->{
                val playerBinder = binder as PlayerBinder
                activity.playerBinding.player.player = playerBinder.service.player
                // The activity is added before the loop, so it gets the same state push as
                // listeners that were already registered.
                playerBinder.service.listeners.add(activity)

                // Each listener is cast to PremiumVideoPlayerActivity, so a listener of any other
                // type throws ClassCastException here and in the loops below.
                for (listener in playerBinder.service.listeners) {
                    // only works for Track type
                    if (!playerBinder.service.isLiveStream) {
                        // With no queue or no current track nothing is bound, and both flags fall
                        // back to false when the queue is null.
                        val currentPlayingTrack = playerBinder.service.playerController.queue?.current()
                        if (currentPlayingTrack != null) {
                            val  nextTrackFlag =
                                playerBinder.service.playerController.queue?.hasNext() ?: false
                            val previousTrackFlag =
                                playerBinder.service.playerController.queue?.hasPrevious() ?: false
                            (listener as PremiumVideoPlayerActivity).bindTrack(
                                currentPlayingTrack,
                                nextTrackFlag,
                                previousTrackFlag
                            )
                        }
                    }

                    // only works for live channel type
                    else{
                        val channel = playerBinder.service.currentChannel
                        // Channel and show come from the service, not the listener, so if either
                        // is missing, continue skips the live binding for every listener.
                        if (channel==null) continue
                        val channelShow = playerBinder.service.currentShow
                        if (channelShow==null) continue
                        with((listener as PremiumVideoPlayerActivity).presenter){
                            liveChannel = channel
                            liveShow = channelShow
                            view.bindLive(channel, channelShow)
                            view.hideLiveLabels()
                        }
                    }
                }

                // Repeat mode 3 pushes caption languages and the selected caption, 4 shows the
                // controls, and every other value resets playback on each listener's view.
                when(playerBinder.service.repeatMode){
                    3->{
                        for (listener in playerBinder.service.listeners) {
                            val tracks = playerBinder.service.trackLanguages
                            (listener as PremiumVideoPlayerActivity).applyClosedCaptions(tracks)
                            listener.updateCaptions(playerBinder.service.selectedCaptionLanguage)
                        }
                    }
                    4->{
                        for (listener in playerBinder.service.listeners) {
                            (listener as PremiumVideoPlayerActivity).toggleControls(hide = false)
                        }
                    }
                    else->{
                        for (listener in playerBinder.service.listeners) {
                            (listener as PremiumVideoPlayerActivity).presenter.view.resetPlayback()
                        }
                    }
                }


            }
            else->{
                val playerBinder = binder as PlayerBinder
                playerBinder.service.listeners.remove(activity)
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        // Both branches make the same call, so the mode does not change disconnect handling.
        when(mode){
            0->{
                name.handleServiceDisconnected()
            }
            else->{
                name.handleServiceDisconnected()
            }
        }
    }
}
