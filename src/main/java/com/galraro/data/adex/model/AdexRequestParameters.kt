package com.galraro.data.adex.model

import com.google.gson.annotations.SerializedName

/**
 * AdexRequestParameters
 * @param dataSource Source of the particular data to be stored
 * @param artistName Artist name
 * @param playlistName Playlist name
 * @param action Current action of the user
 */
data class AdexRequestParameters(
    @SerializedName("app_type")
    var appType: String,
    @SerializedName("app_name")
    var appName: String,
    @SerializedName("business_unit")
    var businessUnit: String,
    @SerializedName("data_source")
    var dataSource: String,
    @SerializedName("artist")
    var artistName: String? = null,
    @SerializedName("playlist")
    var playlistName: String? = null,
    @SerializedName("event_action")
    var action: String? = null,
    @SerializedName("event_category")
    var category: String? = null)
