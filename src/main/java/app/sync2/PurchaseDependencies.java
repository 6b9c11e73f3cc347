package app.sync2;

import app.galsalin.AppConfig;
import app.analytics.AnalyticsTracker;
import com.galraro.data.authentication.AuthRepository;
import com.galraro.data.packages.PackageRepository;
import com.galraro.data.user.SessionManager2;
import g8.AnalyticsContext;

/**
 * Holds purchase collaborators. The analytics tracker is kept as analyticsSink.
 */
public final class PurchaseDependencies {
    public final AuthRepository authRepository;
    public final AnalyticsContext analyticsContext;
    public final AnalyticsTracker analyticsSink;
    public final g8.DeviceRepository deviceRepository;
    public final PackageRepository packageRepository;
    public final SessionManager2 sessionManager;
    public final com.galraro.data.user.UserRepository userRepository;
    public final AppConfig appConfig;

    /**
     * Every argument is kept, including appConfig and the tracker.
     */
    public PurchaseDependencies(AuthRepository authRepository, g8.DeviceRepository deviceRepository, com.galraro.data.user.UserRepository userRepository, AnalyticsContext analyticsContext, PackageRepository packageRepository, SessionManager2 sessionManager2, AppConfig appConfig, AnalyticsTracker analyticsTracker) {
        this.authRepository = authRepository;
        this.deviceRepository = deviceRepository;
        this.userRepository = userRepository;
        this.analyticsContext = analyticsContext;
        this.packageRepository = packageRepository;
        this.sessionManager = sessionManager2;
        this.appConfig = appConfig;
        this.analyticsSink = analyticsTracker;
    }

    /** The local store (the component's RealmCache), as the purchase steps read it. */
    public AnalyticsContext getRealmCache() {
        return analyticsContext;
    }

    /** The device (app.device.info.DeviceInfo), as the account creation step reads it. */
    public app.device.info.DeviceInfo getStorage() {
        return (app.device.info.DeviceInfo) deviceRepository;
    }

    /** The auth repository, as the device registration step reads it. */
    public AuthRepository getAuthService() {
        return authRepository;
    }

    /**
     * The local store (the component's RealmCache) under the name the account creation's
     * device-conflict recovery reads it by (AuthResultHandler kind 2 moves the data to the new user).
     */
    public AnalyticsContext getAnalytics() {
        return analyticsContext;
    }

    /** Told once the account creation's device-conflict recovery has its user (AuthResultHandler kind 2). */
    public interface SessionListener {
        void onUserChanged();
    }

    /** Told when the account creation's sign-in failed, before the error is looked at (AuthResultHandler). */
    public interface AuthStateListener {
        void onAuthFailed();
    }

    /** The recovered user's sign-in is tracked as a re-login, as the start-up recovery does. */
    public SessionListener getSessionListener() {
        return analyticsSink::trackRelogin;
    }

    /** A failed sign-in drops the stored token, as the other sign-in recoveries do before retrying. */
    public AuthStateListener getAuthStateListener() {
        return sessionManager::clearAuthToken;
    }

    /** The config, as the purchase result step reads it. */
    public AppConfig getFeatureFlags() {
        return appConfig;
    }

    /** The user repository under the name the sign-up steps read it by. */
    public com.galraro.data.user.UserRepository getRepository() {
        return userRepository;
    }

    /** What a failed sign-in step runs: the stored session goes, the user record stays (SessionManager2.clear). */
    public Runnable getErrorHandler() {
        return sessionManager::clear;
    }
}
