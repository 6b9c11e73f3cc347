/*
 * Pairs the live service with the auth repository, both fixed at construction and exposed as final
 * fields.
 */
package app.sync2;

import com.galraro.data.authentication.AuthRepository;
import com.galraro.data.live.LiveService;

public final class LiveDependencies {
    public final AuthRepository authRepository;
    public final LiveService liveService;

    public LiveDependencies(LiveService liveService, AuthRepository authRepository) {
        this.liveService = liveService;
        this.authRepository = authRepository;
    }
}
