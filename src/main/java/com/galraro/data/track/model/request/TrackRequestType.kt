package com.galraro.data.track.model.request

/** value is the track type the API filters track lists by. */
enum class TrackRequestType(val value: String) {
    AUDIO("audio"), VIDEO("video"), ALL("all")
}
