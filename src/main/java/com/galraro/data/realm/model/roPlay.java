/*
 * Realm object holding one timestamp, which reads -1 until setTimestamp stores a value.
 */
package com.galraro.data.realm.model;

import io.realm.RealmObject;

public class roPlay extends RealmObject {
    private long timestamp;

    public roPlay() {
        this.timestamp = -1;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
