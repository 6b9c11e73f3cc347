package com.galraro.service.music.model

import com.galraro.R

/** The speeds the player offers, evenly spaced from 0.5 to 2, with their labels in the picker and on the player. */
enum class PlaybackSpeed(val playbackSpeed: Float, val pickerLabelRes: Int, val playerLabelRes: Int) {
    SPEED_0_5(0.5f, R.string.playback_speed_0_5x, R.string.playback_speed_0_5x),
    SPEED_0_75(0.75f, R.string.playback_speed_0_75x, R.string.playback_speed_0_75x),
    NORMAL(1f, R.string.playback_speed_1x, R.string.playback_speed_1x),
    SPEED_1_25(1.25f, R.string.playback_speed_1_25x, R.string.playback_speed_1_25x),
    SPEED_1_5(1.5f, R.string.playback_speed_1_5x, R.string.playback_speed_1_5x),
    SPEED_1_75(1.75f, R.string.playback_speed_1_75x, R.string.playback_speed_1_75x),
    SPEED_2(2f, R.string.playback_speed_2x, R.string.playback_speed_2x)
}
