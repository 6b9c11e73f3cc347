/*
 * Holds a single track repository, fixed at construction, under the field name repository.
 */
package app.sync2;

import com.galraro.data.track.TrackRepository;

public final class TrackHolder {
    public final TrackRepository repository;

    public TrackHolder(TrackRepository trackRepository) {
        this.repository = trackRepository;
    }
}
