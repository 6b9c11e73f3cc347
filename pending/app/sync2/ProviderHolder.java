package app.sync2;

/**
 * Pairs the user repository with the provider context.
 */
public final class ProviderHolder {
    public final g8.ProviderContext providerContext;
    public final g8.UserRepository userRepository;

    public ProviderHolder(g8.UserRepository userRepository, g8.ProviderContext providerContext) {
        this.userRepository = userRepository;
        this.providerContext = providerContext;
    }
}
