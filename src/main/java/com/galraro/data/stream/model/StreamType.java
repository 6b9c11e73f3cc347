/*
 * Names the three kinds of streamed content, and getEntries lists the constants in declaration
 * order.
 */
package com.galraro.data.stream.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;
public enum StreamType {
    Music,
    Podcast,
    Audiobook;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
