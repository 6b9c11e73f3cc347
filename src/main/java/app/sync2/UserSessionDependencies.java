package app.sync2;

import app.galsalin.AppConfig;
import app.analytics.AnalyticsTracker;
import com.galraro.data.authentication.AuthRepository;
import com.galraro.data.user.SessionManager2;
import g8.AnalyticsContext;
import playback.PlaybackController;

/**
 * Holds session-level collaborators, including playback. appConfig is accepted but not kept.
 */
public final class UserSessionDependencies {
    public final AuthRepository authRepository;
    public final AnalyticsContext analyticsContext;
    public final AnalyticsTracker analyticsSink;
    public final g8.DeviceRepository deviceRepository;
    public final PlaybackController playbackManager;
    public final SessionManager2 sessionManager;
    public final com.galraro.data.user.UserRepository userRepository;

    /**
     * The tracker is kept as analyticsSink.
     */
    public UserSessionDependencies(com.galraro.data.user.UserRepository userRepository, AuthRepository authRepository, AnalyticsContext analyticsContext, g8.DeviceRepository deviceRepository, PlaybackController playbackManager, SessionManager2 sessionManager2, AppConfig appConfig, AnalyticsTracker analyticsTracker) {
        this.userRepository = userRepository;
        this.authRepository = authRepository;
        this.analyticsContext = analyticsContext;
        this.deviceRepository = deviceRepository;
        this.playbackManager = playbackManager;
        this.sessionManager = sessionManager2;
        this.analyticsSink = analyticsTracker;
    }

    /** The local store (the component's RealmCache), as the session handlers read it. */
    public AnalyticsContext getRealmCache() {
        return analyticsContext;
    }

    /** The auth repository, as the login step reads it. */
    public AuthRepository getAuthService() {
        return authRepository;
    }

    /** The auth repository, as the sign-in steps read it (token, device authentication). */
    public AuthRepository getTokenStore() {
        return authRepository;
    }

    /** The local store, as the sign-in steps read it (realm migration and backup). */
    public AnalyticsContext getAnalytics() {
        return analyticsContext;
    }

    /** The device, as the sign-in error handlers read it. */
    public g8.DeviceRepository getDeviceInfo() {
        return deviceRepository;
    }

    /** The guest's session that a sign-in on this device ends (its player queue). */
    public GuestSessionState getUserState() {
        return new GuestSessionState(sessionManager.getContext());
    }

    /** What a failed sign-in step runs: the stored session goes, the user record stays (SessionManager2.clear). */
    public Runnable getErrorHandler() {
        return sessionManager::clear;
    }
}
