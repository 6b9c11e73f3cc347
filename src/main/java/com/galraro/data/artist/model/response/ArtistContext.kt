/*
 * Gson maps the JSON field IsFollowing into this follow flag.
 */
package com.galraro.data.artist.model.response

import com.google.gson.annotations.SerializedName

data class ArtistContext(@SerializedName("IsFollowing") var isFollowing: Boolean)
