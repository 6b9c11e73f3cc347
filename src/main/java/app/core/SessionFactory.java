/*
 * Builds TpAuthDependencies from eight dependencies fetched from provider fields on each get()
 * call. The constructor used fixes variant: the overload taking authProvider before tokenProvider
 * sets 0, the one taking tokenProvider before authProvider sets 1. Both switch branches construct
 * TpAuthDependencies with the same arguments; they differ only in whether authProvider or
 * tokenProvider is queried first, which shows only through side effects or exceptions of those
 * providers.
 */
package app.core;

import app.galsalin.AppConfig;
import app.analytics.AnalyticsTracker;
import app.di2.DataModelProvider;
import app.di2.ManagerProvider;
import app.di2.RepositoryProvider;
import app.di2.ServiceProvider;
import app.launcher.OverlayIntentLauncher;
import app.sync2.TpAuthDependencies;
import app.sync2.TpAuthSessionHolder;
import com.galraro.data.authentication.AuthRepository;
import com.galraro.data.tpauthentication.TpAuthenticationRepository;
import com.galraro.data.user.SessionManager2;
import g8.AnalyticsContext;
import g8.DeviceRepository;
import com.galraro.data.user.UserRepository;
import javax.inject.Provider;

public final class SessionFactory implements Provider {
    public final OverlayIntentLauncher module;

    /**
     * Supplies the UserRepository, fetched first in both branches.
     */
    public final DataModelProvider contextProvider;

    /**
     * Supplies the TpAuthenticationRepository.
     */
    public final ManagerProvider tokenProvider;

    /**
     * Supplies the AuthRepository.
     */
    public final RepositoryProvider authProvider;

    /**
     * Supplies the AnalyticsContext.
     */
    public final ManagerProvider settingsProvider;

    /**
     * Supplies the DeviceRepository.
     */
    public final ManagerProvider credentialProvider;

    /**
     * Supplies the SessionManager2.
     */
    public final DataModelProvider userProvider;

    /**
     * Supplies the AppConfig.
     */
    public final ServiceProvider eventProvider;

    /**
     * Supplies the AnalyticsTracker.
     */
    public final ManagerProvider profileProvider;

    // Selects which object get() builds; set by the constructor overload used.
    public final int variant;

    /**
     * Parameter order is auth then token, which sets variant 0 and makes get() build
     * TpAuthDependencies too (the email sign-in's facade).
     */
    public SessionFactory(OverlayIntentLauncher module, DataModelProvider contextProvider, RepositoryProvider authProvider, ManagerProvider tokenProvider, ManagerProvider settingsProvider, ManagerProvider credentialProvider, DataModelProvider userProvider, ServiceProvider eventProvider, ManagerProvider profileProvider) {
        // The overload is picked at compile time from argument types: a RepositoryProvider in
        // third position selects this constructor, a ManagerProvider there selects the other.
        this.variant = 0;
        this.module = module;
        this.contextProvider = contextProvider;
        this.authProvider = authProvider;
        this.tokenProvider = tokenProvider;
        this.settingsProvider = settingsProvider;
        this.credentialProvider = credentialProvider;
        this.userProvider = userProvider;
        this.eventProvider = eventProvider;
        this.profileProvider = profileProvider;
    }

    /**
     * Parameter order is token then auth, which sets variant 1 and makes get() build TpAuthDependencies.
     * Passing the two providers in the other order silently switches the product.
     */
    public SessionFactory(OverlayIntentLauncher module, DataModelProvider contextProvider, ManagerProvider tokenProvider, RepositoryProvider authProvider, ManagerProvider settingsProvider, ManagerProvider credentialProvider, DataModelProvider userProvider, ServiceProvider eventProvider, ManagerProvider profileProvider) {
        // Differs from the other constructor only in this value and parameter order; every field
        // gets the same provider either way.
        this.variant = 1;
        this.module = module;
        this.contextProvider = contextProvider;
        this.tokenProvider = tokenProvider;
        this.authProvider = authProvider;
        this.settingsProvider = settingsProvider;
        this.credentialProvider = credentialProvider;
        this.userProvider = userProvider;
        this.eventProvider = eventProvider;
        this.profileProvider = profileProvider;
    }

    @Override
    public final Object get() {
        // Default covers variant 1, the only other value either constructor can set.
        switch (this.variant) {
            default: {
                UserRepository userRepository = (UserRepository) contextProvider.get();
                // tokenProvider is queried before authProvider here, the reverse of the variant-0
                // branch.
                TpAuthenticationRepository tpAuthenticationRepository = (TpAuthenticationRepository) tokenProvider.get();
                AuthRepository authRepository = (AuthRepository) authProvider.get();
                AnalyticsContext analyticsContext = (AnalyticsContext) settingsProvider.get();
                DeviceRepository deviceRepository = (DeviceRepository) credentialProvider.get();
                SessionManager2 sessionManager = (SessionManager2) userProvider.get();
                AppConfig appConfig = (AppConfig) eventProvider.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) profileProvider.get();
                // Throws NullPointerException for a null module only after all eight providers
                // have been queried.
                module.getClass();
                // Constructor argument order differs from fetch order, with AppConfig and
                // AnalyticsTracker first and UserRepository last; both branches pass the same
                // order.
                return new TpAuthDependencies(appConfig, analyticsTracker, authRepository, tpAuthenticationRepository, sessionManager, deviceRepository, analyticsContext, userRepository);
            }
            case 0: {
                UserRepository userRepository = (UserRepository) contextProvider.get();
                AuthRepository authRepository = (AuthRepository) authProvider.get();
                TpAuthenticationRepository tpAuthenticationRepository = (TpAuthenticationRepository) tokenProvider.get();
                AnalyticsContext analyticsContext = (AnalyticsContext) settingsProvider.get();
                DeviceRepository deviceRepository = (DeviceRepository) credentialProvider.get();
                SessionManager2 sessionManager = (SessionManager2) userProvider.get();
                AppConfig appConfig = (AppConfig) eventProvider.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) profileProvider.get();
                module.getClass();
                return new TpAuthDependencies(appConfig, analyticsTracker, authRepository, tpAuthenticationRepository, sessionManager, deviceRepository, analyticsContext, userRepository);
            }
        }
    }
}
