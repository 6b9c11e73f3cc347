/*
 * Wraps one user repository in a public final field that the constructor sets.
 */
package app.sync2;

import com.galraro.data.user.UserRepository;

public final class MusicLanguagesFacade {

    public final UserRepository userRepository;

    public MusicLanguagesFacade(final UserRepository a_userRepository) {
        userRepository = a_userRepository;
    }

}
