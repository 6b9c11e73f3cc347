/*
 * Gson model of one search response category, mirroring its nested JSON: Results, then a Hits
 * object, then a Hits array of Hit, each holding the matched document as Source. Every level above
 * Source is nullable, so reaching a hit means checking results, results.hits and results.hits.hits
 * in turn. Source gathers the fields of every category in one type, which is why most of them are
 * nullable.
 */
package com.galraro.data.search.model.response

import com.galraro.data.station.model.Station
import com.galraro.data.util.LocalisedString
import com.google.gson.annotations.SerializedName

/** One category (key: "station", "artist", "user", ...) of a search response and its hits. */
data class ElasticSearchResult(
    @SerializedName("Key") var key: String,
    @SerializedName("Results") var results: Results?
) {
    /**
     * Wraps the category's hits; a null hits here means the object carried none.
     */
    data class Results(
        @SerializedName("Hits") var hits: Hits?
    ) {
        /**
         * Inside the outer Hits object sits another array also named Hits, which is why the path
         * reads hits.hits.
         */
        data class Hits(
            @SerializedName("Hits") var hits: List<Hit>?
        ) {
            /**
             * One match; score is nullable, so code that ranks hits by it needs a default.
             */
            data class Hit(
                @SerializedName("Score") var score: Float?,
                @SerializedName("Source") var source: Source
            ) {
                /** The hit's document; which fields are set depends on the category. */
                data class Source(
                    @SerializedName("Id") var id: Int,
                    @SerializedName("Guid") var guid: String,
                    @SerializedName("Name") var name: String,
                    @SerializedName("Image") var image: String?,
                    @SerializedName("Images") var images: List<LocalisedString>?,
                    @SerializedName("Translations") var translations: List<LocalisedString>?,
                    @SerializedName("StationType") var type: Station.StationType?,
                    @SerializedName("ContentTier") var contentTier: Int?,
                    @SerializedName("IsVerified") var isVerified: Boolean?,
                    @SerializedName("Artists") var artists: List<Contributor>?,
                    @SerializedName("Authors") var authors: List<Contributor>?,
                    @SerializedName("Rights") var rights: List<ElasticRight>?,
                    @SerializedName("PluginMetadata") var pluginMetadata: ElasticPluginMetadata?,
                    @SerializedName("Metadata") var metadata: ElasticMetadata
                ) {
                    /** An artist, podcast host or audiobook author named by a hit. */
                    data class Contributor(
                        @SerializedName("Id") var id: Int,
                        @SerializedName("Name") var name: String
                    )

                    /**
                     * Holds only tempo, which reads as null when PluginMetadata or Tempo is
                     * absent.
                     */
                    data class ElasticPluginMetadata(
                        @SerializedName("Tempo") var tempo: Float?
                    )

                    /**
                     * Every flag here is Boolean?, so a missing flag reads as null rather than
                     * false, and each caller picks its own default.
                     */
                    data class ElasticMetadata(
                        @SerializedName("Image") var image: String?,
                        @SerializedName("AlbumImage") var albumImage: String?,
                        @SerializedName("IsExplicit") var isExplicit: Boolean?,
                        @SerializedName("IsBlockchain") var isBlockchain: Boolean?,
                        @SerializedName("IsVideo") var isVideo: Boolean?,
                        @SerializedName("TrackCount") var trackCount: Int?,
                        @SerializedName("ParentId") var parentId: String?
                    )
                }
            }
        }
    }
}
