package app.sync2;

import com.galraro.data.playlist.PlaylistRepository;

/**
 * Pairs the playlist repository with the user repository.
 */
public final class PlaylistStationDependencies {
    public final PlaylistRepository playlistRepository;
    public final g8.UserRepository userRepository;

    public PlaylistStationDependencies(PlaylistRepository playlistRepository, g8.UserRepository userRepository) {
        this.playlistRepository = playlistRepository;
        this.userRepository = userRepository;
    }
}
