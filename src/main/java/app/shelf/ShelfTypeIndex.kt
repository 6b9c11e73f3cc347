/*
 * Maps a content item type to its 1-based position in the fixed list below. The list's order alone
 * defines each number. A type missing from the list gets 0, because indexOf returns -1 and adding
 * 1 makes it 0. For example, TRACKS_BY_VOTE_COUNT_LIVE gives 1 and AUDIOBOOK_MOST_POPULAR, the
 * 32nd entry, gives 32.
 */
package app.shelf

import com.galraro.data.page.model.Content

/**
 * A shelf type's place (from 1) in ContentShelfPresenter.buildShelfObservable's switch, the
 * numbering ShelfLoadHandler's result switch reads; 0 for a type that switch does not load.
 */
fun Content.Item.Type.contentItemTypeIndex(): Int = SHELF_TYPES.indexOf(this) + 1

/**
 * The order here is the numbering, so inserting, removing or moving an entry renumbers every type
 * after it. A duplicate entry would never be returned, since indexOf stops at the first match.
 * Each lookup scans up to all 32 entries.
 */
private val SHELF_TYPES = listOf(
        Content.Item.Type.TRACKS_BY_VOTE_COUNT_LIVE,
        Content.Item.Type.ALBUMS_BY_RECENT_PLAY_RELEASE,
        Content.Item.Type.TRACKS_BY_ARTIST,
        Content.Item.Type.TRACKS_BY_COLLECTED_ARTISTS,
        Content.Item.Type.TRACKS_BY_FAVORITE_ARTISTS,
        Content.Item.Type.TRACKS_BY_RELATED_TAGS,
        Content.Item.Type.ALBUMS_BY_GLOBAL_RECENT_RELEASE,
        Content.Item.Type.ALBUMS_BY_GLOBAL_NEW_RELEASE,
        Content.Item.Type.ALBUMS_BY_FAVORITE_ARTISTS,
        Content.Item.Type.TRACKS_BY_LIKE_COUNT,
        Content.Item.Type.ALBUMS_BY_ARTIST,
        Content.Item.Type.ALBUMS_BY_COLLECTED_ARTISTS,
        Content.Item.Type.ALBUMS_BY_FAVORITE_ARTISTS_VAL,
        Content.Item.Type.TRACKS_BY_PLAY_COUNT,
        Content.Item.Type.TRACKS_BY_FAVORITE_COUNT,
        Content.Item.Type.USER_COLLECTED_PLAYLISTS,
        Content.Item.Type.USER_LIKED_PLAYLISTS,
        Content.Item.Type.TAGS_BY_LIKE_COUNT,
        Content.Item.Type.PLAYLIST_TRACKS,
        Content.Item.Type.TAGS_BY_VOTE_COUNT,
        Content.Item.Type.COLLECTED_PODCASTS,
        Content.Item.Type.RECENT_RELEASED_PODCASTS,
        Content.Item.Type.POPULAR_PODCASTS,
        Content.Item.Type.SEARCH_PODCASTS,
        Content.Item.Type.TAGS_BY_TIMELY_CONTENT,
        Content.Item.Type.LIVE_SONGS_GLOBAL_NEW_RELEASE,
        Content.Item.Type.LIVE_SHOWS_RECENT,
        Content.Item.Type.TAGS_BY_FEATURED,
        Content.Item.Type.TAGS_BY_STATIC,
        Content.Item.Type.AUDIOBOOK_FAVORITE_ARTISTS,
        Content.Item.Type.AUDIOBOOK_RECENT_RELEASE,
        Content.Item.Type.AUDIOBOOK_MOST_POPULAR
)
