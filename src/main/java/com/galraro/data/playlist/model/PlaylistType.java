/*
 * Three playlist kinds, each carrying a fixed lowercase string that getValue returns unchanged.
 */
package com.galraro.data.playlist.model;

public enum PlaylistType {
    SONG("song"), VIDEO("video"), ALBUM("album");

    PlaylistType(String value) {
        this.value = value;
    }

    private final String value;

    public final String getValue() {
        return value;
    }
}
