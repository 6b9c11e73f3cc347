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

    /** The analytics tracker, as the purchase result step reads it. */
    public AnalyticsTracker getAnalytics() {
        return analyticsSink;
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
