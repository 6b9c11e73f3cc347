/*
 * Bundles the stream repository, analytics context and media file cache. Each is set once in the
 * constructor and exposed as a final public field, and the class has no behavior of its own.
 */
package app.sync2;

import app.storage2.MediaFileCache;
import com.galraro.data.stream.StreamRepository;
import g8.AnalyticsContext;

public final class StreamDependencies {
    public final AnalyticsContext analyticsContext;
    public final MediaFileCache mediaFileCache;
    public final StreamRepository streamRepository;

    public StreamDependencies(StreamRepository streamRepository, AnalyticsContext analyticsContext, MediaFileCache mediaFileCache) {
        this.streamRepository = streamRepository;
        this.analyticsContext = analyticsContext;
        this.mediaFileCache = mediaFileCache;
    }
}
