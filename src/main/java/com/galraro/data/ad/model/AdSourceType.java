/*
 * Ad source kinds as Gson reads and writes them: each constant is written in its capitalised
 * value, such as "Station", and also read from its all-caps alternate, such as "STATION".
 */
package com.galraro.data.ad.model;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum AdSourceType {
    @SerializedName(value = "None", alternate = "NONE")
    NONE,
    @SerializedName(value = "Station", alternate = "STATION")
    STATION,
    @SerializedName(value = "Album", alternate = "ALBUM")
    ALBUM,
    @SerializedName(value = "Playlist", alternate = "PLAYLIST")
    PLAYLIST;

    /**
     * Built once from values(), so it lists the four constants in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
