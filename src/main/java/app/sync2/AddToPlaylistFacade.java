package app.sync2;

import com.galraro.data.playlist.PlaylistRepository;
import com.galraro.data.user.UserRepository;

/**
 * The add-to-playlist screen's dependencies: the playlists it adds to and the user they belong to.
 */
public final class AddToPlaylistFacade {
    public final PlaylistRepository playlistRepository;
    public final UserRepository userRepository;

    public AddToPlaylistFacade(PlaylistRepository playlistRepository, UserRepository userRepository) {
        this.playlistRepository = playlistRepository;
        this.userRepository = userRepository;
    }

    /** The playlist repository, as the cover upload reads it. */
    public PlaylistRepository getApi() {
        return playlistRepository;
    }
}
