package app.content.layout;

import enumlist.ExtendedList;
import factory.EnumEntriesFactory;

/** @noinspection unused*/
public enum EntityType {
	/**
	 * No string values here; ordinals come from this order and SwitchMaps keys its table by them.
	 */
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

	private static final ExtendedList $ENTRIES = EnumEntriesFactory.entriesOf(EntityType.values());

	public static ExtendedList getEntries() {
		return $ENTRIES;
	}

}
