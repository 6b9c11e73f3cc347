package com.galraro.data.podcast.model.response;

import G6.b_2;

public final class PodcastContext {

    /**
     * Maps the serialized "IsInCollection" key onto isFavourited.
     */
    @b_2("IsInCollection")
    private final boolean isFavourited;

    public PodcastContext(boolean isFavourited) {
        this.isFavourited = isFavourited;
    }

    public final boolean isFavourited() {
        return isFavourited;
    }
}
