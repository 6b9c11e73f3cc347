/*
 * Pairs the user repository with a search repository kept as providerContext, and also returns
 * that search repository through a getter.
 */
package app.sync2;

public final class ProviderHolder {
    public final repository.SearchRepository providerContext;
    public final com.galraro.data.user.UserRepository userRepository;

    public ProviderHolder(com.galraro.data.user.UserRepository userRepository, repository.SearchRepository providerContext) {
        this.userRepository = userRepository;
        this.providerContext = providerContext;
    }

    /** The search repository, as the playlist picker's search reads it. */
    public repository.SearchRepository getSearchRepository() {
        return providerContext;
    }
}
