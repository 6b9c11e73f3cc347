/*
 * Implements the account facade on top of the device, auth and user repositories, and keeps
 * further collaborators in final fields for other code. fetchContent chooses between
 * authenticating this device and fetching the user. setParentalControlEnabled writes a string flag
 * into the profile context's preferences.
 */
package app.sync2;

import app.galsalin.AppConfig;
import app.analytics.AnalyticsTracker;
import app.dispatch2.DispatchingCallback;
import app.device.info.DeviceInfo;
import player.settings.PlayerSettings;
import ad.h_2;
import com.galraro.data.authentication.AuthRepository;
import com.galraro.data.fenririx.FenriRixService;
import com.galraro.data.user.SessionManager2;
import g8.AnalyticsContext;
import app.dispatch3.UserFetcher;

public final class LoginDependencies implements app.account.AccountFacade {
    public final AuthRepository authRepository;
    public final g8.CatalogueSource catalogueSource;
    public final g8.DeviceRepository deviceRepository;
    public final AnalyticsContext analyticsContext;
    public final repository.FamilyProfileRepository profileContext;
    public final PlayerSettings playerSettings;
    public final SessionManager2 sessionManager;
    public final com.galraro.data.user.UserRepository userRepository;
    /** Set by the step posted after sign-in (runnables.DelayedAction kind 2). */
    public final java.util.concurrent.atomic.AtomicBoolean readyFlag = new java.util.concurrent.atomic.AtomicBoolean();

    public LoginDependencies(g8.DeviceRepository deviceRepository, AuthRepository authRepository, com.galraro.data.user.UserRepository userRepository, repository.SearchRepository providerContext, g8.CatalogueSource catalogueSource, AnalyticsContext analyticsContext, repository.FamilyProfileRepository profileContext, PlayerSettings playerSettings, SessionManager2 sessionManager2, AppConfig appConfig, AnalyticsTracker analyticsTracker) {
        this.deviceRepository = deviceRepository;
        this.authRepository = authRepository;
        this.userRepository = userRepository;
        this.catalogueSource = catalogueSource;
        this.analyticsContext = analyticsContext;
        this.profileContext = profileContext;
        this.playerSettings = playerSettings;
        this.sessionManager = sessionManager2;
    }

    @Override // P8.AccountFacade
    public io.reactivex.Single fetchContent(boolean z) {
        // With z true, the device is authenticated by its unique id and the result passes through
        // a dispatching callback bound to this object. With z false, no authentication runs and
        // only the user fetch happens.
        if (z) {
            // The device repository must be a DeviceInfo here, or the cast throws
            // ClassCastException before any request is made.
            String uniqueId = ((DeviceInfo) this.deviceRepository).getUniqueId();
            io.reactivex.Single authentication = this.authRepository.authenticateDevice(uniqueId, true);
            return new ad.j(authentication, new DispatchingCallback(this, 22), 0);
        }
        // Without device authentication, the user Single comes straight from UserFetcher, with the
        // same arguments (false, 3) used elsewhere in this package.
        return UserFetcher.fetchUser(this.userRepository, false, 3);
    }

    /**
     * Assumes the profile context is a FenriRixService.
     */
    @Override // P8.AccountFacade
    public void setParentalControlEnabled(boolean z) {
        ((FenriRixService) this.profileContext).getPreferences().putString("parental_control_enabled", String.valueOf(z));
    }
}
