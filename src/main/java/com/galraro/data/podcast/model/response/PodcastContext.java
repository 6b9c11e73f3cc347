/*
 * Holds the single collection flag that Gson parses from a podcast context response.
 */
package com.galraro.data.podcast.model.response;

import com.google.gson.annotations.SerializedName;

public final class PodcastContext {

    /**
     * Gson fills this from the JSON key IsInCollection, whose name differs from the Java field.
     */
    @SerializedName("IsInCollection")
    private final boolean isFavourited;

    public PodcastContext(boolean isFavourited) {
        this.isFavourited = isFavourited;
    }

    public final boolean isFavourited() {
        return isFavourited;
    }
}
