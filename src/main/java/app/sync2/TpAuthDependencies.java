/*
 * Bundles the user, auth and TpAuthentication repositories, the analytics context and tracker, the
 * device repository, the session manager and the config. It exposes them again through one-line
 * getters under other names. Fields are final and set once, so each getter returns the same object
 * on every call.
 */
package app.sync2;

import app.galsalin.AppConfig;
import app.analytics.AnalyticsTracker;
import com.galraro.data.authentication.AuthRepository;
import com.galraro.data.tpauthentication.TpAuthenticationRepository;
import com.galraro.data.user.SessionManager2;
import g8.AnalyticsContext;

public final class TpAuthDependencies {
    public final AuthRepository authRepository;
    public final AnalyticsContext analyticsContext;
    public final AnalyticsTracker analyticsSink;
    public final g8.DeviceRepository deviceRepository;
    public final SessionManager2 sessionManager;
    public final TpAuthenticationRepository tpAuthRepository;
    public final com.galraro.data.user.UserRepository userRepository;
    public final AppConfig appConfig;

    public TpAuthDependencies(AppConfig appConfig, AnalyticsTracker analyticsTracker, AuthRepository authRepository, TpAuthenticationRepository tpAuthRepository, SessionManager2 sessionManager2, g8.DeviceRepository deviceRepository, AnalyticsContext analyticsContext, com.galraro.data.user.UserRepository userRepository) {
        this.userRepository = userRepository;
        this.authRepository = authRepository;
        this.tpAuthRepository = tpAuthRepository;
        this.analyticsContext = analyticsContext;
        this.deviceRepository = deviceRepository;
        this.sessionManager = sessionManager2;
        this.appConfig = appConfig;
        this.analyticsSink = analyticsTracker;
    }

    // The same collaborators under the names the email sign-in's steps read them by.
    public com.galraro.data.user.UserRepository getGateway() { return userRepository; }
    public TpAuthenticationRepository getTpAuthSource() { return tpAuthRepository; }
    public AuthRepository getAuthSource() { return authRepository; }
    /**
     * getPlaylistCache and getLibraryRepository both return this one analytics context.
     */
    public AnalyticsContext getPlaylistCache() { return analyticsContext; }
    /**
     * The device repository is returned as declared, with no cast to a concrete device type.
     */
    public g8.DeviceRepository getStore() { return deviceRepository; }
    public SessionManager2 getUserStore() { return sessionManager; }
    /**
     * getTokenStore and getConfig both return appConfig.
     */
    public AppConfig getTokenStore() { return appConfig; }
    public AppConfig getConfig() { return appConfig; }
    /**
     * Returns the same object as getGateway: both hand back userRepository.
     */
    public com.galraro.data.user.UserRepository getRepository() { return userRepository; }
    // The local store and the analytics tracker under the names the registration's last step (DispatchAdapter kind 28) reads them by.
    public AnalyticsContext getLibraryRepository() { return analyticsContext; }
    /**
     * Returns the tracker stored from the constructor's analyticsTracker argument.
     */
    public AnalyticsTracker getAnalytics() { return analyticsSink; }
}
