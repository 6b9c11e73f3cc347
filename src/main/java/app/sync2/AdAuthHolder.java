/*
 * Holds the user repository, the player settings and the authentication repository in three public
 * final fields that the constructor sets once.
 */
package app.sync2;

import com.galraro.data.user.UserRepository;
import com.galraro.data.authentication.AuthRepository;
import player.settings.PlayerSettings;

public final class AdAuthHolder {

    public final UserRepository userRepository;
    public final PlayerSettings adSource;
    public final AuthRepository authSource;

    public AdAuthHolder(final UserRepository a_gateway,
                        final PlayerSettings a_adSource,
                        final AuthRepository a_authSource) {
        userRepository = a_gateway;
        adSource = a_adSource;
        authSource = a_authSource;
    }

}
