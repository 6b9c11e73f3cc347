/*
 * Eight product kinds, each tied to a lowercase string that getValue returns.
 */
package com.galraro.data.realm.model;

public enum ProductType {
    /**
     * LOCAL_MIX maps to user and SONGS to songs, so constant names and their strings do not always
     * match.
     */
    STATION("station"), LOCAL_MIX("user"), ALBUM("album"), ARTIST("artist"), PLAYLIST("playlist"), PODCAST("podcast"), AUDIOBOOK("audiobook"), SONGS("songs");

    public final String getValue() {
        return value;
    }

    ProductType(String value) {
        this.value = value;
    }

    private final String value;
}
