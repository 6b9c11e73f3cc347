/*
 * Login kinds that Gson maps to and from the capitalized names in each SerializedName, so EMAIL is
 * read and written as Email; getEntries lists them in declaration order.
 */
package com.galraro.data.tpauthentication.model;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;
public enum TPLoginType {

    @SerializedName("Email")
    EMAIL,

    @SerializedName("Msisdn")
    MSISDN,

    @SerializedName("Facebook")
    FACEBOOK,

    @SerializedName("Unknown")
    UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
