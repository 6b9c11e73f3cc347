/*
 * Holds a single track repository, fixed at construction and read through a final field.
 */
package app.sync2;

import com.galraro.data.track.TrackRepository;

public final class TrackHolderLite {
    public final TrackRepository trackRepository;

    public TrackHolderLite(TrackRepository trackRepository) {
        this.trackRepository = trackRepository;
    }
}
