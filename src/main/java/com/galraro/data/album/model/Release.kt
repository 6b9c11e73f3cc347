/*
 * Models one edition of an album as Gson parses it, with dates held as Date and the duration in
 * seconds. It is a Parcelable Product whose title, description, image and explicit flag come
 * straight from its own fields. The artist line joins each artist's display name. An empty artist
 * list instead shows one of two placeholder strings, chosen by a config flag.
 * blockchainExplorerUrl is read from JSON but is not part of the parcel.
 */
package com.galraro.data.album.model

import android.content.Context
import android.os.Parcelable
import app.galsalin.AppConfig
import com.galraro.R
import com.galraro.data.artist.model.ArtistInfo
import com.galraro.data.product.model.Product
import com.galraro.data.util.LocalisedString
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.helpers.localise
import java.util.Calendar
import java.util.Date

/** One release (edition) of an album; duration is in seconds. */
@Parcelize
data class Release(
    @SerializedName("ReleaseId") override var id: Int,
    @SerializedName("AlbumId") var albumId: Int,
    @SerializedName("Upc") var upc: String?,
    @SerializedName("Artists") var artists: List<ArtistInfo>,
    @SerializedName("ArtistTranslations") var artistTranslations: List<ArtistInfo>?,
    @SerializedName("Name") var name: String,
    @SerializedName("IsExplicit") var isExplicit: Boolean,
    @SerializedName("NumberOfVolumes") var numberOfVolumes: Int,
    @SerializedName("TrackIds") var trackIds: List<Int>,
    @SerializedName("Duration") var duration: Int,
    @SerializedName("Volumes") var volumes: List<Volume>?,
    @SerializedName("Image") var image: String,
    @SerializedName("WebPath") var webPath: String?,
    @SerializedName("CopyRight") var copyRight: String?,
    @SerializedName("Label") var label: Label?,
    @SerializedName("OriginalReleaseDate") var originalReleaseDate: Date?,
    @SerializedName("PhysicalReleaseDate") var physicalReleaseDate: Date?,
    @SerializedName("DigitalReleaseDate") var digitalReleaseDate: Date?,
    @SerializedName("SaleAvailabilityDateTime") var saleAvailabilityDateTime: Date?,
    @SerializedName("StreamAvailabilityDateTime") var streamAvailabilityDateTime: Date?,
    @SerializedName("AllowDownload") var allowDownload: Boolean,
    @SerializedName("AllowStream") var allowStream: Boolean,
    @SerializedName("Translations") var translations: List<LocalisedString>?,
    @SerializedName("IsBlockchain") var isBlockchain: Boolean
) : Parcelable, Product {

    // Because it is declared in the body rather than the constructor, Parcelize does not write it,
    // and it comes back null after parceling. Gson still fills it by its serialized name.
    @IgnoredOnParcel
    @SerializedName("BlockchainExplorerUrl")
    var blockchainExplorerUrl: String? = null

    // Uses whatever localise returns for translations, and falls back to name when that is null.
    fun getDisplayName(context: Context): String = context.localise(translations) ?: name

    /** Falls back to the config's placeholder text when the release names no artist. */
    fun getArtistString(context: Context, config: AppConfig): String {
        // For example, artists A and B give "A, B", since joinToString's default separator is a
        // comma and a space. An empty list gives shows_by_detail_empty_with_cms when
        // showAlternateArtistPlaceholder is true, and otherwise shows_by_detail_empty_default.
        return artists.takeIf { it.isNotEmpty() }
            ?.joinToString { it.getDisplayName(context) }
            ?: context.getString(
                if (config.showAlternateArtistPlaceholder) R.string.shows_by_detail_empty_with_cms else R.string.shows_by_detail_empty_default
            )
    }

    /** The year of the original release, or null when the date is unknown. */
    fun releaseYear(): Int? = originalReleaseDate?.let { date ->
        Calendar.getInstance().apply { time = date }.get(Calendar.YEAR)
    }

    // The Product members below map directly onto this release's own fields and display helpers.
    override fun isProductExplicit(): Boolean = isExplicit
    override fun getProductDescription(context: Context, appConfig: AppConfig): String = getArtistString(context, appConfig)
    override fun getProductImage(context: Context): String = image
    override fun getProductTitle(context: Context): String = getDisplayName(context)
    override fun isBrowsableOnAndroidAuto(): Boolean = true

    // @JvmStatic lets Java call Release.getArtistDisplayName without going through Companion.
    companion object {
        /** One artist's name as the artist line shows it. */
        @JvmStatic
        fun getArtistDisplayName(context: Context, artist: com.galraro.data.artist.model.ArtistInfo): String = artist.getDisplayName(context)
    }
}
