/*
 * Combines a PlaylistRepository and a UserRepository into one of two objects picked by the variant
 * code. get() always queries firstProvider before secondProvider and passes their results in that
 * order to the chosen constructor, building a new object each call.
 */
package app.core;

import app.di2.DataModelProvider;
import app.launcher.OverlayIntentLauncher;
import app.sync2.AddToPlaylistFacade;
import app.sync2.PlaylistStationDependencies;
import com.galraro.data.playlist.PlaylistRepository;
import com.galraro.data.user.UserRepository;
import javax.inject.Provider;

public final class PairFactory implements Provider {
    public final OverlayIntentLauncher module;

    /**
     * Must supply a PlaylistRepository, and secondProvider a UserRepository, or the casts in get()
     * throw ClassCastException.
     */
    public final DataModelProvider firstProvider;

    public final DataModelProvider secondProvider;

    // Selects which object get() builds.
    public final int variant;

    public PairFactory(OverlayIntentLauncher module, DataModelProvider firstProvider, DataModelProvider secondProvider, int variant) {
        this.variant = variant;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        // Variant 0 gives AddToPlaylistFacade; 1, 2 or any other code gives
        // PlaylistStationDependencies.
        switch (this.variant) {
            default: {
                PlaylistRepository playlistRepository = (PlaylistRepository) this.firstProvider.get();
                UserRepository userRepository = (UserRepository) this.secondProvider.get();
                this.module.getClass();
                return new PlaylistStationDependencies(playlistRepository, userRepository);
            }
            case 0: {
                PlaylistRepository playlistRepository = (PlaylistRepository) this.firstProvider.get();
                UserRepository userRepository = (UserRepository) this.secondProvider.get();
                this.module.getClass();
                return new AddToPlaylistFacade(playlistRepository, userRepository);
            }
        }
    }
}
