package com.galraro.data.search.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/** SONG ACCORDING TO ELASTIC RESPONSE*/
data class ElasticSongSearchResult (
        @SerializedName("Id")
        var id: Int,
        @SerializedName("Name")
        var name: String,
        @SerializedName("Isrc")
        var isrc: String,
        @SerializedName("Owner")
        var owner: String,
        @SerializedName("Label")
        var label: String,
        @SerializedName("ReleaseDate")
        var releaseDate: Date?,
        @SerializedName("IsExplicit")
        var isExplicit: Boolean,
        @SerializedName("IsVideo")
        var isVideo: Boolean,
        @SerializedName("Key")
        var key: String?,
        @SerializedName("Bpm")
        var bpm: String?,
        @SerializedName("Tempo")
        var tempo: String?,
        @SerializedName("Sample")
        var sample: String?,
        @SerializedName("Duration")
        var duration: Int,
        @SerializedName("Thematic")
        var thematic: String?,
        @SerializedName("Album")
        var albumInfo: ElasticAlbumInfo,
        @SerializedName("Rights")
        var rights: List<ElasticRight>,
        @SerializedName("Artists")
        var artists: List<ElasticArtistInfo>,
        @SerializedName("Tags")
        var tags: List<ElasticTag>,
        @SerializedName("IsBlockchain")
        var isBlockchain: Boolean
)
