/*
 * Four layout kinds, each with a string value. fromValue hands the string to the ShelfTypeLookupKt
 * instance held in Companion.
 */
package app.content.layout;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LayoutType {
	SHELF("shelf"),
	GRID("grid"),
	/**
	 * This value is "list", not a form of the constant's own name, so string lookups must use
	 * "list" to reach it.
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

	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(LayoutType.values());
	public static final ShelfTypeLookupKt Companion = new ShelfTypeLookupKt();

	public static LayoutType fromValue(String value) {
		return Companion.fromValue(value);
	}

	public static EnumEntries getEntries() {
		return $ENTRIES;
	}

}
