/*
 * Request body for playlist updates; each field defaults to null, so a caller such as
 * setPlaylistPublic fills only what it changes.
 */
package com.galraro.data.playlist.model.request

import com.google.gson.annotations.SerializedName

import com.galraro.data.util.LocalisedString

data class PlaylistInfo(
        @SerializedName("Name")
        var name: List<LocalisedString>? = null,
        @SerializedName("Description")
        var description: List<LocalisedString>? = null,
        @SerializedName("IsPublic") var isPublic: Boolean? = null,
        @SerializedName("IsVideo") var isVideo: Boolean? = null)
