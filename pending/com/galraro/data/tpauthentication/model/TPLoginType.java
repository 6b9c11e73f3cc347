package com.galraro.data.tpauthentication.model;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;

import n1.G_2;

public enum TPLoginType {

    /**
     * Serialized names are capitalized words, not the constant names.
     */
    @SerializedName("Email")
    EMAIL,

    @SerializedName("Msisdn")
    MSISDN,

    @SerializedName("Facebook")
    FACEBOOK,

    @SerializedName("Unknown")
    UNKNOWN;

    private static final EnumEntries $ENTRIES = G_2.i(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
