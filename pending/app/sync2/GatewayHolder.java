package app.sync2;

/**
 * Wraps only the user repository.
 */
public final class GatewayHolder {
    public final g8.UserRepository userRepository;

    public GatewayHolder(g8.UserRepository userRepository) {
        this.userRepository = userRepository;
    }
}
