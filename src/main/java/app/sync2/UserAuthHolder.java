/*
 * Holds the user, authentication and device repositories, an AnalyticsContext and a
 * SessionManager2, and also serves as a DeviceTokenRegistrar. Registering a device token is handed
 * to SessionStepsKt.registerDeviceToken together with the held user repository. The other four
 * fields are only stored here, for callers to read.
 */
package app.sync2;

import g8.AnalyticsContext;
import g8.DeviceRepository;
import com.galraro.data.user.UserRepository;
import com.galraro.data.authentication.AuthRepository;
import com.galraro.data.user.SessionManager2;

public final class UserAuthHolder implements DeviceTokenRegistrar {

    public final UserRepository userRepository;
    public final AuthRepository authRepository;
    public final DeviceRepository deviceInfo;
    public final AnalyticsContext playlistCache;
    public final SessionManager2 userStore;

    public UserAuthHolder(final UserRepository a_gateway,
                          final AuthRepository a_authSource,
                          final DeviceRepository a_store,
                          final AnalyticsContext a_playlistCache,
                          final SessionManager2 a_userStore) {
        userRepository = a_gateway;
        authRepository = a_authSource;
        deviceInfo = a_store;
        playlistCache = a_playlistCache;
        userStore = a_userStore;
    }

    /** Registers the device's token as a device login of the signed-in user (POST users/me/logins). */
    @Override
    public io.reactivex.Single<Boolean> registerDeviceToken(String uniqueId, String token) {
        // Passes the stored userRepository along with both arguments as given, and returns the
        // resulting Single unchanged.
        return SessionStepsKt.registerDeviceToken(userRepository, uniqueId, token);
    }

}
