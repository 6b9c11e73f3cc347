package app.sync2;

/**
 * The consent dialog's dependencies: the user repository, whose user the consent decision updates.
 */
public final class ConsentFacade {
    public final com.galraro.data.user.UserRepository userRepository;

    public ConsentFacade(com.galraro.data.user.UserRepository userRepository) {
        this.userRepository = userRepository;
    }
}
