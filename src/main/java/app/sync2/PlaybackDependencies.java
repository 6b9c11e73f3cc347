/*
 * Collects seven playback collaborators in public final fields: the user, device and stream
 * repositories, a media file cache, an AnalyticsContext, a media asset loader and an analytics
 * tracker. Two getters expose the AnalyticsContext and the stream repository to callers that read
 * through methods. They return the very objects held in playlistCache and streamSource, so reading
 * a field and calling its getter give the same instance.
 */
package app.sync2;

import app.analytics.AnalyticsTracker;
import g8.AnalyticsContext;
import g8.DeviceRepository;
import com.galraro.data.user.UserRepository;
import app.image.MediaAssetLoader;
import app.storage2.MediaFileCache;
import com.galraro.data.stream.StreamRepository;

public final class PlaybackDependencies {

    public final UserRepository gateway;
    public final DeviceRepository store;
    public final StreamRepository streamSource;
    public final MediaFileCache lyricsSource;
    public final AnalyticsContext playlistCache;
    public final MediaAssetLoader catalogSource;
    public final AnalyticsTracker analyticsSource;

    public PlaybackDependencies(UserRepository a_gateway,
                                DeviceRepository a_store,
                                StreamRepository a_streamSource,
                                MediaFileCache a_lyricsSource,
                                AnalyticsContext a_playlistCache,
                                MediaAssetLoader a_catalogSource,
                                AnalyticsTracker a_analyticsSource) {
        gateway = a_gateway;
        store = a_store;
        streamSource = a_streamSource;
        lyricsSource = a_lyricsSource;
        playlistCache = a_playlistCache;
        catalogSource = a_catalogSource;
        analyticsSource = a_analyticsSource;
    }

    /** The local store (the component's RealmCache), as the stream mappers read it. */
    public AnalyticsContext getLibraryRepository() {
        // This is the same object as the public playlistCache field, with nothing copied or
        // wrapped.
        return playlistCache;
    }

    /** The stream repository, as the stream mappers read it. */
    public StreamRepository getStreamRepository() {
        return streamSource;
    }
}
