/*
 * Ad providers as Gson reads and writes them: each constant is written in its mixed-case value and
 * also read from its alternates, so ADMOB accepts "AdMob", "ADMOB" and "Admob".
 */
package com.galraro.data.ad.model;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum AdProvider {
    @SerializedName(value = "None", alternate = "NONE")
    NONE,
    @SerializedName(value = "Triton", alternate = "TRITON")
    TRITON,
    @SerializedName(value = "AdMob", alternate = {"ADMOB", "Admob"})
    ADMOB,
    @SerializedName(value = "Tuned", alternate = "TUNED")
    TUNED;

    /**
     * Built once from values(), so it lists the four constants in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
