/*
 * Pairs a station repository with a user repository, and the constructor stores both once in
 * public final fields.
 */
package app.sync2;

import com.galraro.data.user.UserRepository;
import com.galraro.data.station.StationRepository;

public final class StationHolder {

    public final StationRepository stationSource;
    public final UserRepository gateway;

    public StationHolder(final StationRepository a_stationSource,
                         final UserRepository a_gateway) {
        stationSource = a_stationSource;
        gateway = a_gateway;
    }

}
