/*
 * Two padding styles with string values. fromValue passes the lookup to the SortModeLookupKt
 * instance held in Companion.
 */
package app.content.layout;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaddingStyle {
	STANDARD("standard"),
	PADDED("padded");

	private final String value;

	PaddingStyle(String value) {
		this.value = value;
	}

	public final String getValue() {
		return this.value;
	}

	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(PaddingStyle.values());
	/**
	 * Companion is set during class initialization, so it already exists when any code calls
	 * fromValue.
	 */
	public static final SortModeLookupKt Companion = new SortModeLookupKt();

	public static PaddingStyle fromValue(String value) {
		return Companion.fromValue(value);
	}

	public static EnumEntries getEntries() {
		return $ENTRIES;
	}

}
