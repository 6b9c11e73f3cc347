/*
 * Gson fills this album from JSON keys Id, Image and Title; image and title are nullable.
 */
package com.galraro.data.search.model.response

import com.google.gson.annotations.SerializedName

data class ElasticAlbumInfo(
        @SerializedName("Id")
        var id: Int,
        @SerializedName("Image")
        var image: String?,
        @SerializedName("Title")
        var title: String?
)
