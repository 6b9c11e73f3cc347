/*
 * Keeps only a track repository, in a public final field.
 */
package app.sync2;

import app.galsalin.AppConfig;
import g8.DeviceRepository;
import com.galraro.data.user.UserRepository;
import app.storage2.MediaFileCache;
import com.galraro.data.authentication.AuthRepository;
import com.galraro.data.stream.StreamRepository;
import com.galraro.data.track.TrackRepository;

public final class TrackHolder2 {

    public final TrackRepository trackSource;

    /**
     * Accepts seven collaborators but stores only the track repository. The other six arguments
     * are not read anywhere in this class.
     */
    public TrackHolder2(final TrackRepository a_trackSource,
                        final UserRepository userRepository,
                        final DeviceRepository a_store,
                        final StreamRepository a_streamSource,
                        final MediaFileCache playlistSource,
                        final AuthRepository trackSource2,
                        final AppConfig a_tokenStore) {
        trackSource = a_trackSource;
    }

}
