package app.sync2;

import com.galraro.data.user.UserRepository;

/**
 * Holds one UserRepository for code that needs only that dependency.
 */
public final class ServiceHolder2 {

    public final UserRepository userRepository;

    public ServiceHolder2(final UserRepository a_userRepository) {
        userRepository = a_userRepository;
    }

}
