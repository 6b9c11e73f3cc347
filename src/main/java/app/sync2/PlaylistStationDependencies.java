/*
 * Pairs the playlist repository with the user repository; both are fixed at construction and read
 * through final public fields.
 */
package app.sync2;

import com.galraro.data.playlist.PlaylistRepository;

public final class PlaylistStationDependencies {
    public final PlaylistRepository playlistRepository;
    public final com.galraro.data.user.UserRepository userRepository;

    public PlaylistStationDependencies(PlaylistRepository playlistRepository, com.galraro.data.user.UserRepository userRepository) {
        this.playlistRepository = playlistRepository;
        this.userRepository = userRepository;
    }
}
