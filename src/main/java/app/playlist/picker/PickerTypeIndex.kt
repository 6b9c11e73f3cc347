package app.playlist.picker

import app.model.ItemType

/**
 * Groups the product picker's item types for the option handlers (indexed by ItemType ordinal; 0 is
 * no group): 1 songs and 2 videos (play next), 5 audiobook chapters, 6 and 7 episodes (played
 * history), 8 public playlists (creator profile), 9 podcasts, 10 mixes and 11 artists (votes), 12 to
 * 14 the user's own playlists (editing).
 */
object PickerTypeIndex {
    @JvmField
    val typeIndex = IntArray(ItemType.values().size).also { index ->
        for (type in ItemType.values()) {
            index[type.ordinal] = when {
                type.isSongType() -> 1
                type.isVideoType() -> 2
                else -> when (type) {
                    ItemType.AUDIOBOOK_CHAPTER -> 5
                    ItemType.EPISODE -> 6
                    ItemType.PODCAST_EPISODE -> 7
                    ItemType.PLAYLIST_PUBLIC -> 8
                    ItemType.PODCAST -> 9
                    ItemType.MIX -> 10
                    ItemType.ARTIST -> 11
                    ItemType.PLAYLIST_OWNER -> 12
                    ItemType.PLAYLIST_VERIFIED_OWNER -> 13
                    ItemType.PLAYLIST_VERIFIED_PUBLIC_OWNER -> 14
                    else -> 0
                }
            }
        }
    }
}
