/*
 * Realm-persisted progress totals for a whole audiobook: its id, total time, total elapsed time
 * and a finished flag.
 */
package com.galraro.data.realm.model;

import io.realm.RealmObject;

public class roAudiobookReadHistory extends RealmObject {
    private int audiobookId;

    private long totalTime;

    private long totalElapsedTime;

    private boolean isFinished;

    /**
     * The id and both totals start at -1 rather than zero, so -1 shows a value was never set;
     * isFinished defaults to false.
     */
    public roAudiobookReadHistory() {
        this.audiobookId = -1;
        this.totalElapsedTime = -1;
        this.totalTime = -1;
    }

    public final int getAudiobookId() {
        return audiobookId;
    }

    public final long getTotalElapsedTime() {
        return totalElapsedTime;
    }

    public final long getTotalTime() {
        return totalTime;
    }

    public final boolean isFinished() {
        return isFinished;
    }

    public final void setAudiobookId(int audiobookId) {
        this.audiobookId = audiobookId;
    }

    /**
     * The finished flag is independent of the totals; setting it changes neither totalTime nor
     * totalElapsedTime.
     */
    public final void setFinished(boolean isFinished) {
        this.isFinished = isFinished;
    }

    public final void setTotalElapsedTime(long totalElapsedTime) {
        this.totalElapsedTime = totalElapsedTime;
    }

    public final void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }
}
