/*
 * Holds a single user repository, fixed at construction and read through a final field.
 */
package app.sync2;

public final class GatewayHolder {
    public final com.galraro.data.user.UserRepository userRepository;

    public GatewayHolder(com.galraro.data.user.UserRepository userRepository) {
        this.userRepository = userRepository;
    }
}
