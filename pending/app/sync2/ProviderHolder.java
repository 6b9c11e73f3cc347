package app.sync2;

/**
 * Pairs the user repository with the provider context.
 */
public final class ProviderHolder {
    public final g8.ProviderContext providerContext;
    public final com.galraro.data.user.UserRepository userRepository;

    public ProviderHolder(com.galraro.data.user.UserRepository userRepository, g8.ProviderContext providerContext) {
        this.userRepository = userRepository;
        this.providerContext = providerContext;
    }
}
