package app.video

import com.galraro.service.video.PremiumVideoPlayerServiceImpl

/** Tells the video service's screens of a playback [state] (see VideoPlayerListener.onStateChanged). */
fun sendState(service: PremiumVideoPlayerServiceImpl, state: Int) = service.listeners.forEach { it.onStateChanged(state) }
