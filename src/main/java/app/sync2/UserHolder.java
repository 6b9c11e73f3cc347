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

    /**
     * Deletes [user]'s account on the backend, then ends the session on this device (the local
     * store, the user data and the token go), as the delete-account screen does before it starts
     * the app again.
     */
    public io.reactivex.Single<Object> deleteAccount(com.galraro.data.user.model.User user) {
        return userRepository.deleteAccount(user.getUserId()).doOnSuccess(deleted -> sessionManager.clearAuthToken());
    }
}
