package app.sync2;

import com.galraro.data.user.UserRepository;
import com.galraro.data.album.AlbumRepository;
import com.galraro.data.authentication.AuthRepository;
import com.galraro.data.podcast.PodcastRepository;
import com.galraro.data.track.TrackRepository;
import player.settings.PlayerSettings;

/**
 * Bundles the album, track and podcast sources with the auth repository and the player settings.
 * Every reference is set once.
 */
public final class AlbumTrackHolder {

    public final repository.SearchRepository albumCache;
    public final UserRepository gateway;
    public final TrackRepository trackRepository;
    public final PodcastRepository podcastSource;
    public final AlbumRepository albumSource;
    public final AuthRepository authSource;
    public final PlayerSettings adSource;

    public AlbumTrackHolder(final repository.SearchRepository a_albumCache,
                            final UserRepository a_gateway,
                            final TrackRepository a_trackSource,
                            final PodcastRepository a_podcastSource,
                            final AlbumRepository a_albumSource,
                            final AuthRepository a_authSource,
                            final PlayerSettings a_adSource) {

        albumCache = a_albumCache;
        gateway = a_gateway;
        trackRepository = a_trackSource;
        podcastSource = a_podcastSource;
        albumSource = a_albumSource;
        authSource = a_authSource;
        adSource = a_adSource;
    }

    /** The search repository, as the search category screen reads it. */
    public repository.SearchRepository getSearchRepository() {
        return albumCache;
    }

    /** The player settings, as the search category screen reads them. */
    public PlayerSettings getSettingsSource() {
        return adSource;
    }

    /** The track repository, as the search category screen reads it. */
    public TrackRepository getTrackSource() {
        return trackRepository;
    }

    /** The user repository, as the search category screen reads it. */
    public UserRepository getUserSource() {
        return gateway;
    }

    /** The user repository, as the search result mappers read it. */
    public UserRepository getSession() {
        return gateway;
    }

    /** The album repository, as the album track steps read it. */
    public AlbumRepository getReleaseRepository() {
        return albumSource;
    }

    /** The user repository, as the search category screen and the genre list steps read it. */
    public UserRepository getUserRepository() {
        return gateway;
    }
}
