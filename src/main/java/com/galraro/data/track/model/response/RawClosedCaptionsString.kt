/*
 * Holds one string that Gson maps from the JSON "Value" key.
 */
package com.galraro.data.track.model.response

import com.google.gson.annotations.SerializedName

data class RawClosedCaptionsString(@SerializedName("Value") var raw: String)
