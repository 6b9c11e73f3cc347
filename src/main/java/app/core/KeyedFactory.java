/*
 * Builds an object from a DeviceRepository and PlayerSettings: variant 0 yields ConfigDependencies
 * and any other code yields AdPlaybackHolder, both taking the two values in the same order. Each
 * get() fetches both from their providers again.
 */
package app.core;

import app.di2.ManagerProvider;
import app.di2.ServiceProvider;
import app.launcher.OverlayIntentLauncher;
import app.sync2.AdPlaybackHolder;
import app.sync2.ConfigDependencies;
import g8.DeviceRepository;
import javax.inject.Provider;
import player.settings.PlayerSettings;

public final class KeyedFactory implements Provider {
    public final OverlayIntentLauncher module;

    /**
     * Supplies the DeviceRepository, fetched first in either branch.
     */
    public final ManagerProvider keyProvider;

    /**
     * Supplies the PlayerSettings; a value of another type makes the cast in get() throw
     * ClassCastException.
     */
    public final ServiceProvider helperProvider;

    // Selects which object get() builds.
    public final int variant;

    public KeyedFactory(OverlayIntentLauncher module, ManagerProvider keyProvider, ServiceProvider helperProvider, int variant) {
        this.variant = variant;
        this.module = module;
        this.keyProvider = keyProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            default: {
                DeviceRepository deviceRepository = (DeviceRepository) this.keyProvider.get();
                PlayerSettings playerSettings = (PlayerSettings) this.helperProvider.get();
                // Throws NullPointerException for a null module, only after both providers have
                // been queried.
                this.module.getClass();
                return new AdPlaybackHolder(deviceRepository, playerSettings);
            }
            case 0: {
                DeviceRepository deviceRepository = (DeviceRepository) this.keyProvider.get();
                PlayerSettings playerSettings = (PlayerSettings) this.helperProvider.get();
                this.module.getClass();
                return new ConfigDependencies(deviceRepository, playerSettings);
            }
        }
    }
}
