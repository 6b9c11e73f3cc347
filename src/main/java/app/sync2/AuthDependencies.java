/*
 * Bundles the user, device and auth repositories with the app config. Each is passed once to the
 * constructor and kept in a final field, so callers can take all four from one object.
 */
package app.sync2;

import app.galsalin.AppConfig;
import com.galraro.data.authentication.AuthRepository;

public final class AuthDependencies {
    public final AuthRepository authRepository;
    public final g8.DeviceRepository deviceRepository;
    public final com.galraro.data.user.UserRepository userRepository;
    public final AppConfig appConfig;

    public AuthDependencies(com.galraro.data.user.UserRepository userRepository, g8.DeviceRepository deviceRepository, AuthRepository authRepository, AppConfig appConfig) {
        this.userRepository = userRepository;
        this.deviceRepository = deviceRepository;
        this.authRepository = authRepository;
        this.appConfig = appConfig;
    }
}
