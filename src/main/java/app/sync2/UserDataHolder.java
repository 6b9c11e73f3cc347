package app.sync2;

import com.galraro.data.user.UserRepository;

/**
 * Holds the user repository whose store the clean-up of a user's data reads (ArgFactoryC 1 builds it).
 */
public final class UserDataHolder {

    public final UserRepository storage;

    public UserDataHolder(final UserRepository storage) {
        this.storage = storage;
    }
}
