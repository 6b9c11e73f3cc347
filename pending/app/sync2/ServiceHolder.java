package app.sync2;

/**
 * Wraps only the user repository.
 */
public final class ServiceHolder {
    public final g8.UserRepository userRepository;

    public ServiceHolder(g8.UserRepository userRepository) {
        this.userRepository = userRepository;
    }
}
