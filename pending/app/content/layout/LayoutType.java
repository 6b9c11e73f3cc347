package app.content.layout;

import enumlist.ExtendedList;
import factory.EnumEntriesFactory;

public enum LayoutType {
	SHELF("shelf"),
	GRID("grid"),
	/**
	 * HORIZONTAL_GRID's string is "list", not a form of its name; matching by name would miss it.
	 */
	HORIZONTAL_GRID("list"),
	VERTICAL_LIST("verticallist");

	private final String value;

	LayoutType(String value) {
		this.value = value;
	}

	public final String getValue() {
		return this.value;
	}

	/**
	 * Entries follow declaration order, so GRID precedes HORIZONTAL_GRID.
	 */
	private static final ExtendedList $ENTRIES = EnumEntriesFactory.entriesOf(LayoutType.values());
	public static final ShelfTypeLookupKt Companion = new ShelfTypeLookupKt();

	public static ExtendedList getEntries() {
		return $ENTRIES;
	}

}
