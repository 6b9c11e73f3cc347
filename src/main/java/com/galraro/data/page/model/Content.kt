/*
 * Gson model of a page of rows, Parcelable so it can be passed between screens. Each Item carries
 * its row type, its localised text and a string map of settings, and Type ties a row to the
 * product list that shows its whole shelf. productType finds that list by matching the constant's
 * name against ProductListType, with NEW_RELEASES_ALBUMS as the one explicit mapping. canSeeAll
 * only reports whether that lookup found a list. embedded has no serialized name and defaults to
 * false until the device sets it.
 */
package com.galraro.data.page.model

import android.os.Parcelable
import com.galraro.data.productlist.model.ProductListType
import com.galraro.data.util.LocalisedString
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A page of shelves and layout rows. embedded is set on the device when the content is shown inside
 * another screen (an artist's page, a dialog).
 */
@Parcelize
data class Content(
    @SerializedName("Items") var items: List<Item>,
    @SerializedName("Carousel") var carousel: String?,
    @SerializedName("UsesSecondaryTextColour") var usesSecondaryTextColour: Boolean,
    @SerializedName("IsCampaign") var isCampaign: Boolean,
    var embedded: Boolean = false
) : Parcelable {

    /** One row; options carry its settings (Route, PlaylistId, DisplayTitle, ...). */
    @Parcelize
    data class Item(
        @SerializedName("Type") var type: Type?,
        @SerializedName("Text") var text: List<LocalisedString>?,
        @SerializedName("Options") var options: HashMap<String, String>?
    ) : Parcelable {

        /** A type that Gson does not know reads as null; rows of null or UNSUPPORTED type are dropped. */
        enum class Type {
            /**
             * No constant has a SerializedName, so Gson reads these by their exact names. The
             * names are also the keys into ProductListType, so renaming one can change both what
             * the JSON maps to and whether the row gets a see-all list.
             */
            AD,
            ALBUMS_BY_ARTIST,
            ALBUMS_BY_COLLECTED_ARTISTS,
            ALBUMS_BY_FAVORITE_ARTISTS,
            ALBUMS_BY_FAVORITE_ARTISTS_VAL,
            ALBUMS_BY_GLOBAL_NEW_RELEASE,
            ALBUMS_BY_GLOBAL_RECENT_RELEASE,
            ALBUMS_BY_RECENT_PLAY_RELEASE,
            AUDIOBOOK_AUTHORS,
            AUDIOBOOK_FAVORITE_ARTISTS,
            AUDIOBOOK_MOST_POPULAR,
            AUDIOBOOK_RECENT_RELEASE,
            BANNER,
            BANNER_AD,
            COLLECTED_PODCASTS,
            DISCOVER_BYTAG,
            HEADING,
            IMAGE,
            IMAGE_BY_SUB_PACKAGE,
            LIVEBROADCAST_LIVE,
            LIVEBROADCAST_UPCOMING,
            LIVE_SHOWS_RECENT,
            LIVE_SONGS_GLOBAL_NEW_RELEASE,
            NEW_AUDIOBOOKS,
            NEW_PODCASTS,
            /**
             * productType sends this constant to NEW_RELEASES before any name matching is done,
             * whatever else ProductListType holds.
             */
            NEW_RELEASES_ALBUMS,
            ONBOARDING_TAG_PLAYLISTS,
            PARAGRAPH,
            PLAYLIST_TRACKS,
            PODCASTS_HOSTS,
            POPULAR_PODCASTS,
            RECENT_RELEASED_PODCASTS,
            RECOMMENDED_ARTISTS,
            RECOMMENDED_PLAYLISTS,
            RECOMMENDED_STATIONS,
            SEARCH_PODCASTS,
            SEPARATOR,
            SPACING,
            SUGGESTED_STATIONS,
            TAGGED_ALBUMS,
            TAGGED_ARTISTS,
            TAGGED_AUDIOBOOKS,
            TAGGED_PLAYLISTS,
            TAGGED_PODCASTS,
            TAGGED_STATIONS,
            TAGGED_USERS,
            TAGS_BY_FEATURED,
            TAGS_BY_LIKE_COUNT,
            TAGS_BY_STATIC,
            TAGS_BY_TIMELY_CONTENT,
            TAGS_BY_VOTE_COUNT,
            TRACKS_BY_ARTIST,
            TRACKS_BY_COLLECTED_ARTISTS,
            TRACKS_BY_FAVORITE_ARTISTS,
            TRACKS_BY_FAVORITE_COUNT,
            TRACKS_BY_LIKE_COUNT,
            TRACKS_BY_PLAY_COUNT,
            TRACKS_BY_RELATED_TAGS,
            TRACKS_BY_VOTE_COUNT_LIVE,
            TRENDING_ALBUMS,
            TRENDING_ARTISTS,
            TRENDING_PLAYLISTS,
            TRENDING_PLAYLISTS_BYTAGTYPE,
            TRENDING_PODCASTS,
            TRENDING_STATIONS,
            UNSUPPORTED,
            USER_ALBUMS,
            USER_ARTISTS,
            USER_AUDIOBOOKS,
            USER_COLLECTED_PLAYLISTS,
            USER_LIKED_PLAYLISTS,
            USER_PODCASTS,
            USER_STATIONS;

            /** The product list that shows the whole shelf ("see all"); null for rows that have none. */
            val productType: ProductListType?
                get() = if (this == NEW_RELEASES_ALBUMS) ProductListType.NEW_RELEASES
                else ProductListType.values().firstOrNull { it.name == name }

            /**
             * Recomputed on every read by scanning every ProductListType constant. For example,
             * TRENDING_ALBUMS can see all only if ProductListType has a constant with that same
             * name.
             */
            val canSeeAll: Boolean
                get() = productType != null
        }
    }
}
