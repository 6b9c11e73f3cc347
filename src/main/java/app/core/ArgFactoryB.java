/*
 * Builds a track holder around a TrackRepository taken from sourceProvider, picking the holder
 * type from the variant code on every get() call.
 */
package app.core;

import app.di2.DataModelProvider;
import app.launcher.OverlayIntentLauncher;
import app.sync2.TrackHolder;
import app.sync2.TrackHolderLite;
import com.galraro.data.track.TrackRepository;
import javax.inject.Provider;

public final class ArgFactoryB implements Provider {
    public final OverlayIntentLauncher module;

    public final DataModelProvider sourceProvider;

    // Selects which object get() builds.
    public final int variant;

    public ArgFactoryB(OverlayIntentLauncher module, DataModelProvider sourceProvider, int variant) {
        this.variant = variant;
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object get() {
        // Variant 0 builds TrackHolder; every other value, such as 1 or 5, reaches default and
        // builds TrackHolderLite.
        switch (this.variant) {
            default: {
                TrackRepository trackRepository = (TrackRepository) this.sourceProvider.get();
                // Throws NullPointerException if module is null; the result is unused, and the
                // repository has already been fetched by this point.
                this.module.getClass();
                return new TrackHolderLite(trackRepository);
            }
            case 0: {
                TrackRepository trackRepository = (TrackRepository) this.sourceProvider.get();
                this.module.getClass();
                return new TrackHolder(trackRepository);
            }
        }
    }
}
