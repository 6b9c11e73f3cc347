/*
 * Bundles the page cache, user repository, auth repository and app config. The constructor stores
 * each argument once in a final field, and the class adds no behavior.
 */
package app.sync2;

import app.galsalin.AppConfig;
import com.galraro.data.authentication.AuthRepository;
import com.galraro.data.page.PageCache;

public final class PageAuthDependencies {
    public final AuthRepository authRepository;
    public final PageCache pageCache;
    public final com.galraro.data.user.UserRepository userRepository;
    public final AppConfig appConfig;

    public PageAuthDependencies(PageCache pageCache, com.galraro.data.user.UserRepository userRepository, AuthRepository authRepository, AppConfig appConfig) {
        this.pageCache = pageCache;
        this.userRepository = userRepository;
        this.authRepository = authRepository;
        this.appConfig = appConfig;
    }
}
