package com.galraro.data.station.model;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Both the SerializedName serialized name and getType() hold the same text, so the two must change together.
 */
public enum Rating {

    /**
     * Wire values are capitalized; they must match the server's case.
     */
    @SerializedName("Liked")
    LIKED("Liked"),

    @SerializedName("Disliked")
    DISLIKED("Disliked");

    private static final EnumEntries<Rating> entries = EnumEntriesKt.enumEntries(values());

    private final String type;

    public static EnumEntries<Rating> getEntries() {
        return entries;
    }

    Rating(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }

}
