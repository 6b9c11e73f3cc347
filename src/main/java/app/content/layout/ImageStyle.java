/*
 * Lists six image styles, each with a lowercase string value. LANDSCAPE, LANDSCAPE_LARGE and
 * LANDSCAPE_SMALL count as landscape, SQUARE and SQUARE_LARGE count as square, and only the two
 * LARGE styles count as large display.
 */
package app.content.layout;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ImageStyle {
	LANDSCAPE("landscape"),
	SQUARE("square"),
	LANDSCAPE_LARGE("landscapelarge"),
	SQUARE_LARGE("squarelarge"),
	LANDSCAPE_SMALL("landscapesmall"),
	DETAILED("detailed");

	private final String value;

	ImageStyle(String value) {
		this.value = value;
	}

	public final String getValue() {
		return this.value;
	}

	/**
	 * DETAILED is neither landscape nor square, so both this check and isSquare return false for
	 * it.
	 */
	public final boolean isLandscape() {
		return this == LANDSCAPE || this == LANDSCAPE_LARGE || this == LANDSCAPE_SMALL;
	}

	public final boolean isSquare() {
		return this == SQUARE || this == SQUARE_LARGE;
	}

	public final boolean isLargeDisplay() {
		return this == SQUARE_LARGE || this == LANDSCAPE_LARGE;
	}

	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(ImageStyle.values());
	public static final ContentStyleLookupKt Companion = new ContentStyleLookupKt();

	/**
	 * The match itself, and use of defaultValue, is done by the ContentStyleLookupKt instance in
	 * Companion.
	 */
	public static ImageStyle fromValue(String value, ImageStyle defaultValue) {
		return Companion.fromValue(value, defaultValue);
	}

	public static EnumEntries getEntries() {
		return $ENTRIES;
	}
}
