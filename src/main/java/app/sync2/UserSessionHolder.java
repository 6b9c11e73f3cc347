package app.sync2;

import app.galsalin.AppConfig;
import app.analytics.AnalyticsTracker;
import g8.AnalyticsContext;
import g8.DeviceRepository;
import com.galraro.data.user.UserRepository;
import com.galraro.data.authentication.AuthRepository;
import com.galraro.data.user.SessionManager2;

/**
 * Holds the user, auth, analytics, device and session dependencies as final fields.
 */
public final class UserSessionHolder {

    public final UserRepository gateway;
    public final AuthRepository authSource;
    public final AnalyticsContext playlistCache;
    public final DeviceRepository store;
    public final SessionManager2 userStore;
    public final AnalyticsTracker analyticsSource;

    /**
     * The AppConfig argument is not stored. The other six go into the field of matching type, so
     * argument order must follow this signature.
     */
    public UserSessionHolder(final AppConfig a_tokenStore,
                             final AnalyticsTracker a_analyticsSource,
                             final AuthRepository a_authSource,
                             final SessionManager2 a_userStore,
                             final DeviceRepository a_store,
                             final AnalyticsContext a_playlistCache,
                             final UserRepository a_gateway) {
        gateway = a_gateway;
        authSource = a_authSource;
        playlistCache = a_playlistCache;
        store = a_store;
        userStore = a_userStore;
        analyticsSource = a_analyticsSource;
    }

    /** The user repository, as the session handlers read it. */
    public UserRepository getUserRepository() {
        return gateway;
    }

    /** The session store, as the session handlers read it. */
    public SessionManager2 getSessionManager() {
        return userStore;
    }

    /** The local store (the component's RealmCache), as the session handlers read it. */
    public AnalyticsContext getLibraryRepository() {
        return playlistCache;
    }

    /** Told when the Facebook sign-in has loaded its user (UserUpdateHandler 0). */
    public SignInEvents getListener() {
        return new SignInEvents(analyticsSource, userStore);
    }

    /** Told when the Facebook sign-in chain fails (UserUpdateHandler 1). */
    public SignInEvents getErrorListener() {
        return new SignInEvents(analyticsSource, userStore);
    }
}
