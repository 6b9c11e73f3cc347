package app.sync2;

/**
 * Wraps only the user repository.
 */
public final class SessionHolder {
    public final g8.UserRepository userRepository;

    public SessionHolder(g8.UserRepository userRepository) {
        this.userRepository = userRepository;
    }
}
