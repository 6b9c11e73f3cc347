/*
 * Wraps a Station as a MediaAsset, taking the station id as the asset id and its play URL as the
 * second argument, and keeps the station.
 */
package app.dranera;

import com.galraro.data.station.model.Station;
import com.galraro.data.stream.model.MediaAsset;

public final class StationMediaAsset extends MediaAsset {
    public final Station station;

    public StationMediaAsset(Station station) {
        super(station.getId(), station.getPlayURL(), null, null, null);
        this.station = station;
    }
}
