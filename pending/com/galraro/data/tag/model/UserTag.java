package com.galraro.data.tag.model;

import kotlin.enums.EnumEntries;

import n1.G_2;

public enum UserTag {

    /**
     * The value, not the constant name, is what gets sent as a user tag.
     */
    DJ("#@US#DJ");

    private static final EnumEntries $ENTRIES = G_2.i(values());
    private final String value;

    UserTag(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
