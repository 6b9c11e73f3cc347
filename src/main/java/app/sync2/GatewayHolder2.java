package app.sync2;

import com.galraro.data.user.UserRepository;

/**
 * Holds one UserRepository, set once at construction.
 */
public final class GatewayHolder2 {

    public final UserRepository gateway;

    public GatewayHolder2(final UserRepository a_gateway) {
        gateway = a_gateway;
    }

    /** The user repository, as the phone verification step reads it. */
    public UserRepository getRepository() {
        return gateway;
    }

    /** The user repository, as the upgrade dialog and its presenter read it. */
    public UserRepository getUserRepository() {
        return gateway;
    }

    public UserRepository getUserData() {
        return gateway;
    }
}
