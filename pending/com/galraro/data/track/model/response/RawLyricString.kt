package com.galraro.data.track.model.response

import json.SerializedName

/**
 * The lyric text arrives wrapped in a JSON object under "Value".
 */
data class RawLyricString(@SerializedName("Value") var raw: String)
