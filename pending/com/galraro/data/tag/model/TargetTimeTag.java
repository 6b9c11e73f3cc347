package com.galraro.data.tag.model;

import kotlin.enums.EnumEntries;

import n1.G_2;

public enum TargetTimeTag {

    /**
     * Each constant carries the exact string sent to the API; use getValue(), not name().
     */
    AM("#@TT#AM"),
    PM("#@TT#PM");

    private static final EnumEntries $ENTRIES = G_2.i(values());
    private final String value;

    TargetTimeTag(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
