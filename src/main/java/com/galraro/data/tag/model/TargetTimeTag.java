/*
 * Two time-of-day tags, each holding the fixed string that getValue returns wherever the raw tag
 * text is needed; getEntries lists them in declaration order.
 */
package com.galraro.data.tag.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;
public enum TargetTimeTag {

    AM("#@TT#AM"),
    PM("#@TT#PM");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    TargetTimeTag(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
