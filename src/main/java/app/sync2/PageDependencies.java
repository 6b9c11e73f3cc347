package app.sync2;

import app.dispatch3.UserFetcher;
import app.galsalin.AppConfig;
import app.helpers.ViewUtils;
import com.galraro.data.page.PageCache;
import com.galraro.data.page.model.Page;
import com.galraro.data.user.model.User;
import io.reactivex.Single;
import java.util.List;
import java.util.TimeZone;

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

    /**
     * The signed-in user, fetched without a forced refresh: a keyed carousel is asked for with the
     * user's id and device.
     */
    public Single<User> getApi() {
        return UserFetcher.fetchUser(userRepository, false, 3);
    }

    /**
     * The carousel page stored under key for the user, asked for in the device's time zone (in
     * hours) as the home screen's keyed sections are; the page cache keeps it under its key.
     */
    public Single<List<Page>> carouselPage(String key, User user) {
        Integer deviceId = ViewUtils.findDeviceId(deviceRepository.currentDevice(), user.getDevices());
        double tzOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3_600_000.0;
        return pages.updatePage(key, user.getUserId(), deviceId, tzOffset);
    }
}
