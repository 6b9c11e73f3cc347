/*
 * Lists eleven entity kinds with no extra data. getEntries returns the EnumEntries list built once
 * from values() when the class loads.
 */
package app.content.layout;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** @noinspection unused*/
public enum EntityType {
	STATION,
	ARTIST,
	ALBUM,
	PLAYLIST,
	TAG,
	SONG_VIDEO,
	PROFILE,
	PODCAST,
	AUDIOBOOK,
	AUDIOBOOK_AUTHOR,
	LIVE_BROADCAST;

	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(EntityType.values());

	public static EnumEntries getEntries() {
		return $ENTRIES;
	}

}
