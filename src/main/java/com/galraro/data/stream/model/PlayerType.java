package com.galraro.data.stream.model;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;
/**
 * Player identification types supported by the API.
 */
public enum PlayerType {

    /**
     * API value: `mobile_phone`
     */
    @SerializedName("mobile_phone")
    MOBILE,

    /**
     * API value: `tablet`
     */
    @SerializedName("tablet")
    TABLET,

    /**
     * API value: `auto`
     */
    @SerializedName("auto")
    CAR,

    /**
     * API value: `watch`
     */
    @SerializedName("watch")
    WATCH,

    /**
     * API value: `tv`
     */
    @SerializedName("tv")
    TV;

    /**
     * Built once from values(), so the returned entries follow declaration order; reordering
     * constants changes that order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Returns the shared entries built at class load, not a new list per call.
     */
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
