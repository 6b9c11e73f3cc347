package com.galraro.data.artist.model.response

import G6.b_2

/**
 * IsFollowing in the payload binds to isFollowing; the flag is not nullable, so it is a required
 * field.
 */
data class ArtistContext(@b_2("IsFollowing") var isFollowing: Boolean)
