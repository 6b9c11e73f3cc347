/*
 * A single-constant tag enum whose getValue returns its stored tag string, with getEntries
 * exposing the constants as a Kotlin EnumEntries list.
 */
package com.galraro.data.tag.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;
public enum UserTag {

    DJ("#@US#DJ");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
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
