/*
 * Bundles the user repository, a search repository kept as providerContext, the track repository
 * and the player settings. Each is set once in the constructor and read through a final public
 * field.
 */
package app.sync2;

import player.settings.PlayerSettings;
import com.galraro.data.track.TrackRepository;

public final class TrackProviderDependencies {
    public final repository.SearchRepository providerContext;
    public final PlayerSettings settings;
    public final TrackRepository trackRepository;
    public final com.galraro.data.user.UserRepository userRepository;

    public TrackProviderDependencies(com.galraro.data.user.UserRepository userRepository, repository.SearchRepository providerContext, TrackRepository trackRepository, PlayerSettings playerSettings) {
        this.userRepository = userRepository;
        this.providerContext = providerContext;
        this.trackRepository = trackRepository;
        this.settings = playerSettings;
    }
}
