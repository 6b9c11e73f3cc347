package app.sync2;

import app.galsalin.AppConfig;
import com.galraro.data.page.PageCache;

/**
 * Holds the page cache along with the user and device repositories.
 */
public final class PageDependencies {
    public final g8.DeviceRepository deviceRepository;
    public final PageCache pages;
    public final com.galraro.data.user.UserRepository userRepository;

    /**
     * appConfig is accepted and dropped.
     */
    public PageDependencies(com.galraro.data.user.UserRepository userRepository, g8.DeviceRepository deviceRepository, PageCache pageCache, AppConfig appConfig) {
        this.userRepository = userRepository;
        this.deviceRepository = deviceRepository;
        this.pages = pageCache;
    }
}
