package com.galraro.data.stream.model;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;
/**
 * The types of origin for audio content, as expected by the API.
 */
public enum StreamProvider {

    /**
     * Content hosted by the platform itself.
     */
    @SerializedName(value = "Tuned", alternate = {"TUNED"})
    TUNED,

    /**
     * Content hosted by external providers.
     */
    @SerializedName(value = "External", alternate = {"EXTERNAL"})
    EXTERNAL;

    /**
     * Built once from values() in declaration order, TUNED then EXTERNAL.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
