package app.sync2;

import com.galraro.data.user.SessionManager2;

/**
 * Pairs the user repository with the session manager.
 */
public final class UserHolder {
    public final SessionManager2 sessionManager;
    public final g8.UserRepository userRepository;

    /**
     * The session manager comes second.
     */
    public UserHolder(g8.UserRepository userRepository, SessionManager2 sessionManager2) {
        this.userRepository = userRepository;
        this.sessionManager = sessionManager2;
    }
}
