/*
 * Bundles seven dependencies for a sign-in session as public final fields: the user,
 * authentication, TpAuthentication and device repositories, an AnalyticsContext, a SessionManager2
 * and the app config.
 */
package app.sync2;

import app.galsalin.AppConfig;
import app.analytics.AnalyticsTracker;
import g8.AnalyticsContext;
import g8.DeviceRepository;
import com.galraro.data.user.UserRepository;
import com.galraro.data.authentication.AuthRepository;
import com.galraro.data.tpauthentication.TpAuthenticationRepository;
import com.galraro.data.user.SessionManager2;

public final class TpAuthSessionHolder {

    public final UserRepository gateway;
    public final TpAuthenticationRepository tpAuthSource;
    public final AuthRepository authSource;
    public final AnalyticsContext playlistCache;
    public final DeviceRepository store;
    public final SessionManager2 userStore;
    public final AppConfig tokenStore;

    /**
     * Takes eight arguments but stores only seven, because the AnalyticsTracker is not kept. The
     * parameter order also differs from the field order, so callers must follow this signature and
     * not the field list.
     */
    public TpAuthSessionHolder(final AppConfig a_tokenStore,
                               final AnalyticsTracker a_cacheTracker,
                               final AuthRepository a_authSource,
                               final TpAuthenticationRepository a_tpAuthSource,
                               final SessionManager2 a_userStore,
                               final DeviceRepository a_store,
                               final AnalyticsContext a_playlistCache,
                               final UserRepository a_gateway) {
        gateway = a_gateway;
        tpAuthSource = a_tpAuthSource;
        authSource = a_authSource;
        playlistCache = a_playlistCache;
        store = a_store;
        userStore = a_userStore;
        tokenStore = a_tokenStore;
    }

}
