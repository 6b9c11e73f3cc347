package app.sync2;

/**
 * Wraps only the user repository.
 */
public final class StoreHolder {
    public final g8.UserRepository userRepository;

    public StoreHolder(g8.UserRepository userRepository) {
        this.userRepository = userRepository;
    }
}
