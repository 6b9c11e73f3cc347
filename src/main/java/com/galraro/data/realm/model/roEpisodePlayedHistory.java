/*
 * Realm-persisted playback record for one episode, holding its id, elapsed time and a finished
 * flag.
 */
package com.galraro.data.realm.model;

import io.realm.RealmObject;

public class roEpisodePlayedHistory extends RealmObject {

    private int episodeId;
    private long elapsedTime;
    private boolean isFinished;

    /**
     * Only episodeId and elapsedTime are set to -1; isFinished keeps the false default.
     */
    public roEpisodePlayedHistory() {
        this.episodeId = -1;
        this.elapsedTime = -1;
    }

    public final long getElapsedTime() {
        return elapsedTime;
    }

    public final int getEpisodeId() {
        return episodeId;
    }

    public final boolean isFinished() {
        return isFinished;
    }

    public final void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public final void setEpisodeId(int episodeId) {
        this.episodeId = episodeId;
    }

    public final void setFinished(boolean finished) {
        isFinished = finished;
    }
}
