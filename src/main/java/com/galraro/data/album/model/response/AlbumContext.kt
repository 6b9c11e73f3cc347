package com.galraro.data.album.model.response

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the IsInCollection JSON flag into the mutable isFavourited field.
 */
data class AlbumContext(@SerializedName("IsInCollection") var isFavourited: Boolean)
