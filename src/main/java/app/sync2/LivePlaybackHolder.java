/*
 * Bundles eight dependencies for live playback as public final fields: the stream, user, device
 * and track repositories, the player settings, the authentication repository, the live service and
 * the app config. The constructor only stores its arguments, in the order they are declared. It
 * does not check them for null and calls none of them. Readers therefore see exactly the instances
 * that were passed in, and no field can be reassigned afterwards.
 */
package app.sync2;

import app.galsalin.AppConfig;
import g8.DeviceRepository;
import com.galraro.data.user.UserRepository;
import com.galraro.data.authentication.AuthRepository;
import com.galraro.data.live.LiveService;
import com.galraro.data.stream.StreamRepository;
import com.galraro.data.track.TrackRepository;
import player.settings.PlayerSettings;

public final class LivePlaybackHolder {

    public final StreamRepository streamSource;
    public final UserRepository gateway;
    public final DeviceRepository store;
    public final TrackRepository trackSource;
    public final PlayerSettings adSource;
    public final AuthRepository authSource;
    public final LiveService liveSource;
    public final AppConfig flowSource;

    public LivePlaybackHolder(StreamRepository a_streamSource,
                              UserRepository a_gateway,
                              DeviceRepository a_store,
                              TrackRepository a_trackSource,
                              PlayerSettings a_adSource,
                              AuthRepository a_authSource,
                              LiveService a_liveSource,
                              AppConfig a_flowSource) {
        streamSource = a_streamSource;
        gateway = a_gateway;
        store = a_store;
        trackSource = a_trackSource;
        adSource = a_adSource;
        authSource = a_authSource;
        liveSource = a_liveSource;
        flowSource = a_flowSource;
    }

}
