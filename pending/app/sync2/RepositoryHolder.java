package app.sync2;

/**
 * Wraps only the user repository.
 */
public final class RepositoryHolder {
    public final g8.UserRepository userRepository;

    public RepositoryHolder(g8.UserRepository userRepository) {
        this.userRepository = userRepository;
    }
}
