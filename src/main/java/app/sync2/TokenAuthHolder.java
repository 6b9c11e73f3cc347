/*
 * Keeps a user repository and the app config in public final fields.
 */
package app.sync2;

import app.galsalin.AppConfig;
import com.galraro.data.user.UserRepository;
import app.storage2.MediaFileCache;
import com.galraro.data.tpauthentication.TpAuthenticationRepository;

public final class TokenAuthHolder {

    public final UserRepository userRepository;
    public final AppConfig tokenStore;

    /**
     * Of the four arguments, only the user repository and the app config are stored. The
     * TpAuthenticationRepository and the media file cache are accepted but not kept.
     */
    public TokenAuthHolder(final UserRepository a_gateway,
                           final TpAuthenticationRepository a_tpAuthSource,
                           final MediaFileCache a_cacheSource,
                           final AppConfig a_tokenStore) {
        userRepository = a_gateway;
        tokenStore = a_tokenStore;
    }

}
