/*
 * Bundles a TpAuthenticationRepository, a user repository and the app config in three public final
 * fields that the constructor sets once, without checking or calling any of them.
 */
package app.sync2;

import app.galsalin.AppConfig;
import com.galraro.data.user.UserRepository;
import com.galraro.data.tpauthentication.TpAuthenticationRepository;

public final class TpAuthTokenHolder {

    public final TpAuthenticationRepository tpAuthSource;
    public final UserRepository gateway;
    public final AppConfig tokenStore;

    public TpAuthTokenHolder(final TpAuthenticationRepository a_tpAuthSource,
                             final UserRepository a_gateway,
                             final AppConfig a_tokenStore) {
        tpAuthSource = a_tpAuthSource;
        gateway = a_gateway;
        tokenStore = a_tokenStore;
    }

}
