package app.sync2;

import app.storage2.MediaFileCache;
import g8.AnalyticsContext;
import player.settings.PlayerSettings;

/**
 * The audio settings screen's dependencies (AccountFactory 8, in the graph's order): the user
 * repository, the media cache, the player settings whose preferences hold the playback switches,
 * the device and the local store.
 */
public final class SettingsFacade implements SubscriptionFacade {
    public final com.galraro.data.user.UserRepository userRepository;
    public final MediaFileCache mediaFileCache;
    public final PlayerSettings playerSettings;
    public final g8.DeviceRepository deviceRepository;
    public final AnalyticsContext contentRepository;
    /** The user repository and the player settings again, under the names the settings dialogs and switches read. */
    public final com.galraro.data.user.UserRepository userSource;
    public final PlayerSettings local;
    /** The store the playback switches are written to, and the mobile-data streaming switch. */
    public final app.secureprefs.EncryptedPreferences localStore;
    public final app.profile.MobileStreamingSetting streamingSetting;

    public SettingsFacade(com.galraro.data.user.UserRepository userRepository, MediaFileCache mediaFileCache, PlayerSettings playerSettings, g8.DeviceRepository deviceRepository, AnalyticsContext contentRepository) {
        this.userRepository = userRepository;
        this.mediaFileCache = mediaFileCache;
        this.playerSettings = playerSettings;
        this.deviceRepository = deviceRepository;
        this.contentRepository = contentRepository;
        this.userSource = userRepository;
        this.local = playerSettings;
        this.localStore = playerSettings.preferences;
        this.streamingSetting = new app.profile.MobileStreamingSetting(playerSettings);
    }

    /** The player settings, as the player settings screen's dranera switch reads them. */
    public PlayerSettings getLocalSettings() {
        return playerSettings;
    }

    /** The app config's end-date-only switch, read by the subscription rows. */
    @Override
    public SubscriptionDateSetting getSettings() {
        return new SubscriptionDateSetting(playerSettings.getConfig());
    }

}
