package com.galraro.data.user.model

import com.google.gson.annotations.SerializedName

/**
 * The user's service settings. offlineMaximumDuration is in milliseconds, carouselInterval in
 * seconds; tracksPerAd is how many tracks play between two ads.
 */
data class Settings(
    @SerializedName("AllowSync") var allowSync: Boolean,
    @SerializedName("AllowAlbumNavigation") var allowAlbumNavigation: Boolean,
    @SerializedName("AllowLyrics") var allowLyrics: Boolean,
    @SerializedName("AllowChordCharts") var allowChordCharts: Boolean,
    @SerializedName("DmcaEnabled") var dmcaEnabled: Boolean,
    @SerializedName("LimitPlays") var limitPlays: Boolean,
    @SerializedName("LimitSkips") var limitSkips: Boolean,
    @SerializedName("MaxDownloadLimit") var maxDownloadLimit: Int,
    @SerializedName("OfflineMaximumDuration") var offlineMaximumDuration: Long,
    @SerializedName("CarouselInterval") var carouselInterval: Int,
    @SerializedName("TracksPerAd") var tracksPerAd: Int,
    @SerializedName("FacebookUrl") var facebookUrl: String?,
    @SerializedName("TwitterUrl") var twitterUrl: String?,
    @SerializedName("InstagramUrl") var instagramUrl: String?,
    @SerializedName("YoutubeUrl") var youtubeUrl: String?,
    /** The interstitial ad unit shown on start to users without a subscription (DeepLinkRouter). */
    @SerializedName("InterstitialId") var interstitialId: String? = null,
    /** Whether downloads count against maxDownloadLimit, as limitPlays and limitSkips limit plays and skips. */
    @SerializedName("LimitDownloads") var limitDownloads: Boolean = false,
    /** How many skips an hour a limited user (limitSkips) has. */
    @SerializedName("MaxSkipsPerHour") var maxSkipsPerHour: Int = 0,
    /** The address the settings screen's support row writes to; without one the row does nothing. */
    @SerializedName("SupportEmail") var supportEmail: String? = null,
    /** The order the suggested users load in; null when the settings name none (callers then use POPULARITY). */
    @SerializedName("SuggestionsSortType") var suggestionsSortType: sorting.SuggestionsSortType? = null
)
