/*
 * Gathers eight collaborators for audiobook playback in public final fields that the constructor
 * sets: the app config, the audiobook repository, an AnalyticsContext, the media file cache, the
 * user and device repositories, the authentication repository and the player settings. Apart from
 * storing them, its one behaviour is isPlayable, which reads only the player settings. The other
 * seven fields are kept for callers and are not used inside this class.
 */
package app.sync2;

import app.galsalin.AppConfig;
import g8.AnalyticsContext;
import g8.DeviceRepository;
import com.galraro.data.user.UserRepository;
import app.storage2.MediaFileCache;
import com.galraro.data.audiobook.AudiobookRepository;
import com.galraro.data.authentication.AuthRepository;
import player.settings.PlayerSettings;

public final class AudiobookPlaybackHolder {

    public final AppConfig flowSource;
    public final AudiobookRepository audiobookSource;
    public final AnalyticsContext playlistCache;
    public final MediaFileCache streamSource;
    public final UserRepository gateway;
    public final DeviceRepository store;
    public final AuthRepository authSource;
    public final PlayerSettings adSource;

    public AudiobookPlaybackHolder(final AppConfig a_flowSource,
                                   final AudiobookRepository a_audiobookSource,
                                   final AnalyticsContext a_playlistCache,
                                   final MediaFileCache a_streamSource,
                                   final UserRepository a_gateway,
                                   final DeviceRepository a_store,
                                   final AuthRepository a_authSource,
                                   final PlayerSettings a_adSource) {

        flowSource = a_flowSource;
        audiobookSource = a_audiobookSource;
        playlistCache = a_playlistCache;
        streamSource = a_streamSource;
        gateway = a_gateway;
        store = a_store;
        authSource = a_authSource;
        adSource = a_adSource;

    }

    /**
     * Returns adSource.isOffline() unchanged, so the result is true exactly when the player
     * settings report offline. adSource must be non-null when this is called.
     */
    public final boolean isPlayable() {
        return adSource.isOffline();
    }

}
