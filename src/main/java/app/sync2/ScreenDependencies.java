/*
 * Bundles nine collaborators in final fields set once by the constructor: user, artist, station
 * and auth repositories, the device repository, analytics context, player settings, media file
 * cache and config. Several getters return these fields under other names, and two of them return
 * the analytics context.
 */
package app.sync2;

import app.galsalin.AppConfig;
import app.storage2.MediaFileCache;
import player.settings.PlayerSettings;
import com.galraro.data.artist.ArtistRepository;
import com.galraro.data.authentication.AuthRepository;
import com.galraro.data.station.StationRepository;
import g8.AnalyticsContext;

public final class ScreenDependencies {
    public final AppConfig appConfig;
    public final ArtistRepository artistRepository;
    public final AuthRepository authRepository;
    public final g8.DeviceRepository deviceRepository;
    public final AnalyticsContext analyticsContext;
    public final MediaFileCache mediaFileCache;
    public final PlayerSettings playerSettings;
    public final StationRepository stationRepository;
    public final com.galraro.data.user.UserRepository userRepository;

    public ScreenDependencies(com.galraro.data.user.UserRepository userRepository, ArtistRepository artistRepository, StationRepository stationRepository, AuthRepository authRepository, g8.DeviceRepository deviceRepository, AnalyticsContext analyticsContext, PlayerSettings playerSettings, MediaFileCache mediaFileCache, AppConfig appConfig) {
        this.userRepository = userRepository;
        this.artistRepository = artistRepository;
        this.stationRepository = stationRepository;
        this.authRepository = authRepository;
        this.deviceRepository = deviceRepository;
        this.analyticsContext = analyticsContext;
        this.playerSettings = playerSettings;
        this.mediaFileCache = mediaFileCache;
        this.appConfig = appConfig;
    }

    /** The local store (the component's RealmCache), as the cache sinks read it. */
    public AnalyticsContext getRealmCache() {
        return analyticsContext;
    }
    // The station screen's names for its collaborators (StationActionsLambda, StationActionHandler).
    public AuthRepository getAuthenticationRepository() {
        return authRepository;
    }

    /**
     * Returns the playerSettings field itself; no copy is made.
     */
    public PlayerSettings getSettings() {
        return playerSettings;
    }

    /**
     * Returns the same object as getRealmCache, so state seen through either name is shared.
     */
    public AnalyticsContext getLocalCache() {
        return analyticsContext;
    }

    /**
     * Returns the device repository as declared, without casting it to a concrete device type.
     */
    public g8.DeviceRepository getDeviceInfo() {
        return deviceRepository;
    }

    /**
     * Only the station repository goes by this name here; the artist repository has no getter and
     * is read through its field.
     */
    public StationRepository getRepository() {
        return stationRepository;
    }
}
