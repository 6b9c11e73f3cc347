/*
 * Holds a single user repository, fixed at construction and read through a final field.
 */
package app.sync2;

public final class RepositoryHolder {
    public final com.galraro.data.user.UserRepository userRepository;

    public RepositoryHolder(com.galraro.data.user.UserRepository userRepository) {
        this.userRepository = userRepository;
    }
}
