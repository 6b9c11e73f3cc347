/*
 * Bundles the auth repository, player settings, user repository, version repository and app
 * config. The constructor stores each argument in a final public field, and the class adds no
 * logic beyond holding them for callers.
 */
package app.sync2;

import app.galsalin.AppConfig;
import player.settings.PlayerSettings;
import com.galraro.data.authentication.AuthRepository;
import com.galraro.data.version.VersionRepository;

public final class VersionDependencies {
    public final AuthRepository authRepository;
    public final AppConfig appConfig;
    public final PlayerSettings playerSettings;
    public final VersionRepository versionRepository;
    public final com.galraro.data.user.UserRepository userRepository;

    public VersionDependencies(AuthRepository authRepository, PlayerSettings playerSettings, com.galraro.data.user.UserRepository userRepository, VersionRepository versionRepository, AppConfig appConfig) {
        this.authRepository = authRepository;
        this.playerSettings = playerSettings;
        this.userRepository = userRepository;
        this.versionRepository = versionRepository;
        this.appConfig = appConfig;
    }
}
