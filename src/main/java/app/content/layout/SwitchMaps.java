/*
 * Builds four int arrays, one per enum type, that turn a constant's ordinal into a case number
 * starting at 1. Each array is sized to values().length and filled once in the static initializer.
 * A switch reads array[constant.ordinal()] and branches on the number. Slots are found through
 * ordinal() at run time, so each case number stays tied to its constant's name even if that enum's
 * declaration order changes.
 */
package app.content.layout;

import com.galraro.data.page.model.Content;

/* Ordinal-to-case lookup tables used by switches over these enums */
public abstract class SwitchMaps {
	public static final int[] $SwitchMap$app$content$layout$ItemWidth;
	public static final int[] $SwitchMap$com$galraro$data$page$model$Content$Item$Type;
	/**
	 * Case numbers follow the order of the assignments below, not enum declaration order. For
	 * example, STATION has ordinal 0 but maps to 6.
	 */
	public static final int[] $SwitchMap$app$content$layout$EntityType;
	public static final int[] $SwitchMap$app$content$layout$LayoutType;

	static {
		// Slots start at 0, and every case number stored here is at least 1. A constant left
		// unassigned therefore matches no numbered case and goes to a switch's default branch.
		int[] widths = new int[ItemWidth.values().length];
		// Each store has its own try. If a named constant is absent from the enum loaded at run
		// time, only that store throws NoSuchFieldError. The catch skips it, the slot stays 0, and
		// the remaining entries are still filled.
		try {
			widths[ItemWidth.FULLWIDTH.ordinal()] = 1;
		} catch(NoSuchFieldError e) {}
		try {
			// INSET has ordinal 1, so widths[1] becomes 2.
			widths[ItemWidth.INSET.ordinal()] = 2;
		} catch(NoSuchFieldError e) {}
		$SwitchMap$app$content$layout$ItemWidth = widths;

		// Thirty-nine named Content.Item.Type constants get case numbers 1 to 39 in the order
		// listed. Any other constant of that type keeps 0.
		int[] itemTypes = new int[Content.Item.Type.values().length];
		try {
			itemTypes[Content.Item.Type.HEADING.ordinal()] = 1;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.IMAGE.ordinal()] = 2;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.IMAGE_BY_SUB_PACKAGE.ordinal()] = 3;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.PARAGRAPH.ordinal()] = 4;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.TAGGED_STATIONS.ordinal()] = 5;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.SUGGESTED_STATIONS.ordinal()] = 6;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.RECOMMENDED_STATIONS.ordinal()] = 7;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.TRENDING_STATIONS.ordinal()] = 8;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.USER_STATIONS.ordinal()] = 9;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.TAGGED_ARTISTS.ordinal()] = 10;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.TRENDING_ARTISTS.ordinal()] = 11;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.RECOMMENDED_ARTISTS.ordinal()] = 12;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.USER_ARTISTS.ordinal()] = 13;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.TAGGED_ALBUMS.ordinal()] = 14;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.TRENDING_ALBUMS.ordinal()] = 15;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.NEW_RELEASES_ALBUMS.ordinal()] = 16;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.USER_ALBUMS.ordinal()] = 17;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.TAGGED_PLAYLISTS.ordinal()] = 18;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.TRENDING_PLAYLISTS.ordinal()] = 19;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.RECOMMENDED_PLAYLISTS.ordinal()] = 20;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.ONBOARDING_TAG_PLAYLISTS.ordinal()] = 21;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.TRENDING_PLAYLISTS_BYTAGTYPE.ordinal()] = 22;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.LIVEBROADCAST_LIVE.ordinal()] = 23;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.LIVEBROADCAST_UPCOMING.ordinal()] = 24;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.PLAYLIST_TRACKS.ordinal()] = 25;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.TAGGED_PODCASTS.ordinal()] = 26;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.USER_PODCASTS.ordinal()] = 27;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.NEW_PODCASTS.ordinal()] = 28;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.TRENDING_PODCASTS.ordinal()] = 29;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.PODCASTS_HOSTS.ordinal()] = 30;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.TAGGED_AUDIOBOOKS.ordinal()] = 31;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.USER_AUDIOBOOKS.ordinal()] = 32;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.NEW_AUDIOBOOKS.ordinal()] = 33;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.AUDIOBOOK_AUTHORS.ordinal()] = 34;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.DISCOVER_BYTAG.ordinal()] = 35;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.TAGGED_USERS.ordinal()] = 36;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.BANNER_AD.ordinal()] = 37;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.SPACING.ordinal()] = 38;
		} catch(NoSuchFieldError e) {}
		try {
			itemTypes[Content.Item.Type.SEPARATOR.ordinal()] = 39;
		} catch(NoSuchFieldError e) {}
		$SwitchMap$com$galraro$data$page$model$Content$Item$Type = itemTypes;

		int[] entityTypes = new int[EntityType.values().length];
		try {
			// SONG_VIDEO has ordinal 5 yet gets case 1. All eleven EntityType constants are
			// listed, so a slot here stays 0 only if its store fails.
			entityTypes[EntityType.SONG_VIDEO.ordinal()] = 1;
		} catch(NoSuchFieldError e) {}
		try {
			entityTypes[EntityType.TAG.ordinal()] = 2;
		} catch(NoSuchFieldError e) {}
		try {
			entityTypes[EntityType.AUDIOBOOK.ordinal()] = 3;
		} catch(NoSuchFieldError e) {}
		try {
			entityTypes[EntityType.ALBUM.ordinal()] = 4;
		} catch(NoSuchFieldError e) {}
		try {
			entityTypes[EntityType.ARTIST.ordinal()] = 5;
		} catch(NoSuchFieldError e) {}
		try {
			entityTypes[EntityType.STATION.ordinal()] = 6;
		} catch(NoSuchFieldError e) {}
		try {
			entityTypes[EntityType.PLAYLIST.ordinal()] = 7;
		} catch(NoSuchFieldError e) {}
		try {
			entityTypes[EntityType.LIVE_BROADCAST.ordinal()] = 8;
		} catch(NoSuchFieldError e) {}
		try {
			entityTypes[EntityType.PROFILE.ordinal()] = 9;
		} catch(NoSuchFieldError e) {}
		try {
			entityTypes[EntityType.PODCAST.ordinal()] = 10;
		} catch(NoSuchFieldError e) {}
		try {
			entityTypes[EntityType.AUDIOBOOK_AUTHOR.ordinal()] = 11;
		} catch(NoSuchFieldError e) {}
		$SwitchMap$app$content$layout$EntityType = entityTypes;

		int[] layoutTypes = new int[LayoutType.values().length];
		try {
			layoutTypes[LayoutType.SHELF.ordinal()] = 1;
		} catch(NoSuchFieldError e) {}
		try {
			// HORIZONTAL_GRID (ordinal 2) gets 2 and GRID (ordinal 1) gets 3, so the finished
			// array reads [1, 3, 2, 4].
			layoutTypes[LayoutType.HORIZONTAL_GRID.ordinal()] = 2;
		} catch(NoSuchFieldError e) {}
		try {
			layoutTypes[LayoutType.GRID.ordinal()] = 3;
		} catch(NoSuchFieldError e) {}
		try {
			layoutTypes[LayoutType.VERTICAL_LIST.ordinal()] = 4;
		} catch(NoSuchFieldError e) {}
		$SwitchMap$app$content$layout$LayoutType = layoutTypes;
	}

}
