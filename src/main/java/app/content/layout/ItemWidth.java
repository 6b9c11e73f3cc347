/*
 * Two item widths, each tied to the string getValue returns. getEntries lists them in declaration
 * order.
 */
package app.content.layout;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ItemWidth {
	FULLWIDTH("fullwidth"),
	INSET("inset");

	private final String value;

	ItemWidth(String value) {
		this.value = value;
	}

	public final String getValue() {
		return this.value;
	}

	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(ItemWidth.values());

	public static EnumEntries getEntries() {
		return $ENTRIES;
	}
}
