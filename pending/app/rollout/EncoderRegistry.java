/*
 * Creates one shared ArtistTrackMapper when the class loads, with AlbumActionHandler.INSTANCE
 * registered for both this class and RolloutsStateSubscriber.
 */
package app.rollout;

import app.encoding.ArtistTrackMapper;
import app.encoding.ArtistTrackMapperBuilder;

public abstract class EncoderRegistry {
    public static final ArtistTrackMapper encoder;

    static {
        ArtistTrackMapperBuilder mapperBuilder = new ArtistTrackMapperBuilder();
        mapperBuilder.register(EncoderRegistry.class, AlbumActionHandler.INSTANCE);
        mapperBuilder.register(RolloutsStateSubscriber.class, AlbumActionHandler.INSTANCE);
        // Both registrations happen before this call so that the mapper built from the builder
        // includes them.
        encoder = new ArtistTrackMapper(mapperBuilder, 0);
    }
}
