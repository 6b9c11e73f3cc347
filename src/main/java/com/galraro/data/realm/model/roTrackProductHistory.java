/*
 * Realm record of a played track product: a hash, the product id, two kind flags and the last
 * played date, all read and written through accessors without validation.
 */
package com.galraro.data.realm.model;

import io.realm.RealmObject;

public class roTrackProductHistory extends RealmObject {
    /**
     * hash is stored as supplied; nothing here computes it from the other fields.
     */
    private int hash;
    private int trackProductId;
    private boolean isAudiobookChapter;
    private boolean isEpisode;
    private long lastPlayedDate;

    /**
     * hash, trackProductId and lastPlayedDate start at -1 so unset values differ from zero; both
     * kind flags start false.
     */
    public roTrackProductHistory() {
        this.hash = -1;
        this.trackProductId = -1;
        this.lastPlayedDate = -1;
    }

    public final int getHash() {
        return hash;
    }

    public final long getLastPlayedDate() {
        return lastPlayedDate;
    }

    public final int getTrackProductId() {
        return trackProductId;
    }

    public final boolean isAudiobookChapter() {
        return isAudiobookChapter;
    }

    public final boolean isEpisode() {
        return isEpisode;
    }

    /**
     * The two flags are set separately, so nothing here stops both being true at once.
     */
    public final void setAudiobookChapter(boolean audiobookChapter) {
        isAudiobookChapter = audiobookChapter;
    }

    public final void setEpisode(boolean episode) {
        isEpisode = episode;
    }

    public final void setHash(int hash) {
        this.hash = hash;
    }

    public final void setLastPlayedDate(long lastPlayedDate) {
        this.lastPlayedDate = lastPlayedDate;
    }

    public final void setTrackProductId(int trackProductId) {
        this.trackProductId = trackProductId;
    }
}
