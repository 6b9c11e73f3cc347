/*
 * Names what a station vote targets, a track or an artist, with getType giving its capitalized
 * text form.
 */
package com.galraro.data.station.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VoteCategory {

    /**
     * Differs from name(): TRACK.getType() is "Track", not "TRACK".
     */
    TRACK("Track"),

    ARTIST("Artist");

    private static final EnumEntries<VoteCategory> entries = EnumEntriesKt.enumEntries(values());

    private final String type;

    public static EnumEntries<VoteCategory> getEntries() {
        return entries;
    }

    VoteCategory(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
