package com.galraro.data.playlist.model.response

import G6.b_2

/**
 * The JSON field "IsInCollection" is read into isFavourited, so renaming the property does not
 * change the wire name.
 */
data class PlaylistContext (
  @b_2("IsInCollection") var isFavourited: Boolean)
