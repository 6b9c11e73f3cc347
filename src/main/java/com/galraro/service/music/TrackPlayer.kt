package com.galraro.service.music

import com.google.android.exoplayer2.SimpleExoPlayer

/** One of the service's two players ([MusicPlayerServiceImpl.trackPlayers]), as its load callbacks read it. */
class TrackPlayer(val exoPlayer: SimpleExoPlayer) {

    /** Where this player stands in what it holds, in milliseconds. */
    fun currentPosition(): Long = exoPlayer.currentPosition
}
