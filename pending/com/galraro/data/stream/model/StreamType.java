package com.galraro.data.stream.model;

import kotlin.enums.EnumEntries;

import n1.G_2;

public enum StreamType {
    Music,
    Podcast,
    Audiobook;

    /**
     * Entries follow declaration order: Music, Podcast, Audiobook.
     */
    private static final EnumEntries $ENTRIES = G_2.i(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
