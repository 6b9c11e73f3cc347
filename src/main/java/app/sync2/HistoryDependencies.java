/*
 * Carries the user, device, family profile, analytics, auth and session collaborators, and builds
 * a profile source from two of them on request. It also exposes an atomic ready flag that starts
 * false and is shared by whoever holds this object.
 */
package app.sync2;

import app.analytics.AnalyticsTracker;
import com.galraro.data.authentication.AuthRepository;
import com.galraro.data.user.SessionManager2;
import g8.AnalyticsContext;

public final class HistoryDependencies {
    public final AnalyticsContext analyticsContext;
    public final AuthRepository authRepository;
    public final g8.DeviceRepository deviceRepository;
    public final repository.FamilyProfileRepository profileContext;
    public final SessionManager2 sessionManager;
    public final com.galraro.data.user.UserRepository userRepository;

    public HistoryDependencies(com.galraro.data.user.UserRepository userRepository, g8.DeviceRepository deviceRepository, repository.FamilyProfileRepository profileContext, AnalyticsContext analyticsContext, AuthRepository authRepository, SessionManager2 sessionManager2, AnalyticsTracker analyticsTracker) {
        this.userRepository = userRepository;
        this.deviceRepository = deviceRepository;
        this.profileContext = profileContext;
        this.analyticsContext = analyticsContext;
        this.authRepository = authRepository;
        this.sessionManager = sessionManager2;
    }

    /** Set by the reload posted after a profile edit (runnables.DelayedAction kind 3). */
    public final java.util.concurrent.atomic.AtomicBoolean readyFlag = new java.util.concurrent.atomic.AtomicBoolean();

    /** The signed-in user's family profiles, as the editor's refresh step reloads them. */
    public FenriRixProfiles getProfileSource() {
        // A new FenriRixProfiles is built on every call from the user repository and the family
        // profile repository. Nothing is cached here, so each caller gets its own instance.
        return new FenriRixProfiles(userRepository, profileContext);
    }
}
