package app.sync2;

import com.galraro.data.user.SessionManager2;

/**
 * Pairs the user repository with the session manager.
 */
public final class UserHolder {
    public final SessionManager2 sessionManager;
    public final com.galraro.data.user.UserRepository userRepository;

    /**
     * The session manager comes second.
     */
    public UserHolder(com.galraro.data.user.UserRepository userRepository, SessionManager2 sessionManager2) {
        this.userRepository = userRepository;
        this.sessionManager = sessionManager2;
    }
}
