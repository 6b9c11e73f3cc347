/*
 * Realm-persisted playback progress for one chapter of an audiobook, holding both ids, a played
 * flag, elapsed time and duration behind plain getters and setters.
 */
package com.galraro.data.realm.model;

import io.realm.RealmObject;

public class roAudiobookChapterReadHistory extends RealmObject {
    private int audiobookId;
    private int audiobookChapterId;
    private boolean isPlayed;
    private long elapsedTime;
    private long duration;

    /**
     * Both ids and both times start at -1 instead of Java's zero default, so a fresh object still
     * reading -1 has not had that setter called; isPlayed stays false.
     */
    public roAudiobookChapterReadHistory() {
        this.audiobookChapterId = -1;
        this.audiobookId = -1;
        this.elapsedTime = -1;
        this.duration = -1;
    }

    public final int getAudiobookChapterId() {
        return audiobookChapterId;
    }

    public final int getAudiobookId() {
        return audiobookId;
    }

    public final long getDuration() {
        return duration;
    }

    public final long getElapsedTime() {
        return elapsedTime;
    }

    public final boolean isPlayed() {
        return isPlayed;
    }

    /**
     * The setters store values as given, with no range or consistency checks between elapsed time
     * and duration.
     */
    public final void setAudiobookChapterId(int audiobookChapterId) {
        this.audiobookChapterId = audiobookChapterId;
    }

    public final void setAudiobookId(int audiobookId) {
        this.audiobookId = audiobookId;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public final void setPlayed(boolean played) {
        isPlayed = played;
    }
}
