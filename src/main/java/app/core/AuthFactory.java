/*
 * Assembles a UserSessionHolder from seven dependencies, each pulled from its own provider field
 * on every get() call. The variant code does not change the product: variant 0 and every other
 * value run identical steps, fetching in the same order and passing the same values to the same
 * constructor. The casts in get() give each provider's type, for example settingsProvider supplies
 * an AnalyticsContext and credentialProvider a DeviceRepository.
 */
package app.core;

import app.galsalin.AppConfig;
import app.analytics.AnalyticsTracker;
import app.di2.DataModelProvider;
import app.di2.ManagerProvider;
import app.di2.RepositoryProvider;
import app.di2.ServiceProvider;
import app.launcher.OverlayIntentLauncher;
import app.sync2.UserSessionHolder;
import com.galraro.data.authentication.AuthRepository;
import com.galraro.data.user.SessionManager2;
import g8.AnalyticsContext;
import g8.DeviceRepository;
import com.galraro.data.user.UserRepository;
import javax.inject.Provider;

public final class AuthFactory implements Provider {
    public final OverlayIntentLauncher module;

    /**
     * Supplies the UserRepository, which UserSessionHolder receives as its last argument.
     */
    public final DataModelProvider contextProvider;

    public final RepositoryProvider authProvider;

    public final ManagerProvider settingsProvider;

    public final ManagerProvider credentialProvider;

    /**
     * Supplies the SessionManager2.
     */
    public final DataModelProvider userProvider;

    /**
     * Supplies the AppConfig that becomes the holder's first constructor argument.
     */
    public final ServiceProvider eventProvider;

    /**
     * Supplies the AnalyticsTracker.
     */
    public final ManagerProvider profileProvider;

    // Selects which object get() builds.
    public final int variant;

    public AuthFactory(OverlayIntentLauncher module, DataModelProvider contextProvider, RepositoryProvider authProvider, ManagerProvider settingsProvider, ManagerProvider credentialProvider, DataModelProvider userProvider, ServiceProvider eventProvider, ManagerProvider profileProvider, int variant) {
        this.variant = variant;
        this.module = module;
        this.contextProvider = contextProvider;
        this.authProvider = authProvider;
        this.settingsProvider = settingsProvider;
        this.credentialProvider = credentialProvider;
        this.userProvider = userProvider;
        this.eventProvider = eventProvider;
        this.profileProvider = profileProvider;
    }

    @Override
    public final Object get() {
        // Both branches are the same, so variant 0, 1 and 7 all produce an equivalent
        // UserSessionHolder; editing one branch alone would make variant 0 diverge from every
        // other code.
        switch (this.variant) {
            default: {
                UserRepository userRepository = (UserRepository) this.contextProvider.get();
                AuthRepository authRepository = (AuthRepository) this.authProvider.get();
                AnalyticsContext analyticsContext = (AnalyticsContext) this.settingsProvider.get();
                DeviceRepository deviceRepository = (DeviceRepository) this.credentialProvider.get();
                SessionManager2 sessionManager = (SessionManager2) this.userProvider.get();
                AppConfig appConfig = (AppConfig) this.eventProvider.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.profileProvider.get();
                // Any ClassCastException or provider failure happens before this null check of
                // module, so a null module is reported only when all seven fetches succeed.
                this.module.getClass();
                // Argument order differs from fetch order: AppConfig and AnalyticsTracker come
                // first and UserRepository last.
                return new UserSessionHolder(appConfig, analyticsTracker, authRepository, sessionManager, deviceRepository, analyticsContext, userRepository);
            }
            case 0: {
                UserRepository userRepository = (UserRepository) this.contextProvider.get();
                AuthRepository authRepository = (AuthRepository) this.authProvider.get();
                AnalyticsContext analyticsContext = (AnalyticsContext) this.settingsProvider.get();
                DeviceRepository deviceRepository = (DeviceRepository) this.credentialProvider.get();
                SessionManager2 sessionManager = (SessionManager2) this.userProvider.get();
                AppConfig appConfig = (AppConfig) this.eventProvider.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.profileProvider.get();
                this.module.getClass();
                return new UserSessionHolder(appConfig, analyticsTracker, authRepository, sessionManager, deviceRepository, analyticsContext, userRepository);
            }
        }
    }
}
