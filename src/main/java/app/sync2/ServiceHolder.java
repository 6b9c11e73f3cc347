/*
 * Holds a single user repository, fixed at construction and read through a final field.
 */
package app.sync2;

public final class ServiceHolder {
    public final com.galraro.data.user.UserRepository userRepository;

    public ServiceHolder(com.galraro.data.user.UserRepository userRepository) {
        this.userRepository = userRepository;
    }
}
